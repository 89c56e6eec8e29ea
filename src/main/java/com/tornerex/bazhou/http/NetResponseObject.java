package com.tornerex.bazhou.http;

/**
 * The server's envelope of one object: {"rs":200,"error":"","data":T}.
 */
public class NetResponseObject<T> {

    public static final int RS_OK = 200;

    private int rs;
    private String error;
    private T data;

    public boolean isNetOk() {
        return rs == RS_OK;
    }

    public int getRs() {
        return rs;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Runs on the worker thread after a successful answer; nothing to do by default. */
    public void whenSucdoOthers(NetResponseObject<T> response) {
    }

    @Override
    public String toString() {
        return "NetResponseObject{rs=" + rs + ", error='" + error + "', data=" + data + "}";
    }
}
