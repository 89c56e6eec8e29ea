package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Services configuration (getServiceConfig).
 */
public class ServiceConfigBean implements Serializable {
}
