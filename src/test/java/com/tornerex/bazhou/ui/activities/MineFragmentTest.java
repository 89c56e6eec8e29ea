/*
 * Hosts MineFragment in a plain FragmentActivity and checks its header and where taps lead, both
 * logged out and logged in. tap clicks a view and returns the class of the activity started next,
 * taken from the Robolectric shadow. badge reads which resource the message icon's drawable came
 * from. Each test sets the login state before calling showMine.
 */
package com.tornerex.bazhou.ui.activities;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.fragment.MineFragment;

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
public class MineFragmentTest {
    private BackendStandIn backend;
    private FragmentActivity host;

    @Before
    public void setUp() {
        // Kept so a test can log a user in against it.
        backend = TestSupport.backend();
    }

    private void showMine() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be looked up as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
    }

    /** Taps the view and answers which screen it started (the tap's debouncing ends before the next). */
    private String tap(int id) {
        TestSupport.click(host.findViewById(id));
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own
        // start.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    private int badge() {
        return shadowOf(((ImageView) host.findViewById(R.id.message_center)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void loggedOutHeaderOffersLoginAndGatedPagesLeadToLogin() {
        showMine();
        assertEquals("登录/注册", ((TextView) host.findViewById(R.id.mine_username)).getText().toString());
        assertEquals(R.mipmap.mine_message_un, badge());
        // When logged out, every one of these entries should send the user to LoginActivity.
        for (int gated : new int[]{R.id.mine_username, R.id.message_center_layout, R.id.mine_apply, R.id.mine_points_layout,
                R.id.mine_integral_mall, R.id.mine_login_invitation_number}) {
            assertEquals(LoginActivity.class.getName(), tap(gated));
        }
        // Collection and subscription open their own pages even without a login.
        assertEquals(MyCollectionActivity.class.getName(), tap(R.id.mine_login_collection));
        assertEquals(MySubscribeActivity.class.getName(), tap(R.id.mine_login_subscribe));
    }

    @Test
    public void loggedInHeaderShowsTheUserAndTheUnreadBadge() throws Exception {
        TestSupport.login(backend, "13800000001");
        showMine();
        // The unread badge only changes after the message state arrives, so the test waits for it
        // instead of asserting at once.
        waitFor(() -> badge() == R.mipmap.mine_message);
        assertEquals("巴州网友", ((TextView) host.findViewById(R.id.mine_username)).getText().toString());
        assertEquals(UserInfoActivity.class.getName(), tap(R.id.mine_icon));
        assertEquals(MyMessageCenterActivity.class.getName(), tap(R.id.message_center_layout));
    }
}
