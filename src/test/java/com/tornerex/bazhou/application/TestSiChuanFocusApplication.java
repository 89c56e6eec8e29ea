package com.tornerex.bazhou.application;

import android.os.AsyncTask;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The Application under the tests (Robolectric picks the "Test" class beside the manifest's). ButterKnife's click
 * debounce is re-enabled by a task posted on the main looper; a test that ends before the looper runs it would leave
 * every later click ignored, so each test starts with clicks enabled. Screens of earlier tests are never destroyed and
 * stay registered on EventBus' default bus, so each test starts with a new default bus too. Requests still running when
 * a test ends would post their answers into the next test, to screens of this one, so each test ends once they are done.
 */
public class TestSiChuanFocusApplication extends SiChuanFocusApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            waitForRequests();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void waitForRequests() throws InterruptedException {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 10000;
        while ((requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }
}
