package com.tornerex.bazhou.http;

import android.content.Context;

/**
 * The legacy request API, kept by RetrofitNetServer beside INetAdapter.
 */
public interface NetServer {

    <T> void get(String owner, INetCallback<T> callTemp);

    <T> void post(String owner, Params params, INetCallback<T> callTemp);

    boolean hasSetContext();

    void setContext(Context activity);
}
