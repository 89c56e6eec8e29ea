package com.tornerex.bazhou.beans;

/**
 * An institution's page (getOrganList). No caller reads its members.
 */
public class FOrganDetail {
}
