package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A commodity of the points mall (getCommodityInfo).
 */
public class GoodsBeanInfo implements Serializable {
}
