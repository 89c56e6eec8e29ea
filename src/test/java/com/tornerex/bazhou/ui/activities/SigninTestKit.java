package com.tornerex.bazhou.ui.activities;

import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;

import static org.robolectric.Shadows.shadowOf;

/** Steps the sign-in tests share besides ScreenTestSupport's. */
final class SigninTestKit {

    private SigninTestKit() {
    }

    /**
     * Clicks the view. ButterKnife drops a click while its static debounce flag is down, and a test that ends
     * right after a click leaves it down for the next one (the looper is reset before it is raised again).
     */
    static void click(View view) throws Exception {
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Has the stand-in send an SMS code to the phone, as getAuthCode without a captcha. */
    static void sendCode(String phone) throws Exception {
        final boolean[] ended = new boolean[1];
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", phone);
        NetUtils.getNetAdapter().postGetSingle("", "getAuthCode", params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
            }

            @Override
            public void onEnd() {
                ended[0] = true;
            }
        });
        ScreenTestSupport.waitFor(() -> ended[0]);
    }
}
