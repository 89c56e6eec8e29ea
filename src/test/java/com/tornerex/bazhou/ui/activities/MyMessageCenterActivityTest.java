/*
 * Checks the message centre. unread asks the backend directly through NetUtils for a user's unread
 * count and waits until the callback stores it. One test opens the first of three messages and
 * expects the count to drop to two. The other expires tokens and expects the centre to start
 * LoginActivity.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.MessageStateBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMessageCenterActivityTest {
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** The unread count the stand-in reports for the user. */
    private int unread(FUsers user) throws Exception {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", user.getPhoneNumber());
        params.put("token", user.getToken());
        // -1 means no reply yet. A one-element array lets the anonymous callback write the value.
        final int[] count = {-1};
        // Only onSuc is overridden, so if the request fails the count stays at -1 and the wait
        // below does not end.
        NetUtils.getNetAdapter().postGetMessageState("", params, new AbsNetCallBack<MessageStateBean>(MessageStateBean.class) {
            @Override
            public void onSuc(MessageStateBean bean) {
                count[0] = bean.getCount();
            }
        });
        waitFor(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    public void openedMessageIsShownAndMarkedRead() throws Exception {
        FUsers user = TestSupport.login(backend, "13800000001");
        assertEquals(3, unread(user));
        MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        final RecyclerView list = center.findViewById(R.id.can_content_view);
        // The list must hold all three messages and have its first row bound before the row can be
        // clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("您的报料已被采用，奖励20积分。", info.getStringExtra("message_info_content"));
        // Opening a message sets RESULT_OK on the centre.
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        // Marking the message read happens asynchronously, so unread is polled until the backend
        // reports one fewer.
        waitFor(() -> unread(user) == 2);
        assertEquals(2, unread(user));
    }

    @Test
    public void expiredLoginLeadsToLogin() throws Exception {
        TestSupport.login(backend, "13800000001");
        // Tokens are expired after login, so the centre's request runs with a token the backend
        // now rejects.
        backend.expireTokens();
        final MyMessageCenterActivity center = Robolectric.buildActivity(MyMessageCenterActivity.class).setup().get();
        // peekNextStartedActivity keeps the intent, so the assertion below can still take it.
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }
}
