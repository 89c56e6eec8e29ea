package com.tornerex.bazhou.beans;

/**
 * An anchor's home page (getAHomePageList). No caller reads its members.
 */
public class AHomePageItem {
}
