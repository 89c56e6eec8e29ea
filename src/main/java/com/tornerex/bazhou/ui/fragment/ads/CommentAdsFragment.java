/*
 * Shows one channel of listings in a pull-to-refresh list: ads for food, housing and scenic
 * channels, or a shop directory with a letter index for the roster channel, chosen from the
 * FocusColumn argument. initViews must run first, because it fixes advertType, type, the layout
 * manager and the adapter that every later method uses. Refreshes reset pageNum and call getData,
 * which posts a JSON body and appends each non-empty page to the adapter. Changes come back
 * through EventBus: search keys trigger a new refresh, and AdUpdataEntity events, including those
 * this fragment posts after publish, unpublish or delete succeed, patch the rows that match this
 * list.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.EventMessage;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.beans.featuredad.ShopBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.ads.CommentAdsAdapter;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.ui.widget.SlideBar;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

/**
 *  评论类（房屋、美食、观光）
 */

public class CommentAdsFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener, OnItemInternalClick {
    /**
     * Bound by ButterKnife; null until the view is bound, so every method that touches views
     * assumes initViews has already run.
     */
    @BindView(R.id.can_content_view)
    protected RecyclerView recyclerView;
    @BindView(R.id.news_list_refresh)
    protected CanRefreshLayout refreshLayout;

    /**
     * Created in initViews only when the arguments carry a FocusColumn; refresh, event and click
     * handlers call it directly.
     */
    private CommentAdsAdapter commentAdsAdapter;

    /**
     * Title filter set by search events; an empty key means no "title" field is sent.
     */
    private String searchKey = "";

    /*是否是我的信息*/
    private boolean isMyData;
    /**
     * Handed to the adapter at construction; rows are added and removed through the adapter rather
     * than through this field.
     */
    private List<Serializable> adsList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int pageNum = 1;

    /*分页*/
    private int pageSize = 10;
    /**
     * Channel descriptor read from the "ADS_INFO" argument; its channel type selects every branch
     * in initViews.
     */
    private FocusColumn focusColumn;
    /**
     * Sent as "advertType" and compared with incoming event items: 2 food, 1 house, 3 scenic, 4
     * roster, and 0 for any other channel.
     */
    private int advertType;
    /**
     * Holds the most recent delete confirmation dialog.
     */
    private ShowDiaFragment showDiaFragment;

    /**
     * Sub-channel value sent as "type", or -1 when the list is loaded by the logged-in user's id
     * instead; the roster channel never sets it.
     */
    private int type;
    @BindView(R.id.slide_bar)
    SlideBar slideBar;
    @BindView(R.id.line)
    View line;
    /**
     * Registration happens in the constructor and is undone in onDestroyView, so events are
     * received only between those two points.
     */
    private EventBus eventBus = EventBus.getDefault();

