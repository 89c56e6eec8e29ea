package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * The third-party account a login came back with unbound; handed to the bind-phone screen.
 */
public class SerialThirdInfo implements Serializable {
    private String openAvatar;
    private String openId;
    private String openName;
    /** 1 Weibo, 2 WeChat, 3 QQ */
    private int openType;

    public String getOpenAvatar() {
        return openAvatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getOpenName() {
        return openName;
    }

    public int getOpenType() {
        return openType;
    }
}
