package com.tornerex.bazhou.http;

import com.jiongbull.jlog.JLog;

import java.lang.reflect.Type;

/**
 * The usual callback: screens override onSuc and, where they care, onError(Throwable, String) and onEnd.
 * The type names what the answer holds; obj carries something of the caller's into the callback, and int1
 * a number (e.g. which of several parallel requests this is).
 */
public abstract class AbsNetCallBack<T> implements INetCallback<T> {

    private Type type;
    protected Object obj;
    private int int1;

    public AbsNetCallBack(Type type) {
        this.type = type;
    }

    public AbsNetCallBack(Type type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public T doInBackground(T data) {
        return data;
    }

    @Override
    public void onError(Throwable throwable, String errorMsg, int code) {
        onError(throwable, errorMsg);
    }

    public void onError(Throwable throwable, String errorMsg) {
        JLog.e("AbsNetCallBack", "onError: " + errorMsg + (throwable == null ? "" : " " + throwable));
    }

    @Override
    public void onEnd() {
    }

    @Override
    public boolean whenLoginExpiredBackGround() {
        return true;
    }

    @Override
    public void setGivenUrl(String url) {
    }

    @Override
    public void setRequestUrl(String url) {
    }

    public int getInt1() {
        return int1;
    }

    public AbsNetCallBack<T> setInt1(int int1) {
        this.int1 = int1;
        return this;
    }
}
