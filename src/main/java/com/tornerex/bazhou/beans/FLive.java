package com.tornerex.bazhou.beans;

/**
 * A live room's info (getLiveInfo). No caller reads its members.
 */
public class FLive {
}
