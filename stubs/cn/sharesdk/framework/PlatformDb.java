// Stand-in for ShareSDK's PlatformDb (sign-in service; not served by any registry here), written from its
// caller (LoginActivity): the signed-in user's id, name and avatar on a third-party platform.
// Tests build one with the three values and hand it to ShareSDK.completeNextAuthorization.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformDb {
    private final String userId;
    private final String userName;
    private final String userIcon;

    public PlatformDb() {
        this(null, null, null);
    }

    public PlatformDb(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** The user's values as a JSON text. */
    public String exportData() {
        JSONObject json = new JSONObject();
        try {
            json.put("userID", userId);
            json.put("nickname", userName);
            json.put("icon", userIcon);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
