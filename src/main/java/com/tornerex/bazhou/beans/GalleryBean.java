package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One entry of a gallery list page (getGalleryArray).
 */
public class GalleryBean implements Serializable {
}
