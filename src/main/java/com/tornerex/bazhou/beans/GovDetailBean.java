package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Details of one institution (getOrgInfos).
 */
public class GovDetailBean implements Serializable {
}
