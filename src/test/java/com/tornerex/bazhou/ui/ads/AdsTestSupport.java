package com.tornerex.bazhou.ui.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapsInitializer;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

import org.robolectric.RuntimeEnvironment;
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

import standin.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the ads and jobs tests: the backend stand-in (and the map SDK kept offline),
 * waiting on the main looper for answers, and signing in through the app's own SMS-code login calls.
 */
final class AdsTestSupport {
    private AdsTestSupport() {
    }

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

    /** A fresh data set and nobody signed in. */
    static BackendStandIn backend() {
        BackendStandIn backend = BackendStandIn.start();
        backend.reset();
        Constances.HOST = backend.url();
        // The map SDK would fetch tiles, check its key and locate on its own servers: tiles and key
        // are switched off, and any other call to a host but this machine meets a closed port.
        MapsInitializer.setNetworkEnable(false);
        ProxySelector.setDefault(OFFLINE);
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        return backend;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays a list out so that its rows exist as child views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Opens the form's picture source dialog from the view tapped, chooses the gallery, and has the
     * device's picker hand back one picture file (the picker stand-in opens no screen itself).
     */
    static void pickPicture(Fragment form, View tapped) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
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
    static void locate(AMapLocationListener form, String address) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.8601);
        fix.setLongitude(106.7502);
        fix.setErrorCode(0);
        fix.setAddress(address);
        fix.setDistrict("巴州区");
        form.onLocationChanged(fix);
    }

    static FUsers login(BackendStandIn backend, String phone) throws Exception {
        Map<String, Object> codeParams = new HashMap<>();
        codeParams.put("phoneNumber", phone);
        final boolean[] sent = new boolean[1];
        NetUtils.getNetAdapter().postGetCode("", "getAuthCode", codeParams, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        Map<String, Object> loginParams = new HashMap<>();
        loginParams.put("isOpenLogin", false);
        loginParams.put("phoneNumber", phone);
        loginParams.put("authCode", backend.lastSmsCode(phone));
        final FUsers[] user = new FUsers[1];
        NetUtils.getNetAdapter().postLogin("", loginParams, new AbsNetCallBack<FUsers>(FUsers.class) {
            @Override
            public void onSuc(FUsers result) {
                user[0] = result;
            }
        });
        waitFor(() -> user[0] != null);
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user[0]);
        return user[0];
    }
}
