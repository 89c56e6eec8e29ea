package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;

/**
 * One column of the life home page (column/find).
 */
public class HomeTypeBean implements Serializable {
}
