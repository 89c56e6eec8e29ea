package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Answer to a sent disclosure or question (sendDiscloseInfo, ext/politick/submit).
 */
public class RebllionCommitResult implements Serializable {
}
