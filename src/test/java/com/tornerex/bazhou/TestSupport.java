package com.tornerex.bazhou;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapsInitializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.adapter.ads.AdsPageAdapter;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.BackendStandIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the backend stand-in behind Constances.HOST, waiting for answers while the main looper runs,
 * signing in with an SMS code, clicks, and the device parts some screens need (network type, picture picker, location).
 */
public final class TestSupport {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Lets through only this machine: any other host meets a closed port. */
    private static final ProxySelector OFFLINE = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            return Collections.singletonList(new Proxy("socket".equals(uri.getScheme()) ? Proxy.Type.SOCKS : Proxy.Type.HTTP,
                    new InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };

    private TestSupport() {
    }

    /** The stand-in at Constances.HOST with its data set fresh: nobody signed in, mobile data not yet accepted. */
    public static BackendStandIn backend() {
        BackendStandIn backend = BackendStandIn.start();
        backend.reset();
        Constances.HOST = backend.url();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        Cache.getInstance().setCheckNet(false);
        // The map SDK would fetch tiles, check its key and locate on its own servers: tiles and key
        // are switched off, and any other call to a host but this machine meets a closed port.
        MapsInitializer.setNetworkEnable(false);
        ProxySelector.setDefault(OFFLINE);
        return backend;
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view and runs what the click posted to the main looper. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Runs the main looper, its clock standing still, until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) {
        waitFor(condition, false);
    }

    /** Runs the main looper and moves its clock on 50 ms a round (delayed tasks come due) until the condition holds. */
    public static void waitForAdvancingClock(Callable<Boolean> condition) {
        waitFor(condition, true);
    }

    private static void waitFor(Callable<Boolean> condition, boolean advanceClock) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                if (advanceClock) {
                    shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                } else {
                    idle();
                }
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

    /** Waits until the latest toast shows this text. */
    public static void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A callback that records what a request delivered. */
    public static class Answer<T> extends AbsNetCallBack<T> {
        public T data;
        public String error;
        public int code;
        public boolean ended;

        public Answer() {
            super(null);
        }

        @Override
        public void onSuc(T data) {
            this.data = data;
        }

        @Override
        public void onError(Throwable throwable, String errorMsg, int code) {
            this.error = errorMsg;
            this.code = code;
            super.onError(throwable, errorMsg, code);
        }

        @Override
        public void onEnd() {
            ended = true;
        }
    }

    /** Has the stand-in send an SMS code to the phone, as the login screen asks for one (getAuthCode, no captcha). */
    public static void sendCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", phone);
        Answer<SingleResult> sent = new Answer<>();
        NetUtils.getNetAdapter().postGetSingle("", "getAuthCode", params, sent);
        waitFor(() -> sent.ended);
        assertNull(sent.error);
    }

    /** Signs the phone in with the SMS code the stand-in sent, through the app's calls, and hands the user to the app. */
    public static FUsers login(BackendStandIn backend, String phone) {
        sendCode(phone);
        Map<String, Object> params = new HashMap<>();
        params.put("isOpenLogin", false);
        params.put("phoneNumber", phone);
        params.put("authCode", backend.lastSmsCode(phone));
        Answer<FUsers> login = new Answer<>();
        NetUtils.getNetAdapter().postLogin("", params, login);
        waitFor(() -> login.ended);
        assertNull(login.error);
        assertNotNull(login.data.getToken());
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), login.data);
        return login.data;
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

    /** The first item of a news list (e.g. sctv/rongmei/list.json) as the app reads it. */
    public static NewsItem firstNews(String listUrl) {
        final NewsItem[] first = new NewsItem[1];
        NetUtils.getNetAdapter().getNewsPage("", listUrl, 0, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<NewsItem> list) {
                first[0] = list.get(0);
            }
        });
        waitFor(() -> first[0] != null);
        return first[0];
    }

    /** Wi-Fi (true) or mobile data (false). */
    public static void network(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Lays a list out so that its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The ads list of one category (e.g. classHouse, 房产), opened as the ads home opens it. */
    public static CommentAdsActivity adsCategory(String channelType, String channelName) {
        FocusColumn column = new FocusColumn();
        column.setChannelType(channelType);
        column.setChannelName(channelName);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentAdsActivity.class).putExtra("ACTIVITY_DATA", column);
        return Robolectric.buildActivity(CommentAdsActivity.class, intent).setup().get();
    }

    /** The list on the category's page at this tab, once the page is made. */
    public static RecyclerView adsPage(CommentAdsActivity category, int page) {
        AdsPageAdapter pages = (AdsPageAdapter) ((ViewPager) category.findViewById(R.id.service_content_vp)).getAdapter();
        waitFor(() -> pages.getFragmentByPos(page) != null && pages.getFragmentByPos(page).getView() != null);
        return (RecyclerView) pages.getFragmentByPos(page).getView().findViewById(R.id.can_content_view);
    }

    /**
     * Opens the form's picture source dialog from the view tapped, chooses the gallery, and has the
     * device's picker hand back one picture file (the picker stand-in opens no screen itself).
     */
    public static void pickPicture(Fragment form, View tapped) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        idle();
        tapped.performClick();
        waitFor(() -> form.getChildFragmentManager().findFragmentByTag("changeImg") != null);
        DialogFragment dialog = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("changeImg");
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.dia_pic_choice_pic).performClick();
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<LocalMedia> picks = new ArrayList<>();
        picks.add(new LocalMedia(file.getPath(), null, "image/png"));
        form.onActivityResult(188, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picks));
    }

    /** The device's location service reports where the form's user stands. */
    public static void locate(AMapLocationListener form, String address) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.8601);
        fix.setLongitude(106.7502);
        fix.setErrorCode(0);
        fix.setAddress(address);
        fix.setDistrict("巴州区");
        form.onLocationChanged(fix);
    }
}
