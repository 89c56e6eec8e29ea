/*
 * Robolectric test for ZSFragment, shown as column 4 of the home screen, whose rows each carry two
 * links. It waits for the 2-person list, taps look_more, and follows the started intent into a
 * built ZSListActivity. It then taps item_common_frg_more and follows that intent into a
 * ZSNotesActivity. Both activities are built from the intents the taps produced, so the extras the
 * row puts there decide what each page loads.
 */
package com.tornerex.bazhou.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.ui.activities.home.ZSListActivity;
import com.tornerex.bazhou.ui.activities.home.ZSNotesActivity;
import com.tornerex.bazhou.ui.fragment.home.ZSFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static com.tornerex.bazhou.ui.fragment.HomeTestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZSFragmentTest {

    @Test
    public void politicsListOpensMoreNewsAndTheProfile() throws Exception {
        TestSupport.backend();
        final ZSFragment zs = (ZSFragment) HomeTestSupport.showColumn(HomeTestSupport.home(), 4);
        waitFor(() -> list(zs).getItemCount() == 2);
        RecyclerView people = zs.getView().findViewById(R.id.can_content_view);
        waitFor(() -> people.findViewHolderForAdapterPosition(0) != null);
        // The same holder's itemView is used for both taps, and the host's shadow hands back each
        // started intent in turn.
        RecyclerView.ViewHolder first = people.findViewHolderForAdapterPosition(0);

        first.itemView.findViewById(R.id.look_more).performClick();
        Activity host = zs.getActivity();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(ZSListActivity.class.getName(), more.getComponent().getClassName());
        // Built from the started intent, so it receives that intent's extras. Its list must reach
        // 3 items.
        final ZSListActivity moreNews = Robolectric.buildActivity(ZSListActivity.class, more).setup().get();
        // 张明's news of all three kinds
        final RecyclerView newsList = moreNews.findViewById(R.id.can_content_view);
        waitFor(() -> newsList.getAdapter().getItemCount() == 3);

        first.itemView.findViewById(R.id.item_common_frg_more).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(ZSNotesActivity.class.getName(), profile.getComponent().getClassName());
        final ZSNotesActivity notes = Robolectric.buildActivity(ZSNotesActivity.class, profile).setup().get();
        final TextView name = notes.findViewById(R.id.item_common_frg_title);
        // The name field is awaited before use. The job field is read only after the name is
        // there.
        waitFor(() -> "张明".equals(name.getText().toString()));
        assertEquals("区委书记", ((TextView) notes.findViewById(R.id.item_common_frg_job)).getText().toString());
    }
}
