/*
 * Drives SearchActivity in two ways. A keyword sent through the keyboard search action must show
 * the result area and hide the no-result view. A blank keyword must only raise a toast and keep
 * the history panel visible. A new activity is built in setUp after the backend is prepared.
 */
package com.tornerex.bazhou.ui.activities;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;

    @Before
    public void setUp() {
        TestSupport.backend();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    @Test
    public void keywordListsTheNewsWithIt() throws Exception {
        search.search_ct.setText("光雾山");
        // onEditorAction with IME_ACTION_SEARCH acts like pressing search on the keyboard, which
        // starts the query.
        search.search_ct.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.search_result_list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, search.result_ll.getVisibility());
        assertEquals(View.GONE, search.no_result.getVisibility());
        // Only one news item in the backend data contains this keyword.
        assertEquals(1, search.search_result_list.getAdapter().getItemCount());
    }

    @Test
    public void emptySearchAsksForAKeyword() {
        // Text made only of spaces counts as empty, so no search runs and the result area stays
        // hidden.
        search.search_ct.setText("  ");
        search.findViewById(R.id.search_speak_iv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.result_ll.getVisibility());
        // The history panel stays visible because no results replaced it.
        assertTrue(search.histories_rl.getVisibility() == View.VISIBLE);
    }
}
