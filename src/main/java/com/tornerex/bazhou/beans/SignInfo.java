package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Sign-in state of the user (getSignInfo).
 */
public class SignInfo implements Serializable {
}
