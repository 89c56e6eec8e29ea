// Stand-in for the JPush push SDK's JPushInterface (push service; not served by any registry here), written
// from its caller (MyMainActivity's push switch): there is no push service here, so turning push on or
// off and setting the alias do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
