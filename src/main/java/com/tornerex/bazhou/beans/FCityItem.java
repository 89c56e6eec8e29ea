package com.tornerex.bazhou.beans;

/**
 * The city stations (getStateList). No caller reads its members.
 */
public class FCityItem {
}
