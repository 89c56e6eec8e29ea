/*
 * Lists the logged-in anchor's own posts from getMyAnchorDynamicList. Each post becomes one text
 * row: its creation time, a line break, then its content. When the result arrives, either the list
 * or the empty text is shown, and an empty result shows the empty text. The adapter is attached
 * before the login check, so a logged-out user is sent to login and the request is never made.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.ADynamicsItem;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TitleListAdapter;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态：主播自己发布的动态（getMyAnchorTimeLines），每条显示时间和内容
 */
public class MyAnchorDyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).useAndSetTxTitle(R.string.mine_txt_anchor_edit);
        // These are final because the network callback uses them.
        final RecyclerView list = findViewById(R.id.mine_list);
        final TextView empty = findViewById(R.id.mine_list_empty);
        empty.setText(R.string.mine_txt_anchor_empty);
        list.setLayoutManager(new LinearLayoutManager(this));
        final TitleListAdapter adapter = new TitleListAdapter(this, null);
        list.setAdapter(adapter);
        if (!UserManager.isLoginS()) {
            toLogin();
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());
        NetUtils.getNetAdapter().getMyAnchorDynamicList(getOwnerName(), params, new AbsListNetCallback<ADynamicsItem>(ADynamicsItem.class) {
            @Override
            public void onSuc(List<ADynamicsItem> data) {
                List<String> lines = new ArrayList<>();
                for (ADynamicsItem item : data) {
                    // A post with createTime T and content C becomes the row "T\nC".
                    lines.add(item.getCreateTime() + "\n" + item.getContent());
                }
                adapter.setData(lines);
                // Visibility follows the number of rows built, one per post.
                list.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
                empty.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_mine_list);
    }
}
