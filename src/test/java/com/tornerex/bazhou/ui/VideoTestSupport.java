package com.tornerex.bazhou.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.utils.UserManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the video screens' tests share: the server stand-in, the network type, a signed-in user,
 * and waiting for answers while the main looper runs.
 */
public final class VideoTestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private VideoTestSupport() {
    }

    /** The stand-in with its data set fresh, nobody signed in, mobile data not yet accepted. */
    public static BackendStandIn server() {
        BackendStandIn server = BackendStandIn.start();
        Constances.HOST = server.url();
        server.reset();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        Cache.getInstance().setCheckNet(false);
        return server;
    }

    /** Wi-Fi (true) or mobile data (false). */
    public static void network(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Signs the phone in at the stand-in (SMS code, login) and hands the user to the app. */
    public static FUsers login(BackendStandIn server, String phone) throws IOException {
        post("getAuthCode", "phoneNumber", phone);
        JsonObject answer = post("accountLogin", "phoneNumber", phone, "authCode", server.lastSmsCode(phone), "isOpenLogin", "false");
        FUsers user = new Gson().fromJson(answer.get("data"), FUsers.class);
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** A form post straight to the stand-in, its answer envelope. */
    public static JsonObject post(String path, String... keyValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(Constances.HOST + path).post(form.build()).build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper (its clock too) until the condition holds, at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }
}
