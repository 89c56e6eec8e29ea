package com.tornerex.bazhou.application;

import android.app.Application;

import com.tornerex.bazhou.utils.LocalSPUtils;

import org.xutils.x;

/**
 * The program's Application: keeps the instance for code outside a context, starts xutils.
 */
public class SiChuanFocusApplication extends Application {

    private static SiChuanFocusApplication instance;

    private boolean agreed;

    public static SiChuanFocusApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // Read-only mode lasts until the user consents (the first login stores onlyRead false).
        boolean onlyRead = (Boolean) LocalSPUtils.get(this, "onlyRead", true);
        Cache.getInstance().setOnlyRead(onlyRead);
        agreed = !onlyRead;
    }

    /** The user consented to the privacy terms (first login leaving read-only mode). */
    public void userAgree() {
        agreed = true;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
