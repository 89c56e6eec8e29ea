/*
 * Drives the jobs screen WorkHomeActivity, whose tabs show fragments found by tag. tab_1 shows
 * worklistfragment, which has one child list per job type, and tab_3 shows recruitframent with the
 * user's own posts. The first test creates a post through DefEditFormActivity and ResumeFragment,
 * saves it, submits it for review, then searches the published jobs by keyword. The second
 * withdraws an existing post and checks that it leaves the published list but stays in the user's
 * list as unpublished. The last two cover recreating the activity and signing out while the screen
 * is open.
 */
package com.tornerex.bazhou.ui.ads;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.activities.ads.DefEditFormActivity;
import com.tornerex.bazhou.ui.activities.ads.WorkHomeActivity;
import com.tornerex.bazhou.ui.adapter.ads.RecruitAdapter;
import com.tornerex.bazhou.ui.adapter.ads.WorkTypedapter;
import com.tornerex.bazhou.ui.dialog.PickerDialogFragment;
import com.tornerex.bazhou.ui.fragment.ads.RecruitFrament;
import com.tornerex.bazhou.ui.fragment.ads.ResumeFragment;
import com.tornerex.bazhou.ui.fragment.ads.WorkListFragment;
import com.tornerex.bazhou.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JobPostTest {

    @Test
    public void aNewJobPostIsSavedAsDraftSubmittedForReviewListedAndJobsAreSearched() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        WorkHomeActivity work = Robolectric.buildActivity(WorkHomeActivity.class).setup().get();
        work.findViewById(R.id.tab_3).performClick();
        // The posts fragment and its view may not exist yet, so both are awaited.
        TestSupport.waitFor(() -> fragment(work, "recruitframent") != null && fragment(work, "recruitframent").getView() != null);
        View myPosts = fragment(work, "recruitframent").getView();
        RecruitAdapter posts = (RecruitAdapter) ((RecyclerView) myPosts.findViewById(R.id.can_content_view)).getAdapter();
        // The user already has one post in the backend data.
        TestSupport.waitFor(() -> posts.getItemCount() == 1);

        myPosts.findViewById(R.id.search_icon_add).performClick();
        Intent add = shadowOf(work).getNextStartedActivity();
        assertEquals(DefEditFormActivity.class.getName(), add.getComponent().getClassName());
        DefEditFormActivity edit = Robolectric.buildActivity(DefEditFormActivity.class, add).setup().get();
        TestSupport.waitFor(() -> edit.findViewById(R.id.resume_name) != null);
        ResumeFragment form = (ResumeFragment) edit.getSupportFragmentManager().findFragmentById(R.id.frameContent);
        // Tapping the type field opens a PickerDialogFragment in the form's child fragment
        // manager, and the picker helper finds it there.
        edit.findViewById(R.id.resume_type).performClick();
        TestSupport.waitFor(() -> picker(form) != null && picker(form).getDialog() != null);
        RecyclerView options = TestSupport.laidOut((RecyclerView) picker(form).getDialog().findViewById(R.id.rl_options));
        // Option row 1 is chosen and confirmed, so the type field then reads the matching option
        // text.
        options.getChildAt(1).performClick();
        picker(form).getDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("个人", ((TextView) edit.findViewById(R.id.resume_type)).getText().toString());
        ((EditText) edit.findViewById(R.id.resume_name)).setText("城南书店");
        ((EditText) edit.findViewById(R.id.resume_job_name)).setText("店员");
        ((EditText) edit.findViewById(R.id.resume_people_num)).setText("2");
        ((EditText) edit.findViewById(R.id.resume_phone)).setText("13800000001");
        TestSupport.pickPicture(form, edit.findViewById(R.id.tv_cover_img));
        TestSupport.locate(form, "巴州区城南路8号");
        // The title bar action saves the filled form, and the save is confirmed by the toast.
        edit.findViewById(R.id.title_top_action).performClick();
        TestSupport.waitForToast("保存成功");

        // btn_examine submits the saved post. The state label becomes visible with the review text
        // once the answer arrives.
        edit.findViewById(R.id.btn_examine).performClick();
        TextView state = edit.findViewById(R.id.btn_examine_details);
        TestSupport.waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("审核中", state.getText().toString());
        // The posts list grows from one to two, with the new post listed first.
        TestSupport.waitFor(() -> posts.getItemCount() == 2);
        JobBean created = posts.getData().get(0);
        assertEquals("店员", created.getJobName());
        // After submission the post is no longer a draft (0), and its type is 2 after picking
        // option row 1.
        assertEquals(0, created.getIsDraft());
        assertEquals(2, created.getType());

        // Switching to tab_1 shows the job list. Its first child list is tagged
        // worktypelistfragment0.
        work.findViewById(R.id.tab_1).performClick();
        View jobs = ((WorkListFragment) fragment(work, "worklistfragment")).getChildFragmentManager()
                .findFragmentByTag("worktypelistfragment0").getView();
        WorkTypedapter published = (WorkTypedapter) ((RecyclerView) jobs.findViewById(R.id.can_content_view)).getAdapter();
        // Two published jobs before searching.
        TestSupport.waitFor(() -> published.getItemCount() == 2);
        ((EditText) jobs.findViewById(R.id.search_key_ct)).setText("编辑");
        // The search filters the published jobs by name, and only the one containing the keyword
        // remains.
        jobs.findViewById(R.id.search_action).performClick();
        TestSupport.waitFor(() -> published.getItemCount() == 1);
        assertEquals("新媒体编辑", published.getData().get(0).getJobName());
    }

    @Test
    public void withdrawingMyPostTakesItOffThePublishedJobs() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000001");
        WorkHomeActivity work = Robolectric.buildActivity(WorkHomeActivity.class).setup().get();
        // The job list is shown first, so its child list is found without waiting.
        View jobs = ((WorkListFragment) fragment(work, "worklistfragment")).getChildFragmentManager()
                .findFragmentByTag("worktypelistfragment0").getView();
        WorkTypedapter published = (WorkTypedapter) ((RecyclerView) jobs.findViewById(R.id.can_content_view)).getAdapter();
        TestSupport.waitFor(() -> published.getItemCount() == 2);
        work.findViewById(R.id.tab_3).performClick();
        TestSupport.waitFor(() -> fragment(work, "recruitframent") != null && fragment(work, "recruitframent").getView() != null);
        RecyclerView mine = (RecyclerView) fragment(work, "recruitframent").getView().findViewById(R.id.can_content_view);
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 1);

        // The out control on the user's only post withdraws it.
        TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.out).performClick();
        TestSupport.waitForToast("下架成功");
        // Checked right after the toast with no further wait: the published list has dropped from
        // two to one.
        assertEquals(1, published.getItemCount());
        // The withdrawn row offers push again.
        assertEquals(View.VISIBLE, TestSupport.laidOut(mine).getChildAt(0).findViewById(R.id.push).getVisibility());
        ((RecruitFrament) fragment(work, "recruitframent")).onRefresh();
        // After onRefresh reloads the posts, the release status is read from the refreshed data
        // rather than from the row that was changed.
        TestSupport.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        // The withdrawn post is stored with release status 0.
        assertEquals(0, ((RecruitAdapter) mine.getAdapter()).getData().get(0).getReleaseStatus());
    }

    @Test
    public void aRecreatedJobsScreenOpensOnTheJobListWithTheRestoredTabHidden() {
        TestSupport.login(TestSupport.backend(), "13800000001");
        ActivityController<WorkHomeActivity> controller = Robolectric.buildActivity(WorkHomeActivity.class).setup();
        controller.get().findViewById(R.id.tab_3).performClick();
        // idle runs pending work, so the tab switch is done before the activity is recreated.
        TestSupport.idle();
        // recreate destroys and rebuilds the activity, so the fragments come back from saved
        // state.
        controller.recreate();
        TestSupport.idle();
        // After the rebuild the job list is visible, while the posts fragment is restored but
        // hidden.
        assertTrue(fragment(controller.get(), "worklistfragment").isVisible());
        assertTrue(fragment(controller.get(), "recruitframent").isHidden());
    }

    @Test
    public void signedOutWhileOnTheJobsScreenTheMyPostsTabOpensEmpty() {
        TestSupport.login(TestSupport.backend(), "13800000001");
        WorkHomeActivity work = Robolectric.buildActivity(WorkHomeActivity.class).setup().get();
        // The user is cleared after the screen is open, so the posts tab loads while signed out.
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        work.findViewById(R.id.tab_3).performClick();
        // The wait also needs the refresh to have finished, so the item count below is final.
        TestSupport.waitFor(() -> fragment(work, "recruitframent") != null && fragment(work, "recruitframent").getView() != null
                && !((CanRefreshLayout) fragment(work, "recruitframent").getView().findViewById(R.id.news_list_refresh)).isRefreshing());
        RecyclerView mine = (RecyclerView) fragment(work, "recruitframent").getView().findViewById(R.id.can_content_view);
        assertEquals(0, mine.getAdapter().getItemCount());
    }

    /**
     * Returns null while no fragment with that tag is attached.
     */
    private static Fragment fragment(WorkHomeActivity work, String tag) {
        return work.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static DialogFragment picker(Fragment form) {
        // The picker is tagged with its class name in the form's child fragment manager.
        return (DialogFragment) form.getChildFragmentManager().findFragmentByTag(PickerDialogFragment.class.getName());
    }
}
