/*
 * Tests the news detail screen. Each test opens the first item of a list JSON through SkipUtil the
 * way a list does, builds NewesDetailActivity from the intent that was captured, and waits for the
 * title before asserting. The tests then check the source line and the WebView body, posting a
 * comment through the comment dialog, and turning a favourite on and off as recorded by
 * CollectionUtils. Where a user matters, TestSupport.login is called before the screen is opened.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.base.BaseDetailActivity;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.ui.adapter.CommentAdapter;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.SkipUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewesDetailActivityTest {
    /**
     * Backend handle used for logins, obtained in setUp before every test.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
    }

    /** Opens the first item of the 八州融媒 list the way the list does, and waits for its content. */
    private NewesDetailActivity openFirstNews() throws Exception {
        final NewsItem first = TestSupport.firstNews("sctv/rongmei/list.json");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // SkipUtil must report that it handled the item. The plain host Activity records the
        // intent it would start, so its shadow can return that intent next.
        assertTrue(SkipUtil.skipWithNewsItem(list, first, new HashMap<String, String>()));
        Intent intent = shadowOf(list).getNextStartedActivity();
        // An item from this list must lead to NewesDetailActivity and not to another detail
        // screen.
        assertEquals(NewesDetailActivity.class.getName(), intent.getComponent().getClassName());
        final NewesDetailActivity detail = Robolectric.buildActivity(NewesDetailActivity.class, intent).setup().get();
        // The title arrives asynchronously with the content, so callers wait on it before reading
        // the other fields.
        waitFor(() -> first.getNewsTitle().equals(detail.newes_title.getText().toString()));
        return detail;
    }

    @Test
    public void newsFromAListShowsItsContent() throws Exception {
        NewesDetailActivity detail = openFirstNews();
        assertEquals("巴州区融媒体中心", detail.newes_source.getText().toString());
        // The WebView is a child of webContainer, so it is fetched by position instead of by id.
        WebView content = (WebView) detail.webContainer.getChildAt(0);
        // Robolectric keeps the last loadDataWithBaseURL call, and the article HTML must contain a
        // phrase from the item's body.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("全区经济工作会议"));
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        // The user is logged in before the detail screen is built, so the screen starts with a
        // signed-in session.
        TestSupport.login(backend, "13800000001");
        final NewesDetailActivity detail = openFirstNews();
        final CommentAdapter comments = (CommentAdapter) detail.comment_list.getAdapter();
        // The backend data already holds one comment for this item. The count starts at one, and a
        // successful post makes it two.
        waitFor(() -> comments.getItemCount() == 1);

        // Clicking the comment box shows a DialogFragment under COMMENT_TAG, which is looked up
        // next.
        detail.comment_et.performClick();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(BaseDetailActivity.COMMENT_TAG);
        ((EditText) dialog.getDialog().findViewById(R.id.dia_comment_edit)).setText("支持！");
        // Sending posts the comment, and the list refreshes asynchronously, so the wait below is
        // needed.
        dialog.getDialog().findViewById(R.id.dia_comment_send).performClick();

        waitFor(() -> comments.getItemCount() == 2);
        // The new comment's position is not assumed, so every listed comment is scanned for the
        // text.
        boolean listed = false;
        for (FComment comment : comments.getData()) {
            listed |= "支持！".equals(comment.getComment());
        }
        assertTrue(listed);
        // The counter must follow the list: one existing comment plus the new one gives "2".
        assertEquals("2", detail.comment_number.getText().toString());
    }

    @Test
    public void favouriteIsKeptAndCanBeUndone() throws Exception {
        NewesDetailActivity detail = openFirstNews();
        // This waits until the loaded state shows "not collected", so the click below turns the
        // favourite on rather than off.
        waitFor(() -> !detail.mBtnCollect.isSelected());
        detail.mBtnCollect.performClick();
        assertTrue(detail.mBtnCollect.isSelected());
        // CollectionUtils keeps favourites by news id, and "n101" is the id of the first item in
        // this list.
        assertTrue(CollectionUtils.getInstance().isCollected("n101"));

        // waitFor is given a condition that is already true. It is used only for the pending work
        // it runs before checking, so the stored favourite settles before the second click.
        waitFor(() -> true);
        detail.mBtnCollect.performClick();
        waitFor(() -> true);
        assertFalse(detail.mBtnCollect.isSelected());
        assertFalse(CollectionUtils.getInstance().isCollected("n101"));
    }
}
