package com.tornerex.bazhou.http;

import android.os.AsyncTask;
import android.support.v4.util.ArrayMap;

import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.TestSupport.Answer;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FVersionInfo;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.UserInfoBean;
import com.tornerex.bazhou.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import standin.BackendStandIn;

import static com.tornerex.bazhou.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The net layer as the screens use it: NetUtils.getNetAdapter() (RetrofitNetServer) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitNetServerTest {

    private static final String PHONE = "13800000001";
    /** A list of 12 news in pages of 10. */
    private static final String NEWS_URL = "sctv/rongmei/list.json";

    private BackendStandIn server;

    @Before
    public void setUp() {
        server = TestSupport.backend();
    }

    @Test
    public void listCallGivesTheChannels() {
        Answer<List<FocusColumn>> rec = new Answer<>();
        // An empty owner string is passed, and the tests that use it expect the answer to be
        // delivered.
        NetUtils.getNetAdapter().getChannelArray("", "sctv/index.json", rec);
        waitFor(() -> rec.ended);
        assertNull(rec.error);
        assertFalse(rec.data.isEmpty());
        assertNotNull(rec.data.get(0).getChannelName());
    }

    @Test
    public void pagedListAsksForThePageFileAndKeepsTheEnvelope() {
        // A subclass of AbsListNetCallback is used here, not Answer, so the paging envelope can be
        // read back from the callback after onSuc.
        final List<List<NewsItem>> got = new ArrayList<>();
        AbsListNetCallback<NewsItem> callback = new AbsListNetCallback<NewsItem>(null) {
            @Override
            public void onSuc(List<NewsItem> data) {
                got.add(data);
            }
        };
        // 12 news items in pages of 10 give page 0 with 10 items and page 1 with the other 2, so
        // asking for page 1 yields 2 items, pageIndex 1 and pageAll 2.
        NetUtils.getNetAdapter().getNewsPage("", NEWS_URL, 1, callback);
        waitFor(() -> !got.isEmpty());
        assertEquals(2, got.get(0).size());
        // getPageResponse keeps the whole envelope beside the bare list that was handed to onSuc.
        assertEquals(1, callback.getPageResponse().getData().getPageIndex());
        assertEquals(2, callback.getPageResponse().getData().getPageAll());
    }

    @Test
    public void objectCall() {
        Answer<FVersionInfo> rec = new Answer<>();
        NetUtils.getNetAdapter().getVersion("", "sctv/appVersion.json", rec);
        waitFor(() -> rec.ended);
        assertNull(rec.error);
        assertTrue(rec.data.getVersionCode() > 0);
    }

    @Test
    public void formPostsSignIn() {
        // TestSupport.login signs in through the form-post call and returns the user, whose token
        // the later tests pass on.
        FUsers user = TestSupport.login(server, PHONE);
        assertEquals(PHONE, user.getPhoneNumber());
        assertNotNull(user.getToken());
    }

    @Test
    public void multipartUploadStoresThePicture() throws Exception {
        File png = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Answer<SingleResult> rec = new Answer<>();
        NetUtils.getNetAdapter().uploadImages1("", Collections.singletonList(png.getPath()), rec);
        waitFor(() -> rec.ended);
        assertNull(rec.error);
        // One path sent gives one stored image, and its text carries an imageUrl field.
        assertEquals(1, rec.data.getImages().size());
        assertTrue(rec.data.getImages().toString().contains("imageUrl"));
    }

    @Test
    public void serverErrorCodeReachesOnError() {
        // a third-party account that is bound to no phone: the server asks for binding with rs 402
        ArrayMap<String, Object> params = new ArrayMap<>();
        // These fields make postLogin an open-platform login for an openId that no phone is bound
        // to.
        params.put("isOpenLogin", true);
        params.put("openType", 2);
        params.put("openId", "wx-unbound");
        params.put("openName", "微信用户");
        Answer<FUsers> rec = new Answer<>();
        NetUtils.getNetAdapter().postLogin("", params, rec);
        waitFor(() -> rec.ended);
        assertNull(rec.data);
        // The server's rs code and message reach onError as code and error, and no data is
        // delivered.
        assertEquals(402, rec.code);
        assertEquals("请绑定手机号", rec.error);
    }

    @Test
    public void expiredTokenSignsOutAndTellsTheShowingScreenOnce() {
        FUsers user = TestSupport.login(server, PHONE);
        // A showing BaseActivity is needed so that the owner name passed with the calls belongs to
        // a live screen, which is where the expired notice appears.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        server.expireTokens();
        for (int i = 0; i < 2; i++) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", PHONE);
            params.put("token", user.getToken());
            Answer<UserInfoBean> rec = new Answer<>();
            NetUtils.getNetAdapter().postGetUserData(activity.getOwnerName(), params, rec);
            waitFor(() -> rec.ended);
            assertEquals(401, rec.code);
        }
        // The first 401 signs the user out, and the second one toasts nothing new, so two failures
        // leave a single toast.
        assertFalse(UserManager.isLoginS());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.login_expired_please_relogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerForAGoneOwnerIsDropped() {
        String owner = "com.tornerex.bazhou.SomeActivity@1";
        // The owner is put in state 5 before the request and in state 9 straight after it, and the
        // test expects the answer for that owner to be dropped.
        GeneraLifeObser.changeLifeState(owner, 5);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // No callback fires for a dropped answer, so the test waits for AsyncTask's pool to count
        // one more finished task and then idles the main looper so any posted delivery would have
        // run.
        long done = pool.getCompletedTaskCount();
        Answer<List<FocusColumn>> rec = new Answer<>();
        NetUtils.getNetAdapter().getChannelArray(owner, "sctv/index.json", rec);
        GeneraLifeObser.changeLifeState(owner, 9);
        waitFor(() -> pool.getCompletedTaskCount() > done);
        TestSupport.idle();
        assertFalse(rec.ended);
        assertNull(rec.data);
    }
}
