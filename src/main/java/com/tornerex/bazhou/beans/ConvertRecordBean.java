package com.tornerex.bazhou.beans;

/**
 * One points-mall order (getOrderList). No caller reads its members.
 */
public class ConvertRecordBean {
}
