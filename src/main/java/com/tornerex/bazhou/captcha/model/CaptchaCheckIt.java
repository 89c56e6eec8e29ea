package com.tornerex.bazhou.captcha.model;

import java.io.Serializable;

/**
 * Answer of captcha/check.
 */
public class CaptchaCheckIt implements Serializable {
    /** true when the piece was slid into the hole */
    private boolean result;
    /** sent with getAuthCode to show the check was passed */
    private String captchaVerification;

    public boolean isResult() {
        return result;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }
}
