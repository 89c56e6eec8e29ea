package com.tornerex.bazhou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.FUsers;

import java.lang.ref.WeakReference;

/**
 * The signed-in user, kept across starts in SharedPreferences (as JSON). When the server answers that the
 * login expired, the user is signed out and the showing screen is told (onUserExpired).
 */
public class UserManager {

    private static final String SP_NAME = "user_manager";
    private static final String KEY_USER = "user";

    private static UserManager instance;
    private static WeakReference<BaseActivity> activeAC = new WeakReference<>(null);
    private static WeakReference<BaseFragment> activeFragment = new WeakReference<>(null);

    private final Gson gson = new Gson();
    private FUsers user;
    private boolean loginExpired;
    /** Numbers the expiries: every request failing in one expiry passes the same code to the screens. */
    private int expiredCode;

    private UserManager(Context context) {
        if (context != null) {
            String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_USER, null);
            if (json != null) {
                user = gson.fromJson(json, FUsers.class);
            }
        }
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager(SiChuanFocusApplication.getInstance());
        }
        return instance;
    }

    /** Null when nobody is signed in. */
    public synchronized FUsers getUser() {
        return user;
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public static boolean isLoginS() {
        return getInstance().isLogin();
    }

    public String getToken() {
        FUsers fUsers = getUser();
        return fUsers == null ? null : fUsers.getToken();
    }

    public synchronized void setUser(Context context, FUsers user) {
        this.user = user;
        loginExpired = false;
        save(context);
    }

    /** Called on the worker thread of a request answered with 401: signs the user out. */
    public synchronized void setLoginExpired(boolean expired) {
        if (expired && !loginExpired) {
            expiredCode++;
            user = null;
            save(SiChuanFocusApplication.getInstance());
        }
        loginExpired = expired;
    }

    /** On the main thread after an expired login: the showing screen shows it once per expiry. */
    public static void onUserExpired() {
        int code = getInstance().expiredCode;
        BaseActivity activity = activeAC.get();
        if (activity != null && !activity.isFinishing()) {
            activity.onUserExpired(code);
        }
        BaseFragment fragment = activeFragment.get();
        if (fragment != null && fragment.isThisShowing()) {
            fragment.onUserExpired(code);
        }
    }

    public static void setActiveAC(BaseActivity activity) {
        activeAC = new WeakReference<>(activity);
    }

    public static void setActiveFragment(BaseFragment fragment) {
        activeFragment = new WeakReference<>(fragment);
    }

    private void save(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, gson.toJson(user));
        }
        editor.apply();
    }
}
