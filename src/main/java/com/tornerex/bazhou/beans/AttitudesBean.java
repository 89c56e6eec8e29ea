package com.tornerex.bazhou.beans;

/**
 * The like state of a dynamic (getAttitudes). No caller reads its members.
 */
public class AttitudesBean {
}
