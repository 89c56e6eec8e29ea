package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One option of a vote (accountVote).
 */
public class VoteOption implements Serializable {
}
