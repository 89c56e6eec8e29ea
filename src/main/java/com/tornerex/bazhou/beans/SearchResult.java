package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Result of a search (keywordOptionSearch).
 */
public class SearchResult implements Serializable {
}
