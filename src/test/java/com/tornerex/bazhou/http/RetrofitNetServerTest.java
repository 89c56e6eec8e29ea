package com.tornerex.bazhou.http;

import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The net layer as the screens use it: NetUtils.getNetAdapter() (RetrofitNetServer) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitNetServerTest {

    private static final String PHONE = "13800000001";
    /** A list of 12 news in pages of 10. */
    private static final String NEWS_URL = "sctv/rongmei/list.json";

    private BackendStandIn server;

    /** Records what a request delivers. */
    private static class Rec<T> extends AbsNetCallBack<T> {
        T data;
        String error;
        int code;
        boolean ended;

        Rec() {
            super(null);
        }

        @Override
        public void onSuc(T data) {
            this.data = data;
        }

        @Override
        public void onError(Throwable throwable, String errorMsg, int code) {
            this.error = errorMsg;
            this.code = code;
            super.onError(throwable, errorMsg, code);
        }

        @Override
        public void onEnd() {
            ended = true;
        }
    }

    @Before
    public void setUp() {
        server = BackendStandIn.start();
        server.reset();
        Constances.HOST = server.url();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void listCallGivesTheChannels() {
        Rec<List<FocusColumn>> rec = new Rec<>();
        NetUtils.getNetAdapter().getChannelArray("", "sctv/index.json", rec);
        await(rec);
        assertNull(rec.error);
        assertFalse(rec.data.isEmpty());
        assertNotNull(rec.data.get(0).getChannelName());
    }

    @Test
    public void pagedListAsksForThePageFileAndKeepsTheEnvelope() {
        final List<List<NewsItem>> got = new ArrayList<>();
        AbsListNetCallback<NewsItem> callback = new AbsListNetCallback<NewsItem>(null) {
            @Override
            public void onSuc(List<NewsItem> data) {
                got.add(data);
            }
        };
        NetUtils.getNetAdapter().getNewsPage("", NEWS_URL, 1, callback);
        await(() -> !got.isEmpty());
        assertEquals(2, got.get(0).size());
        assertEquals(1, callback.getPageResponse().getData().getPageIndex());
        assertEquals(2, callback.getPageResponse().getData().getPageAll());
    }

    @Test
    public void objectCall() {
        Rec<FVersionInfo> rec = new Rec<>();
        NetUtils.getNetAdapter().getVersion("", "sctv/appVersion.json", rec);
        await(rec);
        assertNull(rec.error);
        assertTrue(rec.data.getVersionCode() > 0);
    }

    @Test
    public void formPostsSignIn() {
        FUsers user = signIn(PHONE);
        assertEquals(PHONE, user.getPhoneNumber());
        assertNotNull(user.getToken());
    }

    @Test
    public void multipartUploadStoresThePicture() throws Exception {
        File png = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        Rec<SingleResult> rec = new Rec<>();
        NetUtils.getNetAdapter().uploadImages1("", Collections.singletonList(png.getPath()), rec);
        await(rec);
        assertNull(rec.error);
        assertEquals(1, rec.data.getImages().size());
        assertTrue(rec.data.getImages().toString().contains("imageUrl"));
    }

    @Test
    public void serverErrorCodeReachesOnError() {
        // a third-party account that is bound to no phone: the server asks for binding with rs 402
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isOpenLogin", true);
        params.put("openType", 2);
        params.put("openId", "wx-unbound");
        params.put("openName", "微信用户");
        Rec<FUsers> rec = new Rec<>();
        NetUtils.getNetAdapter().postLogin("", params, rec);
        await(rec);
        assertNull(rec.data);
        assertEquals(402, rec.code);
        assertEquals("请绑定手机号", rec.error);
    }

    @Test
    public void expiredTokenSignsOutAndTellsTheShowingScreenOnce() {
        FUsers user = signIn(PHONE);
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        server.expireTokens();
        for (int i = 0; i < 2; i++) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("userId", PHONE);
            params.put("token", user.getToken());
            Rec<UserInfoBean> rec = new Rec<>();
            NetUtils.getNetAdapter().postGetUserData(activity.getOwnerName(), params, rec);
            await(rec);
            assertEquals(401, rec.code);
        }
        assertFalse(UserManager.isLoginS());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.login_expired_please_relogin), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerForAGoneOwnerIsDropped() {
        String owner = "com.tornerex.bazhou.SomeActivity@1";
        GeneraLifeObser.changeLifeState(owner, 5);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount();
        Rec<List<FocusColumn>> rec = new Rec<>();
        NetUtils.getNetAdapter().getChannelArray(owner, "sctv/index.json", rec);
        GeneraLifeObser.changeLifeState(owner, 9);
        await(() -> pool.getCompletedTaskCount() > done);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rec.ended);
        assertNull(rec.data);
    }

    /** Signs in with the code the stand-in sent by SMS. */
    private FUsers signIn(String phone) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", phone);
        Rec<SingleResult> sent = new Rec<>();
        NetUtils.getNetAdapter().postGetSingle("", "getAuthCode", params, sent);
        await(sent);
        assertNull(sent.error);
        params.put("isOpenLogin", false);
        params.put("authCode", server.lastSmsCode(phone));
        Rec<FUsers> login = new Rec<>();
        NetUtils.getNetAdapter().postLogin("", params, login);
        await(login);
        assertNull(login.error);
        return login.data;
    }

    private static void await(Rec<?> rec) {
        await(() -> rec.ended);
    }

    /** Idles the main looper (where answers are delivered) until done, at most 10 s. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
