package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Licence key answer (getLicensekey).
 */
public class LicenseKeyItem implements Serializable {
}
