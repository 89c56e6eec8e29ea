package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * Prize picture of the disclosure page (finPrizeImage).
 */
public class PrizeImage implements Serializable {
}
