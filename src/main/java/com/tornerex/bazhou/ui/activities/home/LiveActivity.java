/*
 * Shows the column passed in the intent in a ViewPager, with an action in the title bar that opens
 * LookBackNewsActivity. onCreate reads the column and a URL from the launching intent. It passes
 * the column through HomePagerAdapter.handleColumn and builds the pager from the result.
 * initInject binds the layout and styles the toolbar. The action click forwards the URL only when
 * it ends in ".json".
 */
package com.tornerex.bazhou.ui.activities.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.ui.activities.LookBackNewsActivity;
import com.tornerex.bazhou.ui.adapter.HomePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class LiveActivity extends BaseActivity {
    @BindView(R.id.title_top_action)
    TextView action;
    /**
     * Taken from the "ACTIVITY_DATA" extra; it becomes the only entry given to handleColumn.
     */
    private FocusColumn item;
    /**
     * Read from the "ex_url" extra and forwarded under the same key.
     */
    private String playBackUrl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_tab_lay)
    SlidingTabLayout homeTabLay;
    @BindView(R.id.service_content_vp)
    ViewPager serviceContentVp;
    HomePagerAdapter pageAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initInject() {
        // Views are bound first, because toolbar and action are used right after.
        initButterknifeBiner(R.layout.activity_live, R.id.toolbar_type_1);
        if (toolbar != null) {
            toolbar.setBackground(new ColorDrawable(getResources().getColor(R.color.Grey_50)));
        }
        setTitle("直播");
        action.setText("回放");
        action.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_top_action})
    public void onClick(View v) {
        if (v.getId() == R.id.title_top_action) {
            Intent intent = new Intent(this, LookBackNewsActivity.class);
            // A missing, empty or non-".json" URL shows an error toast instead of opening the
            // screen; e.g. "a/b.json" passes and "a/b.mp4" does not.
            if (!TextUtils.isEmpty(playBackUrl) && playBackUrl.endsWith(".json")) {
                intent.putExtra("ex_url", playBackUrl);
                startActivity(intent);
            } else {
                toast("数据错误");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.Grey_50));
        setNavigationBarColor(Color.WHITE);
        Intent intent = getIntent();
        if (intent != null) {
            item = (FocusColumn) intent.getSerializableExtra("ACTIVITY_DATA");
            playBackUrl = intent.getStringExtra("ex_url");
            List<FocusColumn> tempData = new ArrayList<>();
            // If the extra is absent, item is null and the list still holds that one null entry.
            tempData.add(item);
            // The adapter is built from handleColumn's result, not from the raw one-element list.
            List<FocusColumn> data = HomePagerAdapter.handleColumn(tempData);
            pageAdapter = new HomePagerAdapter(getSupportFragmentManager(), data);
            serviceContentVp.setAdapter(pageAdapter);
        }
    }
}
