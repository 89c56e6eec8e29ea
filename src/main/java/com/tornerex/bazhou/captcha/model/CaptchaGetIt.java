package com.tornerex.bazhou.captcha.model;

import java.io.Serializable;

/**
 * Answer of captcha/get.
 */
public class CaptchaGetIt implements Serializable {
    /** names this captcha in captcha/check */
    private String token;
    /** the background with the hole, a base64 PNG */
    private String originalImageBase64;
    /** the piece to slide into the hole, a base64 PNG */
    private String jigsawImageBase64;

    public String getToken() {
        return token;
    }

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }
}
