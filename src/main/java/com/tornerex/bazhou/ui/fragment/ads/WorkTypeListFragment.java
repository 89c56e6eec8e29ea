/*
 * Shows a paged, searchable list of job ads in a pull-to-refresh RecyclerView and keeps it in step
 * with job changes posted on EventBus. onViewCreated reads the type argument, wires the refresh
 * and load-more listeners and starts an automatic refresh. onRefresh resets the page counter and
 * calls getData, which posts a JSON filter built from the type and the search box and appends the
 * returned records. The two subscriber methods edit rows in place or trigger a refresh. They are
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.beans.featuredad.ListBean;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.adapter.ads.WorkTypedapter;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.entity.MyJobUpdataEntity;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkTypeListFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener{
    @BindView(R.id.search_key_ct)
     EditText searchKeyCt;
    @BindView(R.id.news_list_refresh)
     protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    RecyclerView recyclerView;
    /**
     * Selects the list variant: 0 filters on examineStatus, searches by jobName and reacts to
     * JobUpdataEntity; other values filter on isOpen, search by title and react to
     * MyJobUpdataEntity.
     */
    private int type=0;


    private ShowDiaFragment showDiaFragment;

    WorkTypedapter adapter;
    /**
     * The type goes into the arguments bundle rather than a field so that it survives the
     * framework re-creating the fragment; onViewCreated reads it back with 0 as the default.
     */
    public static WorkTypeListFragment newInstance(int type) {
        WorkTypeListFragment fragment = new WorkTypeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the adapter is built, because the adapter is constructed with this type.
        type=getArguments().getInt("type",0);
        // EventBus throws if the same subscriber registers twice, so a view re-created while still
        // registered must skip the call.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter=new WorkTypedapter(type);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // autoRefresh ends up in onRefresh, so the first page loads as soon as the view exists;
        // initClickLinear must follow the adapter's creation because it attaches listeners to it.
        refreshLayout.autoRefresh();
        initClickLinear();
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so that events stop reaching handlers that
        // use refreshLayout and the adapter once the view is gone.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_work_type_list;
    }
    @OnClick({R.id.search_action})
    public void onClick(View view) {
        if ( view.getId()==R.id.search_action){
            search();
        }
    }

    /**
     * Only starts a refresh; getData reads the keyword itself. An empty box is ignored here
     * because the text watcher already reloads the unfiltered list when the field is cleared.
     */
    public void search(){
        if (!StringUtil.isEmpty(searchKeyCt.getText().toString())){
            refreshLayout.autoRefresh();
        }
    }
    private void initClickLinear() {

        adapter.setOnItemClickLinear(new BaseAdapter.OnItemClickListener<JobBean>() {
            @Override
            public void itemClick(View itemView, JobBean item) {
                Utils.openAdsDetail(getActivity(),item);

            }
        });

        searchKeyCt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit that leaves the field empty, so deleting the last
                // character reloads the list without a keyword.
                if (searchKeyCt.getText().toString().equals("")){
                    refreshLayout.autoRefresh();
                }
            }
        });

        // Only call has behaviour; delete, push and out do nothing in this list.
        adapter.setItemButtomClick(new WorkTypedapter.onItemButtomClick() {
            @Override
            public void delete(int position) {

            }

            @Override
            public void call(String phone) {
                if (!StringUtil.isEmpty(phone)) {
                    showDialog(phone);

                }
            }

            @Override
            public void push(int position) {

            }

            @Override
            public void out(int position) {



            }
        });

    }

    /**
     * A new dialog is made on each tap. Whatever message the dialog sends back, the callback dials
     * the captured number.
     */
    private void showDialog(final String phone){
        showDiaFragment = new ShowDiaFragment();
        showDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message msg) {
                parseWhat(phone,getActivity());

            }
        });
        showDiaFragment.setType(4);
        showDiaFragment.show(getActivity().getSupportFragmentManager(),"dia_show_fragment");
    }

    private void parseWhat(String paramString, Activity paramContext) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // If no app can handle it, the user sees a toast instead of a crash.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paramString));
        try {
            paramContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            toast(R.string.failed_to_phone);
        }



    }

    /**
     * Next 1-based page to request. onRefresh resets it to 1, and it only advances after a page
     * comes back with records.
     */
    private int pageNum=1;
    private int pageSize=10;

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        Gson gson=new Gson();

        // Type 0 asks for examined jobs and other types ask for open ones; both also require
        // releaseStatus 1.
        if (type==0){
            map.put("examineStatus",1);
        }else {
            map.put("isOpen",1);
        }
        map.put("releaseStatus",1);
        // The server's jobType is one more than the fragment type, so type 0 requests jobType 1
        // and type 1 requests jobType 2.
        map.put("jobType",type+1);
        map.put("current",pageNum);
        map.put("size",pageSize);
        if (!StringUtil.isEmpty(searchKeyCt.getText().toString())){
            if (type==0){
                map.put("jobName",searchKeyCt.getText().toString());
            }else {
                map.put("title",searchKeyCt.getText().toString());
            }
        }

        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The same request serves both refresh and load-more; only pageNum tells them apart.
        NetUtils.getNetAdapter().jobList(getOwnerName(), requestBody, new AbsNetCallBack<ListObject<ListBean<JobBean>>>(ListObject.class) {
            @Override
            public void onSuc(ListObject<ListBean<JobBean>> listObjectListBean) {
                // An empty page leaves the list and pageNum untouched. For example, after pages 1
                // and 2 pageNum is 3; if page 3 is empty it stays 3, and the next load-more asks
                // for page 3 again.
                if (ListUtils.isListValued(listObjectListBean.getData().getRecords())){
                    // Page 1 replaces whatever rows are present instead of appending to them.
                    if (pageNum==1){
                        adapter.clean();
                    }
                    adapter.addDatas(listObjectListBean.getData().getRecords());
                    pageNum++;
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Both indicators are stopped because the callback does not know whether a
                // pull-down or a pull-up started the request.
                refreshLayout.loadMoreComplete();
                refreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onLoadMore() {
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting before the fetch makes getData request page 1.
        pageNum=1;
        adapter.clean();
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(JobUpdataEntity entity){

        // Type 1 lists take their updates from handlerMyWorkEntity instead.
        if (type==1)
        {
            return;
        }

        JobBean jobBean=entity.getJobBean();
        if (jobBean==null){
            return;
        }
        // jobType 2 is what a type-1 list requests, so those jobs belong to the other list.
        if (jobBean.getJobType()==2){
            return;
        }

        // The list only holds releaseStatus 1 jobs. A matched row whose new status is still 1 is
        // updated in place, and any other status removes it. An id that is not in the list is
        // ignored.
        if (entity.getType() == JobUpdataEntity.TYPE.UPDATE_STATUS) {

            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == jobBean.getId()) {
                    if (jobBean.getReleaseStatus()==1)
                    {
                        adapter.getData().get(i).setReleaseStatus(jobBean.getReleaseStatus());
                        adapter.updataItem(i);
                    }else {
                        adapter.removeByPostion(i);
                    }
                    return;
                }
            }
        }else if (entity.getType() == JobUpdataEntity.TYPE.DELETE){
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == jobBean.getId()) {
                    adapter.removeByPostion(i);
                    return;
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMyWorkEntity(MyJobUpdataEntity entity){
        if (type==0)
        {
            return;
        }

        JobBean jobBean=entity.getJobBean();

        if (jobBean==null){
            return;
        }

        //新增则刷新；更新时找到则更新或移除，未找到且公开则刷新
        if (entity.getType() == MyJobUpdataEntity.TYPE.ADD){
            // A new job's place in the server ordering is unknown, so the list is reloaded from
            // page 1.
            refreshLayout.autoRefresh();

        }else  if (entity.getType() == MyJobUpdataEntity.TYPE.UPDATE) {
            for (int i = 0; i < adapter.getItemCount(); i++) {

                if (adapter.getData().get(i).getId() == jobBean.getId()) {
                    // Open jobs stay and take the incoming bean; a job that is no longer open no
                    // longer matches the isOpen filter and is removed.
                    if (jobBean.getIsOpen()==1)
                    {
                        adapter.getData().get(i).setReleaseStatus(jobBean.getReleaseStatus());
                        adapter.getData().set(i, jobBean);
                        adapter.updataItem(i);
                    }else {
                        adapter.removeByPostion(i);
                    }
                    return;
                }
            }
            // A job that is now open but not yet on screen can only appear by reloading.
            if (jobBean.getIsOpen()==1){
                refreshLayout.autoRefresh();
            }
        }else if (entity.getType() == MyJobUpdataEntity.TYPE.DELETE){
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == jobBean.getId()) {
                    adapter.removeByPostion(i);
                    return;
                }
            }
        }
    }
}
