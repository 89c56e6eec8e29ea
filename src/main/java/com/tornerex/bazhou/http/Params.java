package com.tornerex.bazhou.http;

/**
 * Parameters of the legacy NetServer.post call.
 */
public class Params {
}
