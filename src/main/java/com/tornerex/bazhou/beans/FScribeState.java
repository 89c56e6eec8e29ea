package com.tornerex.bazhou.beans;

/**
 * The answer to subscribing or unsubscribing an institution (accountSubscibed); only its arrival is used.
 */
public class FScribeState {
}
