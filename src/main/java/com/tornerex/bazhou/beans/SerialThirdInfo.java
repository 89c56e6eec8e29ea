package com.tornerex.bazhou.beans;

import cn.sharesdk.framework.PlatformDb;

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

    /**
     * The account as the platform's sign-in returned it.
     */
    public static SerialThirdInfo from(PlatformDb db, int openType) {
        SerialThirdInfo info = new SerialThirdInfo();
        info.openAvatar = db.getUserIcon();
        info.openId = db.getUserId();
        info.openName = db.getUserName();
        info.openType = openType;
        return info;
    }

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
