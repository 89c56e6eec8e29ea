package com.tornerex.bazhou.http;

/**
 * What a request hands its answer to. doInBackground and whenLoginExpiredBackGround run on the worker
 * thread; onSuc, onError and onEnd on the main thread, and only while the request's owner is alive.
 */
public interface INetCallback<T> {

    /** May replace the data before it reaches onSuc (a non-null different result is used). */
    T doInBackground(T data);

    void onSuc(T data);

    void onError(Throwable throwable, String errorMsg, int code);

    void onEnd();

    /** Called when the server answers 401; true hands the expiry on to the showing screen. */
    boolean whenLoginExpiredBackGround();

    /** The url as the caller gave it, before the request. */
    void setGivenUrl(String url);

    /** The url actually requested. */
    void setRequestUrl(String url);
}
