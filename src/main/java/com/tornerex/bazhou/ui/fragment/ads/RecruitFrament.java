/*
 * Lists the logged-in user's recruitment postings page by page and lets the user search them by
 * name, open, publish, take down, delete or add one. Pull-to-refresh and load-more both go through
 * getData, which shares pageNum with its success callback: refresh resets it to 1 and each
 * non-empty page advances it. Publish, take-down and delete report back by posting a
 * JobUpdataEntity on EventBus. handlerAdEntity, subscribed while the view exists, applies those
 * events and others to the adapter's rows by id.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.content.Intent;
import android.graphics.PorterDuff;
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.beans.featuredad.ListBean;
import com.tornerex.bazhou.beans.featuredad.ListObject;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.base.BaseAdapter;
import com.tornerex.bazhou.ui.adapter.ads.RecruitAdapter;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.fragment.BasePagerFragment;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 广告列表
 */

public class RecruitFrament extends BasePagerFragment implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {


    @BindView(R.id.news_list_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    RecyclerView recyclerView;
    RecruitAdapter adapter;

    @BindView(R.id.search_key_ct)
    EditText searchKeyCt;

    @BindView(R.id.search_icon_add)
    ImageView iocnAdd;


    /**
     * Next page to request, starting at 1; it only advances after a page comes back with records,
     * so an empty page is requested again on the next load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String searchKey = "";

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_recruit;
    }


    ShowDiaFragment showDiaFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when one subscriber registers twice, so the check covers onViewCreated
        // running again before the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iocnAdd.setColorFilter(getActivity().getResources().getColor(R.color.nav_bar_bg), PorterDuff.Mode.SRC_ATOP);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecruitAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        // Triggers the refresh listener set above, so the first page loads without user action.
        refreshLayout.autoRefresh();


        initClickLinear();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    public void search() {
        String s = searchKeyCt.getText().toString();
        // Only a non-empty keyword triggers a reload; getData reads the box text itself when
        // building the request.
        if (StringUtil.isEmpty(s)) {
            return;
        }
        refreshLayout.autoRefresh();
    }


    private void initClickLinear() {
        adapter.setOnItemClickLinear(new BaseAdapter.OnItemClickListener<JobBean>() {
            @Override
            public void itemClick(View view, JobBean bean) {
                Utils.openAdsDetail(getActivity(), bean);
            }
        });

        adapter.setItemButtomClick(new RecruitAdapter.onItemButtomClick() {
            @Override
            public void delete(int position) {
                showDeleteConfirmDialog(adapter.getData().get(position));
            }

            @Override
            public void push(int position) {
                // 1 means publish and 0 means take down.
                pushOrOut(adapter.getData().get(position), 1);
            }

            @Override
            public void out(int position) {
                pushOrOut(adapter.getData().get(position), 0);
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
                // Clearing the box reloads the unfiltered list, since getData sends no jobName for
                // empty text.
                if (searchKeyCt.getText().toString().equals("")) {
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    @Override
    protected boolean onFragmentShow(boolean show, boolean isInit) {
        return super.onFragmentShow(show, isInit);
    }

    @OnClick({R.id.search_action, R.id.search_icon_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_action:
                search();
                break;
            case R.id.search_icon_add:

                // Adding needs a logged-in user; the edit screen is then opened with a new JobBean
                // carrying only a title.
                if (UserManager.getInstance().getUser() == null) {
                    toLogin();
                    return;
                }

                JobBean jobBean = new JobBean();
                jobBean.setTitle("招聘");
                Utils.openAdsEdit(getActivity(), jobBean);

                break;

        }
    }

    protected void toLogin() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LoginActivity.class);
        // Started from the activity, so the result for request code 303 goes to the activity's
        // onActivityResult, not to this fragment.
        getActivity().startActivityForResult(intent,303);
    }

    /**
     * Without a logged-in user nothing is requested and both indicators are stopped.
     */
    private void getData() {
        if (UserManager.getInstance().getUser() == null) {
            refreshLayout.loadMoreComplete();
            refreshLayout.refreshComplete();
            return;
        }
        // The JSON body holds userId, jobType 1, the current page and the page size, plus jobName
        // only when the search box has text.
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("userId", UserManager.getInstance().getUser().getUserId());
        map.put("jobType", 1);
        map.put("current", pageNum);
        map.put("size", pageSize);

        if (!StringUtil.isEmpty(searchKeyCt.getText().toString())) {
            map.put("jobName", searchKeyCt.getText().toString());
        }

        String str = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);

        NetUtils.getNetAdapter().jobList(getOwnerName(), body, new AbsNetCallBack<ListObject<ListBean<JobBean>>>(ListObject.class) {

            @Override
            public void onSuc(ListObject<ListBean<JobBean>> response) {
                // Records for page 1 replace the list, and later pages append. For example, after
                // a refresh a 10-item reply fills the list and sets pageNum to 2, so the next
                // load-more asks for page 2.
                if (ListUtils.isListValued(response.getData().getRecords())) {
                    if (pageNum == 1) {
                        adapter.clean();
                    }

                    adapter.addDatas(response.getData().getRecords());
                    pageNum++;

                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Stopping the indicators here rather than in onSuc also covers replies without
                // records.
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
        // Resets paging and empties the adapter before the request, so the list is blank until
        // page 1 arrives.
        pageNum = 1;
        adapter.clean();
        getData();

    }

    protected void pushOrOut(JobBean job, int type) {

        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("id", job.getId());
        // The requested type is sent as releaseStatus and later copied into the posted event, so
        // the row shows the new status without a reload.
        map.put("releaseStatus", type);
        map.put("userId", UserManager.getInstance().getUser().getUserId());
        String str = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);

        NetUtils.getNetAdapter().jobUpdate(getOwnerName(), body, new AbsNetCallBack<JobBean>(JobBean.class) {
            @Override
            public void onSuc(JobBean response) {
                toast(type == 1 ? "发布成功" : "下架成功");
                // The event bean carries only the reply's id and the requested status, which are
                // what the UPDATE_STATUS branch copies.
                JobBean jobBean = new JobBean();
                jobBean.setId(response.getId());
                jobBean.setReleaseStatus(type);
                EventBus.getDefault().post(new JobUpdataEntity(JobUpdataEntity.TYPE.UPDATE_STATUS, jobBean));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });

    }


    private void showDeleteConfirmDialog(JobBean bean) {
        showDiaFragment = new ShowDiaFragment();
        showDiaFragment.setCallBack(new BaseDialogFragment.ICallBack() {
            @Override
            public void onCallBackMsg(BaseDialogFragment dialog, Message msg) {
                // Any callback message from the dialog is taken as confirmation; its content is
                // not inspected.
                delete(bean);
            }
        });
        showDiaFragment.setType(3);
        showDiaFragment.show(getActivity().getSupportFragmentManager(), getOwnerName());
    }

    private void delete(JobBean bean) {

        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("id", bean.getId());
        map.put("userId", UserManager.getInstance().getUser().getUserId());
        String str = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , str);

        NetUtils.getNetAdapter().jobRemove(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object response) {
                toast("删除成功");
                // The row is removed by handlerAdEntity's DELETE branch, matched on this bean's
                // id, rather than directly here.
                EventBus.getDefault().post(new JobUpdataEntity(JobUpdataEntity.TYPE.DELETE, bean));

            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });


    }


    /**
     * Runs on the main thread because it changes adapter rows, and events whose bean has jobType 2
     * are ignored. ADD reloads from page 1, UPDATE replaces the matching row with the event's bean
     * and UPDATE_STATUS copies only releaseStatus. DELETE removes the row and EXAMINE sets isDraft
     * to 0. Each loop stops at the first row with the same id, and an id not in the list changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(JobUpdataEntity event) {
        JobBean entity = event.getJobBean();
        if (entity == null)
            return;

        if (entity.getJobType() == 2) {
            return;
        }

        if (event.getType() == JobUpdataEntity.TYPE.ADD) {
            onRefresh();
        } else if (event.getType() == JobUpdataEntity.TYPE.UPDATE) {

            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == entity.getId()) {
                    adapter.getData().set(i, entity);
                    adapter.updataItem(i);
                    break;
                }
            }
        } else if (event.getType() == JobUpdataEntity.TYPE.UPDATE_STATUS) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == entity.getId()) {
                    adapter.getData().get(i).setReleaseStatus(entity.getReleaseStatus());
                    adapter.updataItem(i);
                    break;
                }
            }
        } else if (event.getType() == JobUpdataEntity.TYPE.DELETE) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == entity.getId()) {
                    adapter.removeByPostion(i);
                    break;
                }
            }
        } else if (event.getType() == JobUpdataEntity.TYPE.EXAMINE) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getData().get(i).getId() == entity.getId()) {
                    adapter.getData().get(i).setIsDraft(0);
                    adapter.updataItem(i);
                    break;
                }
            }
        }

    }

}
