package com.tornerex.bazhou.beans;

/**
 * The answer to addAddrInfo. No caller reads its members.
 */
public class AddrInfoItem {
}
