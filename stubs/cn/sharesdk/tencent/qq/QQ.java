// Stand-in for ShareSDK's QQ platform (sign-in service; not served by any registry here), written from its
// caller (LoginActivity): the name to ask ShareSDK.getPlatform for.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
