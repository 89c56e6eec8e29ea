package com.tornerex.bazhou.beans;

/**
 * The recommended anchors (getRecommList). No caller reads its members.
 */
public class ARecomdList {
}
