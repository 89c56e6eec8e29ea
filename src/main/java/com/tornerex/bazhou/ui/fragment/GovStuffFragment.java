/*
 * Shows a pull-to-refresh list of government institutions for one channel, marks the ones the
 * logged-in user subscribes to, and lets the user open an item or toggle a subscription. Every
 * refresh goes through onRefresh to getGovList. Its success handler calls getsubcribeList, which
 * fetches the user's subscriptions, flags matching items with compareSubscribe, copies them into
 * allData and calls bindData to sort subscribed items first and hand them to the adapter. The
 * callbacks share the fields all_data, allData, all_subscribeList, token and userId, so getGovList
 * resets them first. Clicks go through newsItemClick, and getSubscribeStateChange flips one
 * subscription and re-sorts govList in place.
 */
package com.tornerex.bazhou.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomLinearLayout;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.beans.FCityState;
import com.tornerex.bazhou.beans.FScribeState;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.GovBean;
import com.tornerex.bazhou.beans.GovItemBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.ObjEvent;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.http.ParamsEditor;
import com.tornerex.bazhou.ui.activities.GovDetailActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.adapter.GovStuffAdapter;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GovStuffFragment extends ColumnBaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.IScrollView {
    @BindView(R.id.city_state_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.city_news_list)
    protected RecyclerView news_list;
    @BindView(R.id.can_content_view)
    protected CustomLinearLayout detail;
    private GovStuffAdapter govAdapter;
    private int currentNews = 0;
    private int pageAll = 0;
    private LinearLayoutManager manager;
    /**
     * Node id read from the "channelId" argument and sent as nodeId in both the list request and
     * the subscription request; it stays null when the fragment has no arguments.
     */
    String channelId;
    /**
     * Sorted list last handed to the adapter; getSubscribeStateChange edits its items and replaces
     * it with a re-sorted copy.
     */
    private List<GovItemBean> govList;
    private String newsUrl;
    /**
     * City-level column read from Cache in initViews; getCountryGovList does nothing while it is
     * null.
     */
    private FocusColumn country;

    /**
     * Scratch state for the last request; each toggle or subscription fetch overwrites it, which
     * is why the toggle callback works from final copies instead.
     */
    private boolean isSubscribe;
    private String token, userId;
    private int types;
    private String institutionId;
    /**
     * Both request codes lead to a refresh in onActivityResult, whatever the result code.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_LOGIN_CODE = 101;
    /**
     * Responses of the current refresh (channel list and city list); getGovList nulls both before
     * it starts a request.
     */
    GovBean all_Country_data,all_data;
    /**
     * Subscriptions returned by getUserOrganList, compared by institutionId against the listed
     * items.
     */
    List<FCityState> all_subscribeList = new ArrayList<>();
    List<FCityState> all_country_subscribeList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gov_stuff, container, false);
        ButterKnife.bind(this, view);
        // The guard is needed because registering the same subscriber twice makes EventBus throw,
        // and onDestroyView unregisters so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off because each refresh fetches the whole list with no paging.
        refreshLayout.setLoadMoreEnabled(false);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        news_list.setItemAnimator(new DefaultItemAnimator());
        news_list.setLayoutManager(manager);
        // The refresh listener is set above before this call, so the refresh triggered here
        // reaches onRefresh.
        refreshLayout.autoRefresh();
        // Makes this fragment the IScrollView that detail asks through canScrollUp and
        // canScrollDown.
        detail.setiScrollView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The empty-string default covers a bundle without the key; when there is no bundle at
            // all, channelId stays null.
            channelId = bundle.getString("channelId", "");
        }
        country = Cache.getInstance().getCountry();

    }


    @Override
    public void onRefresh() {
        getGovList();
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible a full refresh starts, in addition to the auto
        // refresh from initViews, so two refreshes can run at the same time.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    //政务新闻列表
    private void getGovList() {
        HashMap<String, Object> params = new HashMap<>();
        //站点编号
        params.put("siteNumber", "405");
        params.put("nodeId", channelId);
        // Reset before the request so that rows and subscriptions from an earlier refresh don't
        // mix into this one.
        allData.clear();
        all_Country_data = null;
        all_data=null;
        all_subscribeList.clear();
        all_country_subscribeList.clear();
        NetUtils.getNetAdapter().getGovList(getOwnerName(), params, new AbsNetCallBack<GovBean>(GovBean.class) {
            @Override
            public void onSuc(GovBean datas) {
                if (datas != null) {
                    all_data=datas;
                }
                // Emptied again right before getsubcribeList adds the fresh subscriptions to it.
                all_subscribeList.clear();
                // With a null or empty list no subscription request is made and bindData is not
                // called, so the adapter keeps the rows it already shows.
                if (datas != null && datas.getDataList() != null && datas.getDataList().size() > 0) {
                    getsubcribeList();
                }

            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
            }
            @Override
            public void onEnd() {
                super.onEnd();
                // Stops the spinner when the list request ends, not when the subscription request
                // that follows it ends.
                onNetFinish();
            }
        });
    }

    //市政务新闻列表
    private void getCountryGovList(){
        // Same flow as getGovList but for the cached city column: the response goes to
        // all_Country_data and the chain continues in getCountrySubcribeList.
        if (country != null){
            HashMap<String, Object> params1 = new HashMap<>();
            //站点编号
            params1.put("siteNumber", "405");
            params1.put("nodeId", country.getChannelId());
            NetUtils.getNetAdapter().getGovList(getOwnerName(), params1, new AbsNetCallBack<GovBean>(GovBean.class) {
                @Override
                public void onSuc(GovBean datas) {
                    if (datas != null) {
                        all_Country_data=datas;
                    }

                    all_country_subscribeList.clear();
                    if (datas != null && datas.getDataList() != null && datas.getDataList().size() > 0) {
                        getCountrySubcribeList();
                    }

                }

                @Override
                public void onError(Throwable throwable, String errorMsg) {
                    super.onError(throwable, errorMsg);
                }
                @Override
                public void onEnd() {
                    super.onEnd();
                    onNetFinish();
                }

            });
        }

    }


    /**
     * Toggles one institution's subscription: type 1 asks to subscribe and type 2 to unsubscribe,
     * chosen from the item's current flag. A logged-out user is sent to LoginActivity instead, and
     * the return from that screen triggers a refresh.
     */
    private void getSubscribeStateChange(final GovItemBean cityState){
        if (cityState == null)
            return;
        if (UserManager.getInstance().isLogin()){
            FUsers fUser = UserManager.getInstance().getUser();
            token = fUser.getToken();
            userId = fUser.getUserId();
            isSubscribe = cityState.isSubscibe();
            institutionId = cityState.getInstitutionId();
            if (isSubscribe){
                types = 2;
            }else
                types = 1;
            // Final copies for the callback, because another click may overwrite the types and
            // isSubscribe fields before the response arrives. Example: a subscribed item gives
            // reqType 2 and newState false.
            final int reqType = types;
            final boolean newState = !isSubscribe;
            ParamsEditor paramsEditor=new ParamsEditor();
            paramsEditor.put("institutionId",institutionId);
            paramsEditor.put("type",types);
            paramsEditor.put("userId",userId);
            // The parameters are encrypted with the user's token before they are sent.
            NetUtils.getNetAdapter().getSubscribeState(getOwnerName(), paramsEditor.getEncryptedParams(token),new AbsNetCallBack<FScribeState>(FScribeState.class) {
                        @Override
                        public void onSuc(FScribeState fsCribeState) {
                            isSubscribe = newState;
                            // Matching is by institutionId, not by object, so every entry for that
                            // institution is updated. type becomes 1 on subscribe and 0 on
                            // unsubscribe, the same values compareSubscribe uses.
                            for (int i=0;i<govList.size();i++){
                                if (cityState.getInstitutionId().equals(govList.get(i).getInstitutionId())){
                                    govList.get(i).setSubscibe(newState);
                                    if (reqType == 1) //订阅成功
                                        govList.get(i).setType(1);
                                    else if (reqType == 2)
                                        govList.get(i).setType(0);
                                }
                            }
                            // Re-sorting moves a newly subscribed item into the top group and an
                            // unsubscribed one into the lower group.
                            govList= sortList(govList);
                            govAdapter.setData(govList);

                        }

                        @Override
                        public void onError(Throwable throwable, String errorMsg) {
                            super.onError(throwable, errorMsg);
                            JLog.e("====error=" + errorMsg);
                            GovStuffFragment.this.toast(errorMsg);
                        }

                    }
            );
        }else{
            Intent intent=new Intent(getContext(), LoginActivity.class);
            startActivityForResult(intent,REQUEST_LOGIN_CODE);
        }
    }


    /**
     * Called from the onEnd of both list requests; the isRefreshing check turns the second call
     * into a no-op.
     */
    private synchronized void onNetFinish() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from GovDetailActivity refreshes without looking at resultCode, and so does
        // the return from login, even when the user backs out.
        if (requestCode == REQUEST_CODE) {
            //刷新
            onRefresh();
        }
        if (requestCode == REQUEST_LOGIN_CODE)
            onRefresh();
    }

    @Override
    public boolean canScrollUp(MotionEvent ev) {
        // A direction of -1 asks whether the list can still scroll toward its top, so this is
        // false when the first row is fully shown.
        boolean isScrollUp = ViewCompat.canScrollVertically(news_list, -1);
        JLog.e("ggag   " + isScrollUp);
        return isScrollUp;
    }

    @Override
    public boolean canScrollDown(MotionEvent ev) {
        // A direction of 1 asks whether the list can still scroll toward its bottom.
        boolean isScrollVertically = ViewCompat.canScrollVertically(news_list, 1);
        JLog.e("ggag   " + isScrollVertically);
        return isScrollVertically;
    }

    /**
     * City counterpart of getsubcribeList. When the user is logged out, compareSubscribe gets null
     * and changes nothing, token stays null, no request is sent and nothing is added to allData or
     * bound.
     */
    private void getCountrySubcribeList() {
        if (UserManager.getInstance().isLogin()){
            FUsers fUser = UserManager.getInstance().getUser();
            token = fUser.getToken();
            userId = fUser.getUserId();
        }else{
            token=null;
            userId=null;
            compareSubscribe(all_Country_data.getDataList(),null);
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            ParamsEditor paramsEditor = new ParamsEditor();
            paramsEditor.put("userId", userId);
            // country.getChannelId() must be a decimal integer string here, or Integer.valueOf
            // throws NumberFormatException.
            paramsEditor.put("nodeId",Integer.valueOf(country.getChannelId()));
            NetUtils.getNetAdapter().getUserOrganList(getOwnerName(), paramsEditor.getEncryptedParams(token),new AbsListNetCallback<FCityState>(ListTypeUtils.FCityState()) {
                @Override
                public void onSuc(List<FCityState> list) {
                    all_country_subscribeList.addAll(list);
                    compareSubscribe(all_Country_data.getDataList(),all_country_subscribeList);
                    // City items go into allData before channel items. Because sortList keeps the
                    // relative order, city items come first within each group. bindData runs only
                    // when the channel list is non-empty.
                    allData.addAll(all_Country_data.getDataList());
                    if (all_data!=null){
                        List<GovItemBean> dataList =all_data.getDataList();
                        if (dataList != null && dataList.size() > 0){
                            allData.addAll(dataList);
                            bindData();
                        }
                    }

                }
                @Override
                public void onError(Throwable throwable, String errorMsg) {
                    super.onError(throwable, errorMsg);
                }
            });
        }else {
            JLog.e("====你还没有登录");
        }
    }
    private void getsubcribeList() {
        // the list of this refresh: a refresh started meanwhile resets all_data
        final GovBean data = all_data;
        // token and userId are written to the fields, so the toggle path and the city path see the
        // values from the latest fetch.
        if (UserManager.getInstance().isLogin()){
            FUsers fUser = UserManager.getInstance().getUser();
            token = fUser.getToken();
            userId = fUser.getUserId();
        }else{
            token=null;
            userId=null;
            // With null, compareSubscribe leaves each item's subscribe flag as the server sent it,
            // and the else branch below then binds the items unchanged.
            compareSubscribe(all_data.getDataList(),null);
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            ParamsEditor paramsEditor = new ParamsEditor();
            paramsEditor.put("userId", userId);
            paramsEditor.put("nodeId", channelId);
            NetUtils.getNetAdapter().getUserOrganList(getOwnerName(), paramsEditor.getEncryptedParams(token),new AbsListNetCallback<FCityState>(ListTypeUtils.FCityState()) {
                @Override
                public void onSuc(List<FCityState> list) {
                    all_subscribeList.addAll(list);
                    compareSubscribe(data.getDataList(),all_subscribeList);
                    // Clearing here as well as at the start of the refresh means that when
                    // refreshes overlap, the last response to arrive decides the rows.
                    allData.clear();
                    allData.addAll(data.getDataList());
                    bindData();
                }
                @Override
                public void onError(Throwable throwable, String errorMsg) {
                    super.onError(throwable, errorMsg);
                    // If the subscription fetch fails, the items are still shown, with the flags
                    // they came with.
                    compareSubscribe(data.getDataList(),null);
                    allData.clear();
                    allData.addAll(data.getDataList());
                    bindData();

                }
            });
        }else {
            allData.clear();
            allData.addAll(all_data.getDataList());
            bindData();

        }

    }
    /**
     * Resets each item to unsubscribed (type 0), then marks it subscribed (type 1) if any entry in
     * list2 has the same institutionId, ignoring case. Example: items A, B, C with list2 {b} leave
     * only B subscribed. A null list2 leaves every item untouched.
     */
    private void compareSubscribe(List<GovItemBean> list1, List<FCityState> list2){
        if (list2 != null){
            for (int i=0;i<list1.size();i++){
                list1.get(i).setSubscibe(false);
                list1.get(i).setType(0);
                for (int j=0;j<list2.size();j++){
                    if (list1.get(i).getInstitutionId().equalsIgnoreCase(list2.get(j).getInstitutionId())){
                        list1.get(i).setSubscibe(true);
                        list1.get(i).setType(1);
                    }
                }
            }
        }
    }

    /**
     * Collects the items from the callbacks of one refresh. getGovList empties it at the start of
     * each refresh, and the channel items are put in afresh, so two overlapping refreshes (shown and
     * made visible at once) don't list an institution twice.
     */
    private ArrayList<GovItemBean> allData = new ArrayList<>();

    /**
     * sortList returns a new list, so govList never shares storage with allData. The first call
     * creates the adapter and attaches newsItemClick; later calls clean it and reload it.
     */
    private void bindData() {
        govList = sortList(allData);
        if (govAdapter == null) {
            govAdapter = new GovStuffAdapter(getContext(),
                    govList).setItemInternalClick(newsItemClick);

            news_list.setAdapter(govAdapter);
        } else {
            govAdapter.clean();
            govAdapter.setData(govList);
        }
        govAdapter.notifyDataSetChanged();
    }

    /**
     * Stable partition with subscribed items first, each group in its original order; the input
     * list is not changed. Example: [A no, B yes, C no, D yes] becomes [B, D, A, C].
     */
    private List<GovItemBean> sortList(List<GovItemBean> list){
        List<GovItemBean> yetList = new ArrayList<>();
        List<GovItemBean> noList = new ArrayList<>();
        List<GovItemBean> allLyst = new ArrayList<>();
        for (GovItemBean govItemBean : list){
            if (govItemBean.isSubscibe()){
                yetList.add(govItemBean);
            }else
                noList.add(govItemBean);

        }
        allLyst.addAll(yetList);
        allLyst.addAll(noList);
        return allLyst;
    }
    /**
     * Dispatches on the id of the clicked row container; each row keeps its bean in the tag under
     * adapter_item_data_key.
     */
    OnItemInternalClick newsItemClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View parentView, View view, int position) {
             switch (parentView.getId()) {
                case R.id.li_one:
                case R.id.li_two: {
                    NewsItem data;
                    if (view == null) {
                        data = (NewsItem) parentView.getTag(R.id.adapter_item_data_key);
                    } else {
                        data = (NewsItem) parentView.getTag(R.id.adapter_item_data_key);
                    }
                    // The page and column pairs go to SkipUtil as params, while the tracked event
                    // gets a copy with the action pair added.
                    ArrayList<Pair<String, String>> arrayList = new ArrayList<>();
                    arrayList.add(new Pair<String, String>("页面", "首页"));
                    arrayList.add(new Pair<String, String>("栏目", "政务"));

                    ArrayList<Pair<String, String>> arrayList1 = new ArrayList<>();
                    arrayList1.addAll(arrayList);
                    arrayList1.add(new Pair<String, String>("行为类型", "点击"));
                    GridsumWebDissector.getInstance().trackEvent(GovStuffFragment.this, "",
                            data.getNewsTitle(),
                            "", 200, arrayList1);
                    HashMap<String, String> params = new HashMap<>();
                    for (Pair<String, String> pair : arrayList) {
                        params.put(pair.first, pair.second);
                    }

                    if (data != null) {
                        SkipUtil.skipWithNewsItem(getContext(), data,params);
                    } else {
                        toast("数据错误");
                    }

                }
                break;
                case R.id.li_all:
                    GovItemBean govItem;
                    if (view == null) {
                        govItem = (GovItemBean) parentView.getTag(R.id.adapter_item_data_key);
                    } else {
                        govItem = (GovItemBean) parentView.getTag(R.id.adapter_item_data_key);
                    }

                    ArrayList<Pair<String, String>> arrayList = new ArrayList<>();
                    arrayList.add(new Pair<String, String>("页面", "首页"));
                    arrayList.add(new Pair<String, String>("栏目", "政务"));

                    ArrayList<Pair<String, String>> arrayList1 = new ArrayList<>();
                    arrayList1.addAll(arrayList);
                    arrayList1.add(new Pair<String, String>("行为类型", "点击"));
                    GridsumWebDissector.getInstance().trackEvent(GovStuffFragment.this, "",
                                    govItem.getInstitutionName(),
                                    "", 200, arrayList1);
                    // Opens the institution detail with the bean as an extra; REQUEST_CODE makes
                    // the return trigger a refresh.
                    Intent intent = new Intent(getActivity(), GovDetailActivity.class);
                    intent.putExtra("ex_data", govItem);
                    startActivityForResult(intent, REQUEST_CODE);
                    break;
                 case R.id.item_city_state_channel_status:
                     GovItemBean govItemBean;
                     if (view == null) {
                         govItemBean = (GovItemBean) parentView.getTag(R.id.adapter_item_data_key);
                     } else {
                         govItemBean = (GovItemBean) parentView.getTag(R.id.adapter_item_data_key);
                     }
                     // The request is sent before tracking, but the flag read below is still the
                     // old one, because getSubscribeStateChange changes it only in its success
                     // callback; the label therefore names the action the click asked for.
                     getSubscribeStateChange(govItemBean);
                     ArrayList<Pair<String, String>> arrayList2 = new ArrayList<>();
                     arrayList2.add(new Pair<String, String>("页面", "首页"));
                     arrayList2.add(new Pair<String, String>("栏目", "政务"));
                     arrayList2.add(new Pair<String, String>("位置", govItemBean.getInstitutionName()));
                     if (govItemBean.isSubscibe())
                         arrayList2.add(new Pair<String, String>("行为类型", "取消订阅"));
                     else arrayList2.add(new Pair<String, String>("行为类型","点击订阅"));
                     GridsumWebDissector.getInstance().trackEvent(getActivity(), "",
                                     govItemBean.getInstitutionName(),
                                     "", 200, arrayList2);
            }
        }
    };

    /**
     * Delivered on the main thread, where the refresh touches views; event types 1 and 2 both
     * refresh, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjEvent(ObjEvent objEvent) {
        if (objEvent.getType() == 1) {
            onRefresh();
        }
        if (objEvent.getType() == 2){
            onRefresh();
        }
    }
    @Override
    public void onDestroyView() {
        //结束订阅
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering before the view is torn down stops an event from starting a refresh
            // that would touch released views.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

}
