// Stand-in for ShareSDK's Sina Weibo platform (sign-in service; not served by any registry here), written
// from its caller (LoginActivity): the name to ask ShareSDK.getPlatform for.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
