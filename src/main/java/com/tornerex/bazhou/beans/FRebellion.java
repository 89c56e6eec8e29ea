package com.tornerex.bazhou.beans;

/**
 * One disclosure (报料) or ask-the-government entry. No caller reads its members.
 */
public class FRebellion {
}
