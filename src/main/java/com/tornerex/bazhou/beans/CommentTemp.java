package com.tornerex.bazhou.beans;

/**
 * A comment kept while the user logs in before sending it (BaseDetailActivity only clears it).
 */
public class CommentTemp {
}
