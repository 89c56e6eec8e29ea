package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Reply to a question to the government (ext/politick/detail).
 */
public class ReplyDetail implements Serializable {
}
