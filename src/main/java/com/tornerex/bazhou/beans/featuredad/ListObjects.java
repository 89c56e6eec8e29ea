package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the JSON services that answer a plain list: {"data": [T...]}.
 */
public class ListObjects<T> implements Serializable {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
