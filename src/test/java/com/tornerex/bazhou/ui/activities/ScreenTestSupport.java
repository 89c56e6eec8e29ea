package com.tornerex.bazhou.ui.activities;

import android.os.Looper;

import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the screen tests: the backend stand-in, waiting for answers on the main looper,
 * and signing in through the app's own login calls.
 */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    static BackendStandIn backend() {
        // ButterKnife's click debouncing is one static flag, set again by a runnable posted to the
        // main looper; a test that ends right after a click leaves it off for the next tests.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BackendStandIn backend = BackendStandIn.start();
        backend.reset();
        Constances.HOST = backend.url();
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

    /** Signs in with an SMS code, as the login screen does. */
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
