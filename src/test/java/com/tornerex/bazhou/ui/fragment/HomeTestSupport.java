package com.tornerex.bazhou.ui.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.HomePagerAdapter;
import com.tornerex.bazhou.utils.UserManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the home tab tests: the backend stand-in, the home page with its columns, a
 * single column page, waiting for answers, and signing in.
 */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static BackendStandIn backend() {
        BackendStandIn backend = BackendStandIn.start();
        backend.reset();
        Constances.HOST = backend.url();
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), null);
        return backend;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static FragmentActivity host(android.support.v4.app.Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The home page, once its columns are in the tabs. */
    static HomeFragment home() throws Exception {
        HomeFragment home = new HomeFragment();
        host(home);
        waitFor(() -> pager(home).getAdapter() != null);
        return home;
    }

    static ViewPager pager(HomeFragment home) {
        return (ViewPager) home.getView().findViewById(R.id.home_content_vp);
    }

    /** Shows the column at this tab and waits for its page to be made. */
    static ColumnBaseFragment showColumn(HomeFragment home, int index) throws Exception {
        final HomePagerAdapter adapter = (HomePagerAdapter) pager(home).getAdapter();
        pager(home).setCurrentItem(index);
        waitFor(() -> adapter.getFragmentByPos(index) != null && adapter.getFragmentByPos(index).getView() != null);
        return adapter.getFragmentByPos(index);
    }

    /** A column page on its own, shown as the pager shows it. */
    static <T extends ColumnBaseFragment> T showPage(T page, String channelUrl) {
        page.setChannelUrl(channelUrl);
        host(page);
        page.setUserVisibleHint(true);
        return page;
    }

    static RecyclerView.Adapter list(ColumnBaseFragment page) {
        return ((RecyclerView) page.getView().findViewById(R.id.can_content_view)).getAdapter();
    }

    /** Signs in with an SMS code, as the login screen does. */
    static FUsers login(BackendStandIn backend, String phone) throws Exception {
        Map<String, Object> codeParams = new HashMap<>();
        codeParams.put("phoneNumber", phone);
        final boolean[] sent = new boolean[1];
        NetUtils.getNetAdapter().postGetCode("", "getAuthCode", codeParams, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult result) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        Map<String, Object> loginParams = new HashMap<>();
        loginParams.put("isOpenLogin", false);
        loginParams.put("phoneNumber", phone);
        loginParams.put("authCode", backend.lastSmsCode(phone));
        final FUsers[] user = new FUsers[1];
        NetUtils.getNetAdapter().postLogin("", loginParams, new AbsNetCallBack<FUsers>(FUsers.class) {
            @Override
            public void onSuc(FUsers result) {
                user[0] = result;
            }
        });
        waitFor(() -> user[0] != null);
        UserManager.getInstance().setUser(RuntimeEnvironment.getApplication(), user[0]);
        return user[0];
    }
}
