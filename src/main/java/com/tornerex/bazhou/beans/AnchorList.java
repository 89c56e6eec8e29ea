package com.tornerex.bazhou.beans;

/**
 * The anchor list (getAnchorList). No caller reads its members.
 */
public class AnchorList {
}
