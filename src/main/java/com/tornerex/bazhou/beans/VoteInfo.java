package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A vote with its options (getVoteListInfo).
 */
public class VoteInfo implements Serializable {
}
