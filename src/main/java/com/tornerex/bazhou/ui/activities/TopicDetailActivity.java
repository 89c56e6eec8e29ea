/*
 * Shows a topic's news list followed by its comments in one RecyclerView. onCreate reads the topic
 * item, registers its id and comment type with the base class, checks the collection state and
 * starts a refresh. onRefresh loads the news page from baseUrl, rebuilds newsRows and, when a
 * topic id exists, requests comments, which arrive in onCommentGetListSuc. showRows merges the
 * news, the comment title row and the comments into a new list whenever either part changes.
 */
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
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseDetailActivity;
import com.tornerex.bazhou.beans.FComment;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.TopicDeatilAdapter;
import com.tornerex.bazhou.ui.adapter.holder.TopicDetailVideoHolder;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.ui.utils.CollectionUtils;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专题详情：专题的新闻列表在 ex_url（getNewsPage），头部是打开它的那条专题（ex_news_item）的图和标题；
 * 新闻下面是评论。底部可写评论、跳到评论、收藏、分享。没有子专题的数据，子专题的标签和页不显示。
 */
public class TopicDetailActivity extends BaseDetailActivity implements CanRefreshLayout.OnRefreshListener,
        TopicDetailVideoHolder.OnNewsItemClickListener {
    //专题的评论类型
    public static final int COMMENT_TYPE_TOPIC = 4;
    /**
     * Page size for comment requests; only page 0 is requested here.
     */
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

    private NewsItem topic;
    private String topicId;
    private TopicDeatilAdapter adapter;
    /**
     * News rows from the last load, kept apart from comments so that either part can change and
     * showRows rebuilds the combined list.
     */
    private List<IListShowData> newsRows = new ArrayList<>();
    /**
     * Replaced as a whole by each comment result; it starts empty, so the first showRows draws
     * only the title row after the news.
     */
    private List<FComment> comments = new ArrayList<>();
    /**
     * A single header row between the news and the comments, set up once in onCreate as a
     * title-type row.
     */
    private Titles commentTitle = new Titles();
    /**
     * Local copy of the collection state, set from checkCollect results and flipped by the collect
     * button.
     */
    private boolean isCollected;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.comment_layout_doup).setVisibility(View.GONE);
        subTopicTab.setVisibility(View.GONE);
        topicContentViewPager.setVisibility(View.GONE);
        commentTitle.setViewType(TopicDeatilAdapter.VIEWTYPE_TITLE);
        commentTitle.setDateString(getString(R.string.skip_comment_title));
        // The adapter starts empty; showRows supplies all of its rows later.
        adapter = new TopicDeatilAdapter(this, new ArrayList<IListShowData>(), this);
        topic_list.setLayoutManager(new LinearLayoutManager(this));
        topic_list.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreEnabled(false);

        // Without a topic item there is no id, so the header is hidden, comments and collection
        // stay off, and only the news list can load.
        topic = (NewsItem) getIntent().getSerializableExtra(EX_NEWS_ITEM);
        if (topic != null) {
            topicId = topic.getNewsId();
            topicTitle.setText(topic.getNewsTitle());
            if (!TextUtils.isEmpty(topic.getNewsImage())) {
                GlideUtil.getGlid(this, topic.getNewsImage()).into(topImag);
            }
            // Registers the topic id and comment type 4 with the base class before any comment
            // calls.
            setNewsId(topicId);
            setModuleType(COMMENT_TYPE_TOPIC);
            checkCollect(topicId);
        } else {
            subLayout.setVisibility(View.GONE);
        }
        // baseUrl comes from the base class; with no url there is nothing to load, so the refresh
        // never starts.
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
        // Always requests page 0 and replaces newsRows, so each pull-to-refresh reloads from the
        // start.
        NetUtils.getNetAdapter().getNewsPage(getOwnerName(), baseUrl, 0, new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
            @Override
            public void onSuc(List<NewsItem> result) {
                newsRows.clear();
                for (NewsItem item : result) {
                    // Every news item is drawn with the video row type.
                    item.setViewType(TopicDeatilAdapter.VIEWTYPE_VIDEO);
                    newsRows.add(item);
                }
                // The news shows at once, next to the previous comments, before the comment
                // request returns.
                showRows();
                if (!TextUtils.isEmpty(topicId)) {
                    getCommentNews(topicId, COMMENT_TYPE_TOPIC, COMMENT_PAGE_SIZE, 0);
                }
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

    /**
     * The news, then (for a topic that takes comments) the comment title and the comments.
     */
    private void showRows() {
        // Builds a new list on each call. For example, 3 news and 2 comments give 6 rows: news at
        // 0–2, the title at 3 and comments at 4–5.
        List<IListShowData> rows = new ArrayList<>(newsRows);
        if (!TextUtils.isEmpty(topicId)) {
            rows.add(commentTitle);
            rows.addAll(comments);
        }
        adapter.setData(rows);
    }

    @Override
    public void OnItemClick(NewsItem item) {
        SkipUtil.skipWithNewsItem(this, item, new HashMap<String, String>());
    }

    @Override
    protected void onCommentGetListSuc(int totalCount, List<FComment> result) {
        comment_number.setText(String.valueOf(totalCount));
        // The total count shown can exceed the comment rows, since only page 0 is loaded.
        comments = result;
        showRows();
    }

    @Override
    protected void onCommentSendSuc(int tag) {
        // After a comment is sent, page 0 is fetched again so the new comment and count appear.
        getCommentNews(topicId, COMMENT_TYPE_TOPIC, COMMENT_PAGE_SIZE, 0);
    }

    @Override
    protected void onCollectCheckResult(int result) {
        // 1 means collected; any other value counts as not collected.
        isCollected = result == 1;
        mBtnCollect.setSelected(isCollected);
    }

    @Override
    protected void onLoginSuc() {
        // Reopens the comment dialog that login interrupted, but only when a topic id exists.
        if (!TextUtils.isEmpty(topicId)) {
            showCommentDialog(topicId, "", COMMENT_TYPE_TOPIC);
        }
    }

    public void writeComment(View view) {
        if (TextUtils.isEmpty(topicId)) {
            toast(getString(R.string.data_wrong));
        } else if (UserManager.getInstance().getUser() == null) {
            toLogin();
        } else {
            showCommentDialog(topicId, "", COMMENT_TYPE_TOPIC);
        }
    }

    /**
     * Scrolls to the comments.
     */
    public void commentClick(View view) {
        if (!TextUtils.isEmpty(topicId)) {
            // newsRows.size() is the index of the comment title row: with 3 news, the list scrolls
            // to row 3.
            topic_list.scrollToPosition(newsRows.size());
        }
    }

    public void itemClick(View view) {
        switch (view.getId()) {
            case R.id.title_top_layout_back:
                onBackPressed();
                break;
            case R.id.title_top_layout_edit:
            case R.id.comment_layout_share:
                // The title-bar edit button and the bottom share button both lead here; sharing
                // needs a topic with a share url.
                if (topic == null || TextUtils.isEmpty(topic.getShareUrl())) {
                    toast(getString(R.string.share_data_wrong));
                    return;
                }
                showShareFragment(topic, null);
                break;
            case R.id.comment_layout_collection:
                if (topic == null) {
                    toast(getString(R.string.data_wrong));
                    return;
                }
                if (isCollected) {
                    CollectionUtils.getInstance().removeCollection(topicId);
                    toast(getString(R.string.skip_collect_cancel));
                } else {
                    // The stored copy is the topic as JSON, keyed by its id.
                    CollectionUtils.getInstance().addCollection(topicId, new Gson().toJson(topic));
                    toast(getString(R.string.skip_collect_suc));
                }
                // The local state is flipped directly instead of being checked again: 0 after
                // removal, 1 after adding.
                onCollectCheckResult(isCollected ? 0 : 1);
                break;
        }
    }
}