    public CommentAdsFragment() {
        if (eventBus != null) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }

    }

    /**
     * Set just before a slide-bar jump so the next onScrolled call skips its letter sync and does
     * not overwrite the letter the user touched.
     */
    private boolean isSetPos;

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pagination starts disabled, so pulling down to refresh is the only list gesture
        // available at first.
        refreshLayout.setLoadMoreEnabled(false);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable focusColumn_ = arguments.getSerializable("ADS_INFO");
            LogUtil.e("????" + (focusColumn_ == null ? "null" : focusColumn_.toString()));

            // A missing or wrongly typed argument leaves the fragment with no layout manager and
            // no adapter.
            if (focusColumn_ instanceof FocusColumn) {
                focusColumn = (FocusColumn) focusColumn_;

                RecyclerView.LayoutManager mLayoutManager = null;
                // Any channel type not listed leaves mLayoutManager null, so none is set below,
                // and advertType stays 0.
                switch (focusColumn.getChannelType()) {
                    case "classFood":
                        advertType = 2;
                        type = focusColumn.getSubChannelType();
                        // Sub-channel 6 maps to -1 here, which makes getData request by user id;
                        // the housing branch maps 4 and the scenic branch maps 6 the same way.
                        if (type == 6) {
                            type = -1;
                        }
                        slideBar.setVisibility(View.GONE);

                        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

                        break;
                    case "classHouse":
                        advertType = 1;
                        type = focusColumn.getSubChannelType();
                        if (type == 4) {
                            type = -1;
                        }
                        slideBar.setVisibility(View.GONE);
                        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff6f6f6));
                        // Housing rows use a two-column grid, scenic rows a two-column staggered
                        // grid, food and roster rows a single column.
                        mLayoutManager = new GridLayoutManager(getContext(), 2);
                        break;
                    case "classScenic":
                        advertType = 3;
                        type = focusColumn.getSubChannelType();
                        if (type == 6) {
                            type = -1;
                        }
                        recyclerView.setBackgroundColor(getContext().getResources().getColor(R.color.color_fff6f6f6));

                        slideBar.setVisibility(View.GONE);
                        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        break;
                    case "classRoster":
                        advertType = 4;
                        line.setVisibility(View.VISIBLE);
                        mLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                        // Keeps the slide bar in step with scrolling: the first fully visible shop
                        // row sets the checked letter.
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                if (isSetPos) {
                                    isSetPos = false;
                                } else {

                                    //如果是黄,联系人
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    Serializable item = commentAdsAdapter.getItem(layoutManager.findFirstCompletelyVisibleItemPosition());
                                    if (item instanceof ShopBean) {
                                        ShopBean shop = (ShopBean) item;
                                        // A shop without a pinyin letter leaves the current
                                        // selection unchanged.
                                        if (StringUtil.isEmpty(shop.getPinyin())) {
                                            return;
                                        }
                                        // The comparison ignores case, so a row with "v" does not
                                        // reset a bar already showing "V".
                                        if (!shop.getPinyin().equalsIgnoreCase(slideBar.getSelectLetter())) {
                                            slideBar.setCheckedLetter(shop.getPinyin());
                                        }
                                    }
                                }
                            }
                        });
                        slideBar.setVisibility(View.VISIBLE);
                        initSlideBar();
                        break;
                }
                if (mLayoutManager != null) {
                    recyclerView.setLayoutManager(mLayoutManager);
                }
                // The adapter is given the channel type string along with the shared list.
                commentAdsAdapter = new CommentAdsAdapter(getContext(), adsList, focusColumn.getChannelType());
                commentAdsAdapter.setItemInternalClick(this);
                recyclerView.setAdapter(commentAdsAdapter);
                // Delete first asks for confirmation, while push and out send releaseStatus 1 and
                // 0 straight away.
                commentAdsAdapter.setHolderClick(new CommentAdsAdapter.IHolderClick() {
                    @Override
                    public void onDelete(FeaturedAdItem adItem, int pos) {
                        showDeleteConfirmDialog(adItem);
                    }

                    @Override
                    public void onPush(FeaturedAdItem adItem, int pos) {
                        pushOrOut(adItem, 1);
                    }

                    @Override
                    public void onOut(FeaturedAdItem adItem, int pos) {
                        pushOrOut(adItem, 0);
                    }
                });
            }
        }
    }

    @Override
    protected boolean onFragmentShow(boolean lazyLoad, boolean isFirst) {
        // Loading starts only when the base class reports lazyLoad; autoRefresh is the same entry
        // the search handler uses.
        if (lazyLoad)
            refreshLayout.autoRefresh();
        return super.onFragmentShow(lazyLoad, isFirst);
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_news_list;
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 and clearing first means a refresh always replaces the list instead
        // of appending to it.
        pageNum = 1;
        commentAdsAdapter.clean();
        getData();
    }

    @Override
    public void onLoadMore() {
        // When a refresh is already running, the load-more indicator is stopped, but a request is
        // still made.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        }
        getData();

    }

    /*网络获取数据*/
    private void getData() {
        // The roster channel uses the shop endpoint and its own parameters; nothing below applies
        // to it.
        if (advertType == 4) {
            getShopFind();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("advertType", advertType);
        // A regular sub-channel list asks for its type and releaseStatus 1, for example
        // {"current":1,"size":10,"advertType":2,"type":3,"releaseStatus":1}; the -1 list sends
        // userId instead and no releaseStatus.
        if (type != -1) {
            params.put("type", type);
            params.put("releaseStatus", 1);
        } else {
            // Without a logged-in user nothing is requested and both indicators are stopped.
            if (UserManager.getInstance().getUser() == null) {
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
                return;
            }
            params.put("userId", UserManager.getInstance().getUser().getUserId());
        }
        // The title filter is added to either kind of request whenever a search key is set.
        if (!StringUtil.isEmpty(searchKey)) {
            params.put("title", searchKey);
        }
        // Gson writes the map as a JSON object, which is sent with a UTF-8 JSON media type.
        String paramsStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
        NetUtils.getNetAdapter().getFeaturedAd(getOwnerName(), body, new AbsNetCallBack<ListObject<FeaturedAdBean>>(FeaturedAdBean.class) {
            @Override
            public void onSuc(ListObject<FeaturedAdBean> featuredAdBeanListObject) {

                // An empty or missing records list changes nothing, so pageNum stays put and the
                // next load asks for the same page again.
                if (ListUtils.isListValued(featuredAdBeanListObject.getData().getRecords())) {
                    // Clearing again on page 1 keeps the response for the first page from being
                    // added after any rows that are still present.
                    if (pageNum == 1) {
                        commentAdsAdapter.clean();
                    }
                    for (FeaturedAdItem item : featuredAdBeanListObject.getData().getRecords()) {
                        commentAdsAdapter.addData(item);
                    }
                    // Example: the first refresh loads 10 records with pageNum 1, then pageNum
                    // becomes 2 for the next load.
                    pageNum++;
                }

            }

            @Override
            public void onEnd() {
                // Both indicators are stopped here, whichever of refresh or load-more started the
                // request.
                super.onEnd();
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }
        });
    }

    private void getShopFind() {
        // For later pages the indicators are stopped before the request as well as in onEnd.
        if (pageNum > 1) {
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        // The shop request sends "status" 0 and never a user id or a type.
        params.put("status", 0);
        if (!StringUtil.isEmpty(searchKey)) {
            params.put("title", searchKey);
        }
        String paramsStr = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
        // Here the response's data is the shop list itself, while ad responses wrap theirs in a
        // records field.
        NetUtils.getNetAdapter().getShopFind(getOwnerName(), body, new AbsNetCallBack<ListObject<List<ShopBean>>>(ListObject.class) {
            @Override
            public void onSuc(ListObject<List<ShopBean>> shopPage) {

                if (ListUtils.isListValued(shopPage.getData())) {
                    if (pageNum == 1) {
                        commentAdsAdapter.clean();
                    }
                    for (ShopBean item : shopPage.getData()) {
                        commentAdsAdapter.addData(item);
                    }
                    pageNum++;
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                refreshLayout.refreshComplete();
                refreshLayout.loadMoreComplete();
            }
        });
    }

    private void addTestData(List<ShopBean> data) {
        ShopBean i = new ShopBean();
        i.setPinyin("#");
        i.setTitle("#张三");
        i.setPhone("1234578910");
        data.add(0, i);
        ShopBean j = new ShopBean();
        j.setPinyin("V");
        j.setTitle("V张三");
        j.setPhone("1234578910");
        data.add(j);

        ShopBean j1 = new ShopBean();
        j1.setPinyin("V");
        j1.setTitle("V张三");
        j1.setPhone("1234578910");
        data.add(j1);
        ShopBean j2 = new ShopBean();
        j2.setPinyin("X");
        j2.setTitle("x张三");
        j2.setPhone("1234578910");
        data.add(j2);
        ShopBean j3 = new ShopBean();
        j3.setPinyin("X");
        j3.setTitle("x张三");
        j3.setPhone("1234578910");
        data.add(j3);
        j = new ShopBean();
        j.setPinyin("Y");
        j.setTitle("Y张三");
        j.setPhone("1234578910");
        data.add(j);
        j = new ShopBean();
        j.setPinyin("Y");
        j.setTitle("Y张三");
        j.setPhone("1234578910");
        data.add(j);
        j = new ShopBean();
        j.setPinyin("Z");
        j.setTitle("Z张三");
        j.setPhone("1234578910");
        data.add(j);
        j = new ShopBean();
        j.setPinyin("Z");
        j.setTitle("Z张三");
        j.setPhone("1234578910");
        data.add(j);
    }


    @Override
    public void onDestroyView() {
        // Clearing the listeners keeps the refresh layout from calling back into this fragment
        // once its view is gone.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout.setOnLoadMoreListener(null);
        }
        if (eventBus != null) {
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
        }


        super.onDestroyView();
    }

    /**
     * Sticky, so a search key posted before this fragment registered is still delivered on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        /*搜索*/
        if ("ADS_SEARCH_KEY".endsWith(message.getKey())) {

            // An empty key arriving while no key is set would only repeat the current list, so it
            // is ignored; the payload must be a String or the cast fails.
            if (searchKey.equals("") && ((String) (message.getMsg())).equals("")) {
                return;
            }
            searchKey = (String) message.getMsg();
            // Rows are cleared at once so old results are not shown while the new search loads.
            commentAdsAdapter.clean();
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onItemInternalClick(View parentView, View view, int position) {

        JLog.e("" + position);
        if (commentAdsAdapter != null) {
            Serializable item = commentAdsAdapter.getItem(position);
            // Only ad rows open a detail screen; shop rows do nothing on this click.
            if (item instanceof FeaturedAdItem) {
                FeaturedAdItem adItem = (FeaturedAdItem) item;
                Utils.openAdsDetail(getContext(), adItem);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 303 only redraws the existing rows; nothing is reloaded.
        if (requestCode == 303) {
            if (commentAdsAdapter != null) {
                commentAdsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Not sticky, unlike the search handler, so only updates posted while registered arrive. An
     * item matches this list when its advertType equals this one and its type equals this one or
     * this list is the -1 list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity adUpdataEntity) {
        FeaturedAdItem item = adUpdataEntity.getFeaturedAdItem();

        if (item == null) {
            return;
        }
        if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.ADD) {
            /*新增*/
            if (item != null) {
                // A new ad that matches triggers a full refresh from page 1 rather than a local
                // insert, so it appears in server order.
                if ((item.getType() == type || type == -1) && item.getAdvertType() == advertType) {
                    onRefresh();
                }
            }

        } else if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.UPDATE) {
            /*编辑*/
            if (item.getAdvertType() == advertType && (item.getType() == type || type == -1)) {
                // Edits swap the row with the matching id in place, in the -1 list too.
                for (int i = 0; i < commentAdsAdapter.getItemCount(); i++) {

                    if (commentAdsAdapter.getItem(i) instanceof FeaturedAdItem) {
                        FeaturedAdItem adItem = (FeaturedAdItem) commentAdsAdapter.getItem(i);
                        if (adItem.getId() == item.getId()) {
                            commentAdsAdapter.getData().set(i, item);
                            commentAdsAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }

            }

        } else if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.UPDATE_STATUS) {
            /*发布下架*/


            /*下架*/
            if (item.getReleaseStatus() == 0 && item.getAdvertType() == advertType && (item.getType() == type || type == -1)) {

                for (int i = 0; i < commentAdsAdapter.getItemCount(); i++) {

                    if (commentAdsAdapter.getItem(i) instanceof FeaturedAdItem) {
                        FeaturedAdItem adItem = (FeaturedAdItem) commentAdsAdapter.getItem(i);
                        if (adItem.getId() == item.getId()) {
                            if (type == -1) {
                                adItem.setReleaseStatus(item.getReleaseStatus());
                                commentAdsAdapter.notifyItemChanged(i);
                            } else {
                                commentAdsAdapter.removeByPostion(i);
                            }
                            break;
                        }
                    }
                }


            }

            /*发布*/
            if (item.getReleaseStatus() == 1 && item.getAdvertType() == advertType && (item.getType() == type || type == -1)) {

                // A published ad of this list's type may be missing from the rows, so the list is
                // reloaded; the -1 list already holds the row and only updates it.
                if (item.getType() == type) {
                    onRefresh();
                } else if (type == -1) {
                    for (int i = 0; i < commentAdsAdapter.getItemCount(); i++) {

                        if (commentAdsAdapter.getItem(i) instanceof FeaturedAdItem) {
                            FeaturedAdItem adItem = (FeaturedAdItem) commentAdsAdapter.getItem(i);
                            if (adItem.getId() == item.getId()) {
                                adItem.setReleaseStatus(item.getReleaseStatus());
                                commentAdsAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }


            }


        } else if (adUpdataEntity.getType() == AdUpdataEntity.TYPE.DELETE) {
            /*删*/
            if (item.getAdvertType() == advertType && (item.getType() == type || type == -1)) {
                // Deletion removes the first row with the same id from either kind of list; no
                // match leaves the list unchanged.
                for (int i = 0; i < commentAdsAdapter.getItemCount(); i++) {

                    if (commentAdsAdapter.getItem(i) instanceof FeaturedAdItem) {
                        FeaturedAdItem adItem = (FeaturedAdItem) commentAdsAdapter.getItem(i);
                        if (adItem.getId() == item.getId()) {
                            commentAdsAdapter.removeByPostion(i);
                            break;
                        }
                    }
                }

            }
        }

    }

    /**
     * 推送或者下架
     *
     * @param adItem
     * @param releaseStatus
     */
    private void pushOrOut(FeaturedAdItem adItem, int releaseStatus) {
        // The progress dialog opened here is closed in onEnd.
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        Map<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("id", adItem.getId());
        params.put("releaseStatus", releaseStatus);
        String paramsStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
        NetUtils.getNetAdapter().adUpdate(getOwnerName(), body, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
            @Override
            public void onSuc(FeaturedAdItem updatedAd) {
                toast(releaseStatus == 1 ? "发布成功" : "下架成功");
                // Rows are not changed directly: a minimal item with id, status, type and
                // advertType, the fields handlerAdEntity reads, is posted so every registered
                // list, this one included, updates itself.
                FeaturedAdItem item = new FeaturedAdItem();
                item.setId(adItem.getId());
                item.setReleaseStatus(releaseStatus);
                item.setType(adItem.getType());
                item.setAdvertType(adItem.getAdvertType());
                EventBus.getDefault().post(new AdUpdataEntity(AdUpdataEntity.TYPE.UPDATE_STATUS, item));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });

    }

    /**
     * 删除
     */
    private void delete(FeaturedAdItem adItem) {
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        Map<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("id", adItem.getId());
        // Requires a logged-in user, since the user id is read without a null check.
        params.put("userId", UserManager.getInstance().getUser().getUserId());
        String paramsStr = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsStr);
        NetUtils.getNetAdapter().adDelete(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object result) {
                toast("删除成功");
                // As with publishing, deletion reaches the list only through the posted DELETE
                // event, which handlerAdEntity matches by id, type and advertType.
                FeaturedAdItem item = new FeaturedAdItem();
                item.setId(adItem.getId());
                item.setType(adItem.getType());
                item.setAdvertType(adItem.getAdvertType());
                EventBus.getDefault().post(new AdUpdataEntity(AdUpdataEntity.TYPE.DELETE, item));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });

    }

    private void showDeleteConfirmDialog(FeaturedAdItem adItem) {
        showDiaFragment = new ShowDiaFragment();
        // delete runs only from this callback, so nothing is sent until the dialog reports back.
        showDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(BaseDialogFragment dialogFragment, Message msg) {
                delete(adItem);

            }
        });
        // The value 3 passed to setType is what the dialog receives.
        showDiaFragment.setType(3);
        showDiaFragment.show(getActivity().getSupportFragmentManager(), getOwnerName());
    }


    private void initSlideBar() {
        // These letters are what the bar can show and select; "#" comes first and is checked at
        // start.
        final List<String> letterArray = new ArrayList<>(Arrays.asList("#", "A", "B", "C", "D",
                "E", "F", "G", "H", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
                "T", "U", "V", "W", "X", "Y", "Z"));
        slideBar.setFirstLetters(letterArray);
        slideBar.setCheckedLetter(letterArray.get(0));
        slideBar.setFirstListener(new SlideBar.OnTouchFirstListener() {
            @Override
            public void onTouch(String letter, float yPerent) {
                // Scans rows in order and jumps to the first shop whose pinyin equals the touched
                // letter, ignoring case. Example: rows "#", "V", "V", "X" and a touch on "V" give
                // i = 1; a letter with no shop causes no scroll.
                for (int i = 0; i < commentAdsAdapter.getItemCount(); i++) {
                    Serializable item = commentAdsAdapter.getItem(i);
                    if (item instanceof ShopBean) {
                        ShopBean shop = (ShopBean) item;
                        if (StringUtil.isEmpty(shop.getPinyin())) {
                            continue;
                        }
                        if (shop.getPinyin().equalsIgnoreCase(letter)) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            // Set before scrolling so the onScrolled call this scroll causes is
                            // skipped once and leaves the touched letter checked.
                            isSetPos = true;
                            // An offset of 0 puts the matching row at the top of the list.
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onRelease() {

            }
        });
    }

}
