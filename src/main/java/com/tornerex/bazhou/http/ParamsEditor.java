package com.tornerex.bazhou.http;

import android.support.v4.util.ArrayMap;

/**
 * Collects form parameters of a signed-in request; getEncryptedParams adds the user's token.
 */
public class ParamsEditor {

    private final ArrayMap<String, Object> params = new ArrayMap<>();

    public ParamsEditor put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public ArrayMap<String, Object> getEncryptedParams(String token) {
        ArrayMap<String, Object> result = new ArrayMap<>(params);
        result.put("token", token);
        return result;
    }
}
