package com.tornerex.bazhou.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared screen base as a detail screen (UserAgreementActivity) uses it: login hand-off, the
 * user-expired notice, sending a comment and the points it earns, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDetailActivityTest {
    private static final String PHONE = "13800000002";
    private BackendStandIn server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    /**
     * setup() runs the whole start-up lifecycle, so the screen is showing before a test calls its
     * methods.
     */
    private UserAgreementActivity open() {
        return Robolectric.buildActivity(UserAgreementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)).setup().get();
    }

    @Test
    public void loginHandOffAsksForALoginAndItsResultLetsTheExpiredNoticeShowAgain() {
        UserAgreementActivity activity = open();
        // The same code twice gives one toast: the base keeps the last expired code and stays
        // quiet on a repeat.
        activity.onUserExpired(7);
        activity.onUserExpired(7);
        assertEquals(1, ShadowToast.shownToastCount());

        activity.toLogin();
        // toLogin starts LoginActivity for a result under request code 303, and the base reacts to
        // that result in the steps below.
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(303, sent.requestCode);
        assertEquals(LoginActivity.class.getName(), sent.intent.getComponent().getClassName());

        // A cancelled login changes nothing; a successful one forgets the last code.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        activity.onUserExpired(7);
        assertEquals(1, ShadowToast.shownToastCount());
        // Only RESULT_OK clears the remembered code, so code 7 toasts again and the count goes
        // from 1 to 2.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        activity.onUserExpired(7);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.login_expired_please_relogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sentCommentIsStoredAndEarnsTheCommentPoints() {
        TestSupport.login(server, PHONE);
        UserAgreementActivity activity = open();
        // The dialog fragment is reachable through commentDiaFragment once showCommentDialog has
        // run, and its views are looked up on its Dialog.
        activity.showCommentDialog("n1001", "", 0);
        Dialog dialog = activity.commentDiaFragment.getDialog();
        ((EditText) dialog.findViewById(R.id.dia_comment_edit)).setText("说得好");
        dialog.findViewById(R.id.dia_comment_send).performClick();

        // Sending goes over the network, so the test polls until a toast naming the points appears
        // before it checks the exact wording.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("积分"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("评论成功，奖励"));
        final List<FComment> comments = new ArrayList<>();
        // The comment list for n1001 is read back from the server, page 0 with 10 per page, to
        // prove the comment was stored and not only acknowledged.
        NetUtils.getNetAdapter().getCommentList("", "n1001", 0, 10, 0, new AbsListNetCallback<FComment>(null) {
            @Override
            public void onSuc(List<FComment> result) {
                comments.addAll(result);
            }
        });
        waitFor(() -> !comments.isEmpty());
        assertEquals("说得好", comments.get(0).getComment());
    }

    @Test
    public void emptyCommentIsNotSent() {
        TestSupport.login(server, PHONE);
        UserAgreementActivity activity = open();
        activity.showCommentDialog("n1001", "", 0);
        Dialog dialog = activity.commentDiaFragment.getDialog();
        // With no text the send is refused on the spot, so there is no wait: the toast is already
        // there and the dialog stays open.
        dialog.findViewById(R.id.dia_comment_send).performClick();
        assertEquals(activity.getString(R.string.comment_input_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
