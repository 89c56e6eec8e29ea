/*
 * Lets the user tick columns in a four-wide grid and hands the edited list back when leaving. The
 * FocusColumn objects from the intent are shared: each ColumnItem wraps one and reads its choice,
 * and check changes write straight into them. lastPicked follows the most recent tick. finish
 * turns it into a position among the chosen columns, saves the list as JSON and returns it with
 * RESULT_OK.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.util.OnItemInternalCheckChangedListener;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.adapter.holder.AddColumnHolder;
import com.tornerex.bazhou.ui.datainf.IColumnData;
import com.tornerex.bazhou.ui.utils.TitleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目管理：勾选要显示的栏目（column_data）。离开时把栏目表（column）交回首页，
 * 最后勾上的栏目在已选栏目中的位置为 select_pos，首页切到它（没有新勾选时为 0）。
 */
public class AddColumnActivity extends BaseActivity implements OnItemInternalCheckChangedListener {
    //HomeFragment.COLUMN_DATA
    public static final String COLUMN_DATA = "column_data";
    public static final String RESULT_COLUMN = "column";
    public static final String RESULT_SELECT_POS = "select_pos";

    /**
     * The list given in column_data, edited in place and returned as it is.
     */
    private ArrayList<FocusColumn> columns;
    /**
     * The column ticked most recently, or null if none has been ticked or if that column was
     * unticked again.
     */
    private FocusColumn lastPicked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(getString(R.string.skip_column_title));
        // A missing extra gives an empty grid and an empty list back.
        columns = (ArrayList<FocusColumn>) getIntent().getSerializableExtra(COLUMN_DATA);
        if (columns == null) {
            columns = new ArrayList<>();
        }
        List<ColumnItem> items = new ArrayList<>();
        for (FocusColumn column : columns) {
            items.add(new ColumnItem(column));
        }
        RecyclerView list = findViewById(R.id.add_column_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        ColumnAdapter adapter = new ColumnAdapter(this, items);
        adapter.setItemInternalCheckChangedListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_add_column);
    }

    @Override
    public void onItemInternalCheckedChanged(View parentView, View view, int position, boolean isChecked) {
        // Item positions match list indexes because the items were built in list order; any
        // position outside the list is ignored.
        if (position < 0 || position >= columns.size()) {
            return;
        }
        FocusColumn column = columns.get(position);
        column.setChoice(isChecked);
        if (isChecked) {
            lastPicked = column;
        } else if (column == lastPicked) {
            lastPicked = null;
        }
    }

    @Override
    public void finish() {
        // Counts the chosen columns ahead of lastPicked. With A chosen, B not, C chosen and D last
        // picked, select_pos is 2, which is D's place among the chosen columns.
        int selectPos = 0;
        if (lastPicked != null) {
            for (FocusColumn column : columns) {
                // Matched by identity, since lastPicked is one of these same objects.
                if (column == lastPicked) {
                    break;
                }
                if (column.isChoice()) {
                    selectPos++;
                }
            }
        }
        // The choice is kept where the home page reads it when it loads and when it opens this manager.
        SharedPreferencesUtil.setParam(this, "column_list_id", new Gson().toJson(columns));
        Intent data = new Intent();
        data.putExtra(RESULT_COLUMN, columns);
        data.putExtra(RESULT_SELECT_POS, selectPos);
        // Every call to finish returns RESULT_OK with the list.
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * A column as the check box row shows it.
     */
    static class ColumnItem implements IColumnData {
        private final FocusColumn column;

        ColumnItem(FocusColumn column) {
            this.column = column;
        }

        /**
         * Reads the choice live from the wrapped column, so a rebind shows the latest tick.
         */
        @Override
        public boolean isSubscribe() {
            return column.isChoice();
        }

        @Override
        public String getDataTitle() {
            return column.getChannelName();
        }
    }

    static class ColumnAdapter extends BaseHolderAbsAdapter<ColumnItem, AddColumnHolder<ColumnItem>> {

        ColumnAdapter(Context context, List<ColumnItem> data) {
            super(context, data);
        }

        @Override
        public AddColumnHolder<ColumnItem> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_add_column, parent, false);
            // The adapter listens to each holder's check box, and the activity listens to the
            // adapter from onCreate.
            AddColumnHolder<ColumnItem> holder = new AddColumnHolder<>(context, view);
            holder.setInternalCheckChangedListener(this);
            return holder;
        }
    }
}
