package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Invitation rules of the points mall (getInvitationRuleList).
 */
public class InvitationRuleVo implements Serializable {
}
