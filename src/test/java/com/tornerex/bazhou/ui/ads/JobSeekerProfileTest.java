/*
 * Signs in as a job seeker, opens the second tab of WorkHomeActivity and waits until the fragment
 * tagged "myworkeditfragment" shows the saved name, then checks the loaded job intention. It
 * changes the intention, taps post and waits for the "保存成功" toast. It then reads the record
 * straight from the backend through NetUtils' jobFind, so the check covers what was stored and not
 * only what the form shows.
 */
package com.tornerex.bazhou.ui.ads;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.ads.WorkHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JobSeekerProfileTest {

    @Test
    public void myProfileIsLoadedIntoTheFormAndSavedBack() throws Exception {
        BackendStandIn backend = TestSupport.backend();
        TestSupport.login(backend, "13800000002");
        WorkHomeActivity work = Robolectric.buildActivity(WorkHomeActivity.class).setup().get();
        work.findViewById(R.id.tab_2).performClick();
        // Both checks are needed: profile returns null until the fragment is added and has a view,
        // and the name field stays empty until the load returns.
        TestSupport.waitFor(() -> profile(work) != null && "王小红".equals(((EditText) profile(work).findViewById(R.id.mywork_name)).getText().toString()));
        View form = profile(work);
        assertEquals("行政文员", ((EditText) form.findViewById(R.id.mywork_job_intention)).getText().toString());

        ((EditText) form.findViewById(R.id.mywork_job_intention)).setText("人事专员");
        form.findViewById(R.id.mywork_post).performClick();
        TestSupport.waitForToast("保存成功");

        // A one-slot array lets the anonymous callback hand its result out, because a local it
        // captures must be effectively final.
        final JobBean[] saved = new JobBean[1];
        Map<String, Object> query = new HashMap<>();
        // The query uses the same user id the test signed in with, so get(0) below reads that
        // user's record.
        query.put("userId", "13800000002");
        query.put("jobType", 2);
        NetUtils.getNetAdapter().jobFind("", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(query)),
                new AbsNetCallBack<ListObjects<JobBean>>(ListObjects.class) {
                    @Override
                    public void onSuc(ListObjects<JobBean> result) {
                        saved[0] = result.getData().get(0);
                    }
                });
        // The test polls until onSuc has filled the slot, since the request finishes
        // asynchronously.
        TestSupport.waitFor(() -> saved[0] != null);
        assertEquals("人事专员", saved[0].getIntention());
        // Besides the new intention, the stored record must have isOpen equal to 1 after the save.
        assertEquals(1, saved[0].getIsOpen());
    }

    /**
     * Returns null while no fragment has the tag, so callers can poll it. The view it returns can
     * itself be null before the fragment has made its view.
     */
    private static View profile(WorkHomeActivity work) {
        return work.getSupportFragmentManager().findFragmentByTag("myworkeditfragment") == null ? null
                : work.getSupportFragmentManager().findFragmentByTag("myworkeditfragment").getView();
    }
}
