package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Points left after an order (addGoodsOrder).
 */
public class ResidualIntegral implements Serializable {
}
