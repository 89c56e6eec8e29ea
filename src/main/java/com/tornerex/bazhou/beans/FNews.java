package com.tornerex.bazhou.beans;

/**
 * A news item's info (getNewsInfo). No caller reads its members.
 */
public class FNews {
}
