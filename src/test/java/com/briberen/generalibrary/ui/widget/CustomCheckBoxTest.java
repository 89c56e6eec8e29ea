/*
 * Checks that CustomCheckBox's two-argument setChecked changes the state without the change
 * listener hearing about it, while a tap still reaches the listener.
 */
package com.briberen.generalibrary.ui.widget;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomCheckBoxTest {

    @Test
    public void bindingAStateDoesNotReachTheListenerButATapDoes() {
        CustomCheckBox box = new CustomCheckBox(RuntimeEnvironment.getApplication());
        final List<Boolean> heard = new ArrayList<>();
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                heard.add(isChecked);
            }
        });

        // Passing false as the second argument is expected to keep the listener silent, so the box
        // is checked but nothing is recorded.
        box.setChecked(true, false);
        assertTrue(box.isChecked());
        assertEquals(0, heard.size());

        // The tap flips the box from checked to unchecked, so exactly one call carrying false is
        // expected.
        box.performClick();
        assertEquals(1, heard.size());
        assertEquals(false, heard.get(0));
    }
}
