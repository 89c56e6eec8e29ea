package com.tornerex.bazhou.beans;

/**
 * The government branches of ask-the-government (getBranch). No caller reads its members.
 */
public class BranchBean {
}
