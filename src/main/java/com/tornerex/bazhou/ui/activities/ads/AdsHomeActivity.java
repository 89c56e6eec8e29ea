/*
 * Shows featured ads in a two-column staggered grid with pull-to-refresh and load-more. A refresh
 * first fetches pinned ads (isTop 1) into a single header entry of type 0. Once that request ends,
 * it fetches page 1 of the ordinary list (isTop 0) and appends each record after the header as a
 * type-1 entry; load-more then fetches the following pages. Both requests share pageNum and
 * featuredAdTypes. Ad change events from the EventBus either reload everything or patch matching
 * entries in place, relying on position 0 being the header.
 */
package com.tornerex.bazhou.ui.activities.ads;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdType;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.ads.AdsStaggeredGridAdapter;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类广告首页
 */
public class AdsHomeActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {

    /**
     * Next ordinary page to request. onLoad resets it to 1, and it advances only after a page that
     * returned records, so an empty page is asked for again on the next load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page-1 entries: the header at index 0 followed by the first page's items. getListData hands
     * the whole list to the adapter when pageNum is 1; later pages bypass it.
     */
    private List<FeaturedAdType> featuredAdTypes = new ArrayList<>();
    @BindView(R.id.can_content_view)
    RecyclerView adsCardList;
    private AdsStaggeredGridAdapter adsStaggeredGridAdapter;
    @BindView(R.id.common_refresh)
    CanRefreshLayout refreshLayout;
    CustomFontTextView tvBannerTitle;
    /**
     * isTop value sent by getListData; it stays 0 here, while onLoad sends 1 for the header
     * request.
     */
    private int isTop = 0;

