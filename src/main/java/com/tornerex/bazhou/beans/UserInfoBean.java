package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * User centre data of the logged-in user (getUserInfo); kept in Cache.
 */
public class UserInfoBean implements Serializable {
}
