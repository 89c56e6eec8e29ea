/*
 * Holds one lazily made AMap location client in a process-wide singleton. Each startLocate runs a
 * single high-accuracy fix with address, and the result goes to every registered listener. Nothing
 * reaches the SDK until agreePrivacy finds the application's consent flag set, and agreePrivacy
 * passes that consent to both the location and search SDKs first. The listener list is guarded by
 * the instance lock and copied before delivery, so the lock is not held while listeners run.
 */
package com.tornerex.bazhou.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.jiongbull.jlog.JLog;
import com.tornerex.bazhou.application.SiChuanFocusApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德定位：单次定位，结果分发给注册的监听
 */
public class GaoDeLocationUtil implements AMapLocationListener {

    public interface LocationChangeListener {
        /**
         * The location may be null or carry an error code.
         */
        void onLocationChange(AMapLocation aMapLocation);
    }

    private static GaoDeLocationUtil instance;
    private final List<LocationChangeListener> listeners = new ArrayList<>();
    private AMapLocationClient client;

    public static synchronized GaoDeLocationUtil getInstance() {
        if (instance == null) {
            instance = new GaoDeLocationUtil();
        }
        return instance;
    }

    public synchronized void registerOnLocatedListener(LocationChangeListener listener) {
        // Null and duplicate registrations are dropped, so each listener hears each fix once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterOnLocatedListener(LocationChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The AMap client may only be made (and then reaches AMap's servers) once the user agreed to
     * the privacy terms (SiChuanFocusApplication.userAgree); before that nothing is located.
     */
    public synchronized void startLocate(Context context) {
        if (context == null) {
            return;
        }
        // The application context is used so that the long-lived client holds no activity.
        Context app = context.getApplicationContext();
        if (!agreePrivacy(app)) {
            JLog.e("GaoDeLocationUtil", "no location before the privacy terms are agreed");
            return;
        }
        try {
            // The client and its options are built once and reused, and later calls only restart
            // it; because the option asks for one fix, each call gives one callback.
            if (client == null) {
                client = new AMapLocationClient(app);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                option.setOnceLocation(true);
                option.setNeedAddress(true);
                client.setLocationOption(option);
                client.setLocationListener(this);
            }
            client.startLocation();
        } catch (Throwable e) {
            JLog.e("GaoDeLocationUtil", "start locate failed " + e);
        }
    }

    /**
     * Passes the user's consent to AMap's location and search (weather, geocoding) SDKs, which
     * refuse to work without it; false while the privacy terms are not agreed.
     */
    public static boolean agreePrivacy(Context context) {
        // Only the app's own Application subclass carries the consent flag; any other context, or
        // null, counts as not agreed.
        Context app = context == null ? null : context.getApplicationContext();
        if (!(app instanceof SiChuanFocusApplication) || !((SiChuanFocusApplication) app).isAgreed()) {
            return false;
        }
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        return true;
    }

    public synchronized void stopLocate() {
        // Does nothing when startLocate never made a client.
        if (client != null) {
            try {
                client.stopLocation();
            } catch (Throwable e) {
                JLog.e("GaoDeLocationUtil", "stop locate failed " + e);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A copy, because listeners unregister themselves from inside the callback.
        List<LocationChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (LocationChangeListener listener : copy) {
            listener.onLocationChange(aMapLocation);
        }
    }
}
