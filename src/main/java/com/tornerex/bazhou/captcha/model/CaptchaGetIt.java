package com.tornerex.bazhou.captcha.model;

import java.io.Serializable;

/**
 * Answer of captcha/get.
 */
public class CaptchaGetIt implements Serializable {
}
