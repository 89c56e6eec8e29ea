package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a JSON service list: {"records": [T...]}.
 */
public class ListBean<T> implements Serializable {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }
}
