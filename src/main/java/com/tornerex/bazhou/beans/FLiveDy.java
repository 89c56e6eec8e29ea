package com.tornerex.bazhou.beans;

/**
 * One dynamic of a live room (getLiveDynamicList). No caller reads its members.
 */
public class FLiveDy {
}
