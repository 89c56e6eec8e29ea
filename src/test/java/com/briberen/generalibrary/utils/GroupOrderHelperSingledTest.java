/*
 * Checks that GroupOrderHelperSingled refuses a key that is already held, counts the held keys,
 * and takes the key again once it is removed.
 */
package com.briberen.generalibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GroupOrderHelperSingledTest {

    @Test
    public void aKeyInFlightSkipsItsNextRequestUntilRemoved() {
        GroupOrderHelperSingled helper = new GroupOrderHelperSingled();
        assertTrue(helper.addOne(3));
        // A second add of the same key while it is held returns false and does not change the
        // count.
        assertFalse(helper.addOne(3));
        assertTrue(helper.addOne(241));
        assertEquals(2, helper.getCount());

        helper.removeOne(3);
        assertEquals(1, helper.getCount());
        assertTrue(helper.addOne(3));
    }
}
