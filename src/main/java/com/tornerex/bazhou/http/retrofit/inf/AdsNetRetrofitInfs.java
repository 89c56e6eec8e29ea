package com.tornerex.bazhou.http.retrofit.inf;

import com.tornerex.bazhou.http.NetResponseObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Calls of the main server that sit apart from NetRetrofitInfs.
 */
public interface AdsNetRetrofitInfs {

    /** The grey-mode switch: data is {"flag":true|false}. */
    @GET("switcher")
    Call<NetResponseObject<Object>> switcher();
}
