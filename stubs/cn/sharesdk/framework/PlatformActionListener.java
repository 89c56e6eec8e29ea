// Stand-in for ShareSDK's PlatformActionListener (sign-in service; not served by any registry here),
// written from its caller (LoginActivity): how a Platform's authorisation or user lookup ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
