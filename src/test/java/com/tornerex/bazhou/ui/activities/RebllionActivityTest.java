/*
 * Tests the "my submissions" list. Questions are posted directly through NetUtils for two
 * accounts, then RebllionActivity is built and its rebllion_list must show only the items of the
 * user logged in last. The other tests cover a signed-out user: the empty panel my_content_no
 * shows, the list stays empty, and the add button starts LoginActivity. The order of the
 * TestSupport.login calls decides whose list is expected.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.RebllionCommitResult;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * "My submissions" (RebllionActivity with its ApplyFragment) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RebllionActivityTest {

    /**
     * Backend handle for logins, set before each test.
     */
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    @Test
    public void listsOnlyMyQuestions() {
        // The other account posts first, so the list has an item that must be filtered out.
        ask(TestSupport.login(server, "13800000002"), "路灯坏了");
        FUsers me = TestSupport.login(server, "13800000001");
        ask(me, "小区门口积水");

        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        // The list view belongs to a fragment that may not be attached yet. The wait needs both
        // the view and some data before the count is read.
        waitFor(() -> activity.findViewById(R.id.rebllion_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rebllion_list)).getAdapter().getItemCount() > 0);
        RecyclerView list = activity.findViewById(R.id.rebllion_list);
        // Exactly one item: the other account's question must not appear.
        assertEquals(1, list.getAdapter().getItemCount());
        // Each row shows its title in the platform text1 view.
        assertEquals("小区门口积水", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void addAsksTheLoggedOutUserToLogIn() {
        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        // nothing stored yet: the empty panel shows
        waitFor(() -> activity.findViewById(R.id.my_content_no).isShown());
        TestSupport.click(activity.findViewById(R.id.iv_add));
        // A signed-out user who taps add is sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedOutUserSeesNoOnesQuestions() {
        ask(TestSupport.login(server, "13800000002"), "路灯坏了");
        // Clears the stored user, so the screen starts signed out while the backend still holds
        // another account's question.
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        RebllionActivity activity = Robolectric.buildActivity(RebllionActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.my_content_no) != null && activity.findViewById(R.id.my_content_no).isShown());
        // Nothing is listed, even though a question exists.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rebllion_list)).getAdapter().getItemCount());
    }

    /**
     * Posts a question titled title as user, with the user's token in the params and an empty path
     * string. It then blocks until the Answer callback reports it has ended.
     */
    private void ask(FUsers user, String title) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("title", title);
        params.put("token", user.getToken());
        TestSupport.Answer<RebllionCommitResult> sent = new TestSupport.Answer<>();
        NetUtils.getNetAdapter().postWenzheng("", params, sent);
        // Without this wait, the activity could be built before the backend has stored the
        // question.
        waitFor(() -> sent.ended);
    }
}
