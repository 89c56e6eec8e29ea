package com.tornerex.bazhou.ui.activities;

import android.os.Looper;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.RebllionCommitResult;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "My submissions" (RebllionActivity with its ApplyFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RebllionActivityTest {

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        server.reset();
        Constances.HOST = server.url();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void listsOnlyMyQuestions() {
        ask(signIn("13800000002"), "路灯坏了");
        FUsers me = signIn("13800000001");
        ask(me, "小区门口积水");
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), me);

        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.rebllion_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rebllion_list)).getAdapter().getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.rebllion_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小区门口积水", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void addAsksTheLoggedOutUserToLogIn() {
        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        idle();
        // nothing stored yet: the empty panel shows
        await(() -> activity.findViewById(R.id.my_content_no).isShown());
        activity.findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private FUsers signIn(String phone) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", phone);
        Rec<SingleResult> sent = new Rec<>();
        NetUtils.getNetAdapter().postGetSingle("", "getAuthCode", params, sent);
        await(() -> sent.ended);
        params.put("isOpenLogin", false);
        params.put("authCode", server.lastSmsCode(phone));
        Rec<FUsers> login = new Rec<>();
        NetUtils.getNetAdapter().postLogin("", params, login);
        await(() -> login.ended);
        return login.data;
    }

    private void ask(FUsers user, String title) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("title", title);
        params.put("token", user.getToken());
        Rec<RebllionCommitResult> sent = new Rec<>();
        NetUtils.getNetAdapter().postWenzheng("", params, sent);
        await(() -> sent.ended);
    }

    private static class Rec<T> extends AbsNetCallBack<T> {
        T data;
        boolean ended;

        Rec() {
            super(null);
        }

        @Override
        public void onSuc(T data) {
            this.data = data;
        }

        @Override
        public void onEnd() {
            ended = true;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (where answers are delivered) until done, at most 10 s. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
