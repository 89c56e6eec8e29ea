package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;

/**
 * Body of the JSON services: {"data": T}.
 */
public class ListObject<T> implements Serializable {
    private T data;

    public T getData() {
        return data;
    }
}
