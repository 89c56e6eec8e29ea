package com.tornerex.bazhou.captcha.model;

import java.io.Serializable;

/**
 * Answer of captcha/check.
 */
public class CaptchaCheckIt implements Serializable {
}
