// Stand-in for ShareSDK's Platform (third-party sign-in service; not served by any registry here), written
// from its callers (LoginActivity, the share sheet). authorize() and showUser() answer the PlatformActionListener on the
// main looper, as the service would after its own screens: with the outcome ShareSDK holds for the next
// authorisation (complete with a user, or an error), else with onCancel. A completed one keeps the user
// in getDb() and makes the authorisation valid until removeAccount.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** What a share hands the platform; kept as given. */
    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }

    private final String name;
    private final int id;
    private PlatformActionListener listener;
    private PlatformDb db = new PlatformDb();
    private boolean authValid;

    Platform(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    public void removeAccount(boolean removeCookie) {
        authValid = false;
        db = new PlatformDb();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether the platform's own app (SSO) or a web page would sign in; there is neither here. */
    public void SSOSetting(boolean disable) {
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    /** A share answers like an authorisation: cancel unless a test's own call set another outcome. */
    public void share(ShareParams params) {
        answer(ACTION_SHARE);
    }

    private void answer(final int action) {
        final Object outcome = ShareSDK.takeNextOutcome();
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (outcome instanceof PlatformDb) {
                    db = (PlatformDb) outcome;
                    authValid = true;
                    if (target != null) {
                        HashMap<String, Object> res = new HashMap<>();
                        res.put("id", db.getUserId());
                        res.put("nickname", db.getUserName());
                        res.put("icon", db.getUserIcon());
                        target.onComplete(Platform.this, action, res);
                    }
                } else if (outcome instanceof Throwable) {
                    if (target != null) {
                        target.onError(Platform.this, action, (Throwable) outcome);
                    }
                } else if (target != null) {
                    target.onCancel(Platform.this, action);
                }
            }
        });
    }
}
