package com.tornerex.bazhou.ui;

import com.google.gson.JsonObject;
import com.tornerex.bazhou.TestSupport;
import com.tornerex.bazhou.beans.FUsers;

import java.io.IOException;
import java.util.concurrent.Callable;

import standin.BackendStandIn;

/**
 * Old names of TestSupport's steps, kept only while ui/fragment's ShortVideoFragmentTest and ShortVideoPlayFragmentTest
 * still call them: delete this file once they call TestSupport.
 */
public final class VideoTestSupport {
    private VideoTestSupport() {
    }

    public static BackendStandIn server() {
        return TestSupport.backend();
    }

    public static void network(boolean wifi) {
        TestSupport.network(wifi);
    }

    public static FUsers login(BackendStandIn server, String phone) throws IOException {
        return TestSupport.login(server, phone);
    }

    public static JsonObject post(String path, String... keyValues) throws IOException {
        return TestSupport.post(path, keyValues);
    }

    public static void waitFor(Callable<Boolean> condition) {
        TestSupport.waitForAdvancingClock(condition);
    }
}