    /**
     * Unregisters before the base teardown so handlerAdEntity stops receiving events for a screen
     * that is going away.
     */
    @Override
    protected void onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Binds the layout and toolbar through the base helper; AdsHomeActivity_ViewBinding fills
     * adsCardList and refreshLayout, which onCreate then uses.
     */
    @Override
    protected void initInject() {
        initButterknifeBiner(R.layout.activity_ads_home, R.id.toolbar_type_1);
        initClass();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getResources().getString(R.string.featured_ad));
        initClassList();
        initAdsCard();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshEnabled(true);//下拉刷新是否可用
        refreshLayout.setLoadMoreEnabled(true);//上拉加载是否可用
        // Starts the first load through onRefresh, so the list fills without a manual pull.
        refreshLayout.autoRefresh();
    }

    private void initClass(){

    }

    private void initClassList() {
    }

    private void initBanner() {
    }

    /**
     * Turns change animations off so that notifyItemChanged, used by handlerAdEntity, redraws a
     * card without a fade. The two vertical columns use GAP_HANDLING_NONE so the layout does not
     * reshuffle items to close gaps.
     */
    @SuppressWarnings("rawtypes")
    private void initAdsCard() {
        // 修复使用RecyclerView闪烁现象
        RecyclerView.ItemAnimator animator = adsCardList.getItemAnimator();
        if (animator != null) {
            // 取消动画
            animator.setChangeDuration(0);
        }
        // setSupportsChangeAnimations exists only on SimpleItemAnimator and its subclasses, hence
        // the type checks before each cast.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) adsCardList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) adsCardList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置间隙策略
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        adsCardList.setLayoutManager(staggeredGridLayoutManager);
        adsStaggeredGridAdapter = new AdsStaggeredGridAdapter(this);
        adsStaggeredGridAdapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View view, View convertView, int position) {
                // A clicked entry is read through getItem(), the single ad it wraps, which is then
                // tracked and opened. The header row (type 0) wraps none: a click on it opens nothing.
                FeaturedAdType featuredAdType = (FeaturedAdType) adsStaggeredGridAdapter.getItem(position);
                if (featuredAdType.getType() == 0) return;
                FeaturedAdItem featuredAdItem = featuredAdType.getItem();
                openAdsItem(featuredAdItem);
            }
        });

        adsCardList.setAdapter(adsStaggeredGridAdapter);
    }

    /**
     * Full reload: resets paging, empties the adapter and posts page 1 of released pinned ads as a
     * JSON body. The result becomes the header, and onEnd chains into getListData, so the ordinary
     * list is requested only after this request ends.
     */
    private void onLoad() {
        // This must be 1 before getListData runs from onEnd, because page 1 is the case that
        // rebuilds the list from featuredAdTypes instead of appending to it.
        pageNum = 1;
        adsStaggeredGridAdapter.clean();
        Map<String, Object> map = new HashMap<>();
        map.put("isTop", 1);
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("releaseStatus", 1);
        String mapJson = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapJson);
        NetUtils.getNetAdapter().getFeaturedAd(getOwnerName(),requestBody, new AbsNetCallBack<ListObject<FeaturedAdBean>>(ListObject.class) {

            @Override
            public void onSuc(ListObject<FeaturedAdBean> result) {
                // With null data an empty header replaces the old entries, as on failure, before
                // the page-1 load from onEnd appends to it.
                if (null != result.getData()) {
                    // The header holds every pinned record as a list (setItems), whereas type-1
                    // entries hold one item each (setItem).
                    FeaturedAdType featuredAdType = new FeaturedAdType();
                    featuredAdType.setType(0);
                    featuredAdType.setItems(result.getData().getRecords());
                    adsStaggeredGridAdapter.clean();
                    featuredAdTypes.clear();
                    featuredAdTypes.add(featuredAdType);
                } else {
                    FeaturedAdType featuredAdType = new FeaturedAdType();
                    featuredAdType.setType(0);
                    featuredAdType.setItems(new ArrayList<>());
                    featuredAdTypes.clear();
                    featuredAdTypes.add(featuredAdType);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                getListData();
            }

            @Override
            public void onError(Throwable error, String msg) {
                super.onError(error, msg);
                // An empty header still occupies position 0, which the click handler and
                // handlerAdEntity depend on.
                FeaturedAdType featuredAdType = new FeaturedAdType();
                featuredAdType.setType(0);
                featuredAdType.setItems(new ArrayList<>());
                adsStaggeredGridAdapter.clean();
                featuredAdTypes.clear();
                featuredAdTypes.add(featuredAdType);
            }
        });
    }

    /**
     * Logs a click event named after the ad's title with page and position labels, then opens the
     * detail screen. parameterSec is a copy, so parameters keeps only its two pairs.
     */
    private void openAdsItem(FeaturedAdItem featuredAdItem) {
        List<Pair<String, String>> parameters = new ArrayList<>();
        parameters.add(new Pair<>("页面", "特色广告"));
        parameters.add(new Pair<>("位置", "广告列表"));
        List<Pair<String, String>> parameterSec = new ArrayList<>(parameters);
        parameterSec.add(new Pair<>("行为类型", "点击"));
        Utils.trackEvent(this, featuredAdItem.getTitle(), parameterSec);

        Utils.openAdsDetail(this, featuredAdItem);
    }

    /**
     * Opens CommentAdsActivity for a channel; the FocusColumn under ACTIVITY_DATA is what that
     * activity reads to build its tabs.
     */
    private void gotoClass(FocusColumn channel) {
        Intent  intent = new Intent(this, CommentAdsActivity.class);
        intent.putExtra("activity_tittle", channel.getChannelName());
        intent.putExtra("ACTIVITY_DATA", channel);
        startActivity(intent);
    }


    @Override
    public void onRefresh() {
        onLoad();
    }

    /**
     * Fetches the page at the current pageNum. For example, after a refresh whose first page held
     * 10 records, this asks for current 2 and appends the result.
     */
    @Override
    public void onLoadMore() {
        getListData();
    }


    /**
     * Fetches one page of released ordinary ads and wraps each record as a type-1 entry. On page 1
     * the entries go after the header in featuredAdTypes, and the whole list is set on the
     * adapter; later pages are appended with addDatas. Null data changes nothing.
     */
    private void getListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("isTop", isTop);
        map.put("releaseStatus", 1);
        String mapJson = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mapJson);
        NetUtils.getNetAdapter().getFeaturedAd(getOwnerName(),requestBody, new AbsNetCallBack<ListObject<FeaturedAdBean>>(ListObject.class) {

            @Override
            public void onSuc(ListObject<FeaturedAdBean> result) {
                if (null != result.getData()) {

                    if (ListUtils.isListValued(result.getData().getRecords())) {
                        List<FeaturedAdType> featuredAdTypeList = new ArrayList<>();

                        for (FeaturedAdItem featuredAdItem : result.getData().getRecords()) {
                            FeaturedAdType featuredAdType = new FeaturedAdType();
                            featuredAdType.setType(1);
                            featuredAdType.setItem(featuredAdItem);
                            if (pageNum == 1) {

                                featuredAdTypes.add(featuredAdType);
                            } else {
                                featuredAdTypeList.add(featuredAdType);
                            }
                        }

                        if (pageNum == 1) {
                            adsStaggeredGridAdapter.setData(featuredAdTypes);
                        } else {
                            adsStaggeredGridAdapter.addDatas(featuredAdTypeList);
                        }

                        // For example, page 1 with 10 records leaves featuredAdTypes at 11 entries
                        // (header plus 10) and pageNum at 2.
                        pageNum++;
                    } else {
                        // With no ordinary records on page 1, the adapter still receives
                        // featuredAdTypes, so the header from onLoad shows alone.
                        if (pageNum == 1) {
                            adsStaggeredGridAdapter.setData(featuredAdTypes);
                        }
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are closed because this request serves pull-to-refresh, via
                // onLoad, and load-more alike.
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }
        });
    }

    /**
     * Runs on the main thread because it touches the adapter. ADD and UPDATE_STATUS reload the
     * whole list. Other types are patched in place by ad id: first inside the header's list at
     * position 0, then against each single-item entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity adUpdataEntity) {

        if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.ADD) {
            onLoad();
        } else if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.UPDATE_STATUS) {
            onLoad();
        } else {
            for (int i = 0; i < adsStaggeredGridAdapter.getItemCount(); i++) {

                if (i == 0) {
                    /**
                     * 推荐
                     */
                    for (int y = 0; y < adsStaggeredGridAdapter.getItem(0).getItems().size(); y++) {
                        // A match inside the header is replaced or removed in the header's own
                        // list, and the whole header is then redrawn as one entry with
                        // notifyItemChanged(0).
                        if (adsStaggeredGridAdapter.getItem(0).getItems().get(y).getId() == adUpdataEntity.getFeaturedAdItem().getId()) {

                            switch (adUpdataEntity.getType()) {
                                case UPDATE:
                                    adsStaggeredGridAdapter.getItem(0).getItems().set(y, adUpdataEntity.getFeaturedAdItem());
                                    break;
                                case UPDATE_STATUS:

                                    adsStaggeredGridAdapter.getItem(0).getItems().get(y).setReleaseStatus(adUpdataEntity.getFeaturedAdItem().getReleaseStatus());
                                    break;
                                case DELETE:
                                    adsStaggeredGridAdapter.getItem(0).getItems().remove(y);
                                    break;
                                default:
                                    break;

                            }
                            adsStaggeredGridAdapter.notifyItemChanged(0);
                        }
                    }
                } else {
                    /**
                     * 其他
                     */
                    if (adsStaggeredGridAdapter.getItem(i).getItem().getId() == adUpdataEntity.getFeaturedAdItem().getId()) {

                        // For a single-item entry, UPDATE replaces the wrapped ad and redraws that
                        // row, and DELETE removes the row through the adapter.
                        switch (adUpdataEntity.getType()) {
                            case UPDATE:
                                adsStaggeredGridAdapter.getData().get(i).setItem(adUpdataEntity.getFeaturedAdItem());
                                adsStaggeredGridAdapter.notifyItemChanged(i);
                                break;
                            case UPDATE_STATUS:

                                adsStaggeredGridAdapter.getItem(i).getItem().setReleaseStatus(adUpdataEntity.getFeaturedAdItem().getReleaseStatus());
                                break;
                            case DELETE:
                                adsStaggeredGridAdapter.removeByPostion(i);
                                break;
                            default:
                                break;

                        }
                    }
                }
            }
        }
    }
}
