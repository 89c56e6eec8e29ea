/*
 * Checks that Robolectric starts the app with SiChuanFocusApplication or a subclass of it, and
 * that its getInstance returns that same object.
 */
package com.tornerex.bazhou;


import com.tornerex.bazhou.application.SiChuanFocusApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SiChuanFocusApplication);
        // The same instance, not just an equal one, must be returned, so code reaching it through
        // getInstance sees the running app.
        assertSame(RuntimeEnvironment.getApplication(), SiChuanFocusApplication.getInstance());
    }
}
