package com.tornerex.bazhou.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FocusColumn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddColumnActivityTest {

    private static FocusColumn column(String name, boolean choice) {
        FocusColumn column = new FocusColumn();
        column.setChannelName(name);
        column.setChoice(choice);
        return column;
    }

    @Test
    public void pickedColumnIsReturnedWithItsPlaceAmongTheChosen() {
        ArrayList<FocusColumn> columns = new ArrayList<>();
        columns.add(column("精选", true));
        columns.add(column("政务", false));
        columns.add(column("专题", true));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddColumnActivity.class)
                .putExtra(AddColumnActivity.COLUMN_DATA, columns);
        AddColumnActivity activity = Robolectric.buildActivity(AddColumnActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.add_column_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(1).findViewById(R.id.item_add_column_cb).performClick();
        activity.finish();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra(AddColumnActivity.RESULT_SELECT_POS, 0));
        ArrayList<FocusColumn> returned = (ArrayList<FocusColumn>) result.getSerializableExtra(AddColumnActivity.RESULT_COLUMN);
        assertTrue(returned.get(1).isChoice());
    }
}
