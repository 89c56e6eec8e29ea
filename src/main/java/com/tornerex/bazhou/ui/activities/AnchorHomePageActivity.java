/*
 * Shows one anchor's home page: the title comes from ex_title, and the page at ex_url is fetched
 * once with getAHomePageList. The news list starts empty and is replaced by the answer, along with
 * the intro text and a circle-cropped avatar. Without an address, or on error, only a toast
 * appears.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.AHomePageItem;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.SubTopicNewsListAdapter;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.TitleUtils;

import java.util.ArrayList;

/**
 * 主播主页：主播名为标题（ex_title），按 ex_url 取主页（getAHomePageList），显示头像、简介和主播的新闻
 */
public class AnchorHomePageActivity extends BaseActivity {
    private ImageView avatar;
    private TextView intro;
    /**
     * Created empty in onCreate so the list can show before the page arrives.
     */
    private SubTopicNewsListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this).setBackVisible(true).useAndSetTxTitle(getIntent().getStringExtra(EX_TITLE));
        avatar = findViewById(R.id.anchor_home_avatar);
        intro = findViewById(R.id.anchor_home_intro);
        RecyclerView list = findViewById(R.id.anchor_home_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubTopicNewsListAdapter(this, new ArrayList<NewsItem>(), null);
        list.setAdapter(adapter);
        String url = getIntent().getStringExtra(EX_URL);
        // Without an address no request is made and the screen stays empty.
        if (TextUtils.isEmpty(url)) {
            toast(getString(R.string.data_wrong));
            return;
        }
        // Asks for page 0 only; no further pages are loaded.
        NetUtils.getNetAdapter().getAHomePageList(getOwnerName(), url, 0, new AbsNetCallBack<AHomePageItem>(AHomePageItem.class) {
            @Override
            public void onSuc(AHomePageItem result) {
                intro.setText(result.getAnchorIntro());
                // When the page has no avatar address, the avatar view keeps whatever it already
                // shows.
                if (!TextUtils.isEmpty(result.getAnchorAvatar())) {
                    GlideUtil.getGlid(AnchorHomePageActivity.this, result.getAnchorAvatar())
                            .transform(new GlideCircleTransform(AnchorHomePageActivity.this)).into(avatar);
                }
                // The anchor's news replaces the adapter's data in one go.
                adapter.setDataList(result.getNewsList());
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                // On failure the intro, avatar and list keep what they showed before.
                toast(getString(R.string.data_wrong));
            }
        });
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_anchor_home_page);
    }
}
