package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One group of the services page.
 */
public class ServiceBean implements Serializable {
}
