/*
 * Checks that a ten-line text collapses to four lines with its state row shown. Tapping that row
 * is expected to open the text fully and then close it again, telling the listener each time.
 * resetState(false) is expected to leave the text fully open.
 */
package com.briberen.generalibrary.ui.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextViewExpandableAnimationTest {

    @Test
    public void aLongTextOpensAndClosesFromItsStateRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextViewExpandableAnimation view = new TextViewExpandableAnimation(activity);
        activity.setContentView(view);
        final List<Boolean> states = new ArrayList<>();
        view.setOnStateChangeListener(new TextViewExpandableAnimation.OnStateChangeListener() {
            @Override
            public void onStateChange(boolean state) {
                states.add(state);
            }
        });
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Ten short lines, each ending in a newline, make the text longer than the four-line
            // collapsed height.
            text.append("第").append(i).append("行\n");
        }
        view.setText(text);
        // Work posted to the main looper after setText runs here, before the row and line limit
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = (TextView) view.getChildAt(0);
        View stateRow = (View) view.getStateImg().getParent();
        assertEquals(View.VISIBLE, stateRow.getVisibility());
        assertEquals(4, content.getMaxLines());

        // Opening lifts the line limit to Integer.MAX_VALUE, and the listener is told false.
        // Closing brings back 4 and reports true.
        stateRow.performClick();
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        stateRow.performClick();
        assertEquals(4, content.getMaxLines());
        assertEquals(2, states.size());
        assertEquals(false, states.get(0));
        assertEquals(true, states.get(1));

        // Resetting with false is expected to show the text fully open again.
        view.resetState(false);
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
    }
}
