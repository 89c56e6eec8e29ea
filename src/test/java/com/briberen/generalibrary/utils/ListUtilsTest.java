/*
 * Checks that ListUtils.stringToList turns a JSON string array, or null, into a list the caller
 * can change. Also checks that isListValued accepts only positions inside a non-null list.
 */
package com.briberen.generalibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ListUtilsTest {

    @Test
    public void stringToListGivesAListCallersMayRewrite() {
        List<String> list = ListUtils.stringToList("[\"a.jpg\",\"b.jpg\"]");
        // set must work on the returned list, e.g. to put a host in front of a relative path.
        list.set(0, "http://host/a.jpg");
        assertEquals(Arrays.asList("http://host/a.jpg", "b.jpg"), list);

        List<String> empty = ListUtils.stringToList(null);
        // Even for null input the list must accept add, so it cannot be a fixed empty list.
        empty.add("c.jpg");
        assertEquals(1, empty.size());
    }

    @Test
    public void positionIsValuedOnlyInsideTheList() {
        List<String> list = Arrays.asList("a", "b");
        assertTrue(ListUtils.isListValued(list, 1));
        // A position equal to the size, 2 here, is already outside the list.
        assertEquals(false, ListUtils.isListValued(list, 2));
        assertEquals(false, ListUtils.isListValued(null, 0));
    }
}
