// Stand-in for ShareSDK's WeChat platform (sign-in service; not served by any registry here), written from
// its caller (LoginActivity): the name to ask ShareSDK.getPlatform for.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
