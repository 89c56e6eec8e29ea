package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * A picture gallery (getGallery).
 */
public class Gallery implements Serializable {
}
