package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.briberen.generalibrary.utils.IShares;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseDetailActivity;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.FNews;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.CommentAdapter;
import com.tornerex.bazhou.ui.adapter.TopicNewDetailAdapter;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情：按 ex_url 取专题（getNewsInfo），显示头图、标题，每个子专题一页列出它的新闻；
 * 底部可写评论、看评论（点评论数在子专题和评论之间切换）、收藏、分享。
 */
public class TopicDetailActivity extends BaseDetailActivity implements CanRefreshLayout.OnRefreshListener {
    //专题的评论类型
    public static final int COMMENT_TYPE_TOPIC = 4;
    public static final int COMMENT_PAGE_SIZE = 20;

    protected RelativeLayout subLayout;
    protected CustomEXImageView topImag;
    protected CustomFontTextView topicTitle;
    protected SlidingTabLayout subTopicTab;
    protected ViewPager topicContentViewPager;
    protected CustomFontTextView comment_ct;
    protected CustomFontTextView comment_number;
    protected CustomFontTextView mBtnCollect;
    protected CustomFontTextView share;
    protected CanRefreshLayout refreshLayout;
    protected CustomLinearLayout detail;
    protected RecyclerView topic_list;

    private FNews topic;
    private TopicNewDetailAdapter pagerAdapter;
    private CommentAdapter commentAdapter;
    private boolean isCollected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.comment_layout_doup).setVisibility(View.GONE);
        pagerAdapter = new TopicNewDetailAdapter(getSupportFragmentManager(), null);
        topicContentViewPager.setAdapter(pagerAdapter);
        commentAdapter = new CommentAdapter(this, new ArrayList<FComment>());
        topic_list.setLayoutManager(new LinearLayoutManager(this));
        topic_list.setAdapter(commentAdapter);
        topic_list.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreEnabled(false);
        if (TextUtils.isEmpty(baseUrl)) {
            toast(getString(R.string.data_wrong));
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_topic_detail);
    }

    @Override
    public void onRefresh() {
        NetUtils.getNetAdapter().getNewsInfo(getOwnerName(), baseUrl, new AbsNetCallBack<FNews>(FNews.class) {
            @Override
            public void onSuc(FNews result) {
                showTopic(result);
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                toast(getString(R.string.data_wrong));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.refreshComplete();
            }
        });
    }

    private void showTopic(FNews result) {
        topic = result;
        setNewsId(topic.getNewsId());
        setTypeName(COMMENT_TYPE_TOPIC);
        topicTitle.setText(topic.getNewsTitle());
        if (!TextUtils.isEmpty(topic.getNewsImage())) {
            GlideUtil.getGlid(this, topic.getNewsImage()).into(topImag);
        }
        pagerAdapter.setSubTopicList(topic.getSubTopicList());
        if (ListUtils.isListValued(topic.getSubTopicList())) {
            subTopicTab.setViewPager(topicContentViewPager);
        }
        checkCollect(topic.getNewsId());
        getCommentNews(topic.getNewsId(), COMMENT_TYPE_TOPIC, COMMENT_PAGE_SIZE, 0);
    }

    @Override
    protected void onCommentGetListSuc(int totalCount, List<FComment> result) {
        comment_number.setText(String.valueOf(totalCount));
        commentAdapter.setData(result);
    }

    @Override
    protected void onCommentSendSuc(int tag) {
        getCommentNews(topic.getNewsId(), COMMENT_TYPE_TOPIC, COMMENT_PAGE_SIZE, 0);
    }

    @Override
    protected void onCollectCheckResult(int result) {
        isCollected = result == 1;
        mBtnCollect.setSelected(isCollected);
    }

    @Override
    protected void onLoginSuc() {
        if (topic != null) {
            showCommentDialog(topic.getNewsId(), "", COMMENT_TYPE_TOPIC);
        }
    }

    public void writeComment(View view) {
        if (topic == null) {
            toast(getString(R.string.data_wrong));
        } else if (UserManager.getInstance().getUser() == null) {
            toLogin();
        } else {
            showCommentDialog(topic.getNewsId(), "", COMMENT_TYPE_TOPIC);
        }
    }

    /**
     * Switches between the sub topics and the comments.
     */
    public void commentClick(View view) {
        boolean showComments = topic_list.getVisibility() != View.VISIBLE;
        topic_list.setVisibility(showComments ? View.VISIBLE : View.GONE);
        subLayout.setVisibility(showComments ? View.GONE : View.VISIBLE);
    }

    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_layout_back:
                onBackPressed();
                break;
            case R.id.title_top_layout_edit:
            case R.id.comment_layout_share:
                if (topic == null || TextUtils.isEmpty(topic.getNewsShareUrl())) {
                    toast(getString(R.string.share_data_wrong));
                    return;
                }
                final String title = topic.getNewsTitle();
                final String shareUrl = topic.getNewsShareUrl();
                showShareFragment(new IShares() {
                    @Override
                    public String getShareTitle() {
                        return title;
                    }

                    @Override
                    public String getShareUrl() {
                        return shareUrl;
                    }
                }, null);
                break;
            case R.id.comment_layout_collection:
                if (topic == null) {
                    toast(getString(R.string.data_wrong));
                    return;
                }
                if (isCollected) {
                    CollectionUtils.getInstance().removeCollection(topic.getNewsId());
                    toast(getString(R.string.skip_collect_cancel));
                } else {
                    CollectionUtils.getInstance().addCollection(topic.getNewsId(), new Gson().toJson(topic));
                    toast(getString(R.string.skip_collect_suc));
                }
                onCollectCheckResult(isCollected ? 0 : 1);
                break;
        }
    }
}
