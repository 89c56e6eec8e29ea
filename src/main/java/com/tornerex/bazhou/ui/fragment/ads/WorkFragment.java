/*
 * Shows one job posting's details from a JobBean passed in the fragment arguments, and keeps them
 * in step with job-update events. newInstance stores the bean under the "serializable" key.
 * onViewCreated registers with the default EventBus, sets up the map, web view and cover list,
 * then reads the bean back and calls setData. setData fills the text views, the HTML description,
 * the map marker and the phone click handler. The bean stays in the serializable field so
 * handlerAdEntity can match incoming events by id and either rerender or patch flags in place;
 * onDestroyView undoes the registration.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.ui.adapter.ads.WorkCoverAdapter;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkFragment extends BaseAdsFragment {

    @BindView(R.id.map_loc)
    MapView      mapLoc;
    @BindView(R.id.rl_cover)
    RecyclerView rlCover;
    @BindView(R.id.tv_work_name)
    TextView     tvWorkName;
    @BindView(R.id.tv_people_num)
    TextView     tvPeopleNum;
    @BindView(R.id.tv_post_name)
    TextView     tvPostName;
    @BindView(R.id.tv_need_num)
    TextView     tvNeedNum;
    @BindView(R.id.tv_salary)
    TextView     tvSalary;
    @BindView(R.id.tv_work_age)
    TextView     tvWorkAge;
    @BindView(R.id.tv_education)
    TextView     tvEducation;
    @BindView(R.id.webview)
    WebView      webView;
    @BindView(R.id.tv_phone)
    TextView     tvPhone;
    @BindView(R.id.tv_email)
    TextView     tvEmail;
    @BindView(R.id.tv_address)
    TextView     tvAddress;

    /**
     * Education codes from the bean index this array from 1: code 1 picks the first entry and code
     * 9 the last, while 0 or anything above 9 leaves the field blank in setData.
     */
    String[] educations={"无","初中","高中","专科","本科","研究生","硕士","博士","其他"};
    WorkCoverAdapter adapter;

    public static WorkFragment newInstance(Serializable serializable) {
        WorkFragment fragment = new WorkFragment();
        Bundle       bundle   = new Bundle();
        bundle.putSerializable("serializable", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_work_detail;
    }

    /**
     * Holds the bean currently shown; it is replaced on a matching UPDATE event, so later events
     * compare against and patch the latest data.
     */
    Serializable serializable;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a single registration if onViewCreated runs again for a recreated view;
        // onDestroyView removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Hands the saved state and the bound map view to the base class before setData runs,
        // because setData works through the base-class map members mMapLoc, setMapCenter and
        // addMarker.
        onCreate(savedInstanceState,mapLoc);
        initWebView();
        initAdapter();
        // Only a JobBean argument is rendered; a missing or different argument leaves the views as
        // the layout defines them.
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null && serializable instanceof JobBean) {
            JobBean recruitmentBean = (JobBean) serializable;
            setData(recruitmentBean);
        }
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private void initAdapter() {
        adapter = new WorkCoverAdapter(getActivity());
        rlCover.setAdapter(adapter);
    }

    /**
     * Renders the whole job, both at creation and again on each matching UPDATE event, so every
     * field is set explicitly, blanks included, to overwrite what the previous job showed.
     */
    protected void setData(JobBean job) {
        mMapLoc.getMap().setMyLocationEnabled(false);
        List<String> covers=GlideUtil.addUrlPrefix(job.getImgList());
        adapter.setData(covers);
        tvWorkName.setText(job.getTitle());
        // Builds a range from the non-zero bounds: min 3 and max 5 give 3-5, min 0 and max 5 give
        // 5, min 3 and max 0 give 3, and both 0 leave the view empty instead of showing the unit
        // suffix alone.
        String peopleNum="";
        if(job.getMinPeople()>0){
            peopleNum+=job.getMinPeople();
        }
        if(job.getMaxPeople()>0){
            peopleNum+=(StringUtil.isEmpty(peopleNum)?"":"-")+job.getMaxPeople()+"";
        }
        if(!StringUtil.isEmpty(peopleNum)){
            tvPeopleNum.setText(peopleNum+"人");
        }else{
            tvPeopleNum.setText("");
        }
        tvPostName.setText(job.getJobName());
        tvNeedNum.setText(job.getRecruitPeople()+"人");
        // Same range rule as the head count, with the currency suffix: min 3000 and max 5000 show
        // 3000-5000 followed by it, and both 0 show nothing.
        String salary="";
        if(job.getMinMoney()>0){
            salary+=job.getMinMoney();
        }
        if(job.getMaxMoney()>0){
            salary+=(StringUtil.isEmpty(salary)?"":"-")+job.getMaxMoney()+"";
        }
        if(!StringUtil.isEmpty(salary)){
            tvSalary.setText(salary+"元");
        }else{
            tvSalary.setText("");
        }
        if(job.getWorkYear()>0){
            tvWorkAge.setText(job.getWorkYear()+"年");
        }else{
            tvWorkAge.setText("");
        }
        // Both bounds are checked so the array index stays within 0 to 8.
        if(job.getEducation()-1<educations.length&&job.getEducation()>0){
            tvEducation.setText(educations[job.getEducation()-1]);
        }else{
            tvEducation.setText("");
        }
        showWebView(job.getRemark());

        tvPhone.setText(job.getPhone());
        tvEmail.setText(job.getEmail());
        tvAddress.setText(job.getAddress());
        // The map is centred and marked only when both coordinate strings are non-empty; a
        // non-numeric string makes Float.parseFloat throw NumberFormatException.
        if(!StringUtil.isEmpty(job.getLatitude())&&!StringUtil.isEmpty(job.getLongitude())){
            LatLng latLng = new LatLng(Float.parseFloat(job.getLatitude()), Float.parseFloat(job.getLongitude()));
            setMapCenter(latLng);
            addMarker(latLng);
        }
        // The listener is set again on every setData call, so a tap dials through the dialog for
        // the job shown last, and an empty number does nothing.
        tvPhone.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(job.getPhone())) {
                showDialog(job.getPhone());
            }
        });
    }

    /**
     * The content passes through StringUtil.getHtmlEscapingPlainText and is then loaded as UTF-8
     * HTML with no base URL.
     */
    private void showWebView(String htmlContent) {
        webView.loadDataWithBaseURL(null, StringUtil.getHtmlEscapingPlainText(getActivity(),htmlContent), "text/html", "utf-8",null);
    }

    private void initWebView() {

        WebSettings settings = webView.getSettings();
        // JavaScript, file access and script-opened windows are all off, so the description
        // renders as static markup.
        settings.setJavaScriptEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {

            // Returning true tells the WebView the host has handled the URL, so tapping a link in
            // the description never navigates away from it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
    }

    /**
     * Runs on the main thread because the UPDATE branch touches views; jobs of type 2 are ignored,
     * and each branch acts only when the event's id equals the id of the job shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(JobUpdataEntity entity) {
        JobBean job = entity.getJobBean();
        if (job == null) return;
        if (job.getJobType() == 2) return;
        if(entity.getType()==JobUpdataEntity.TYPE.UPDATE){
            if (serializable instanceof JobBean) {
                JobBean originJob = (JobBean) this.serializable;
                if (job.getId() == originJob.getId()) {
                    // The new bean replaces the stored one before rerendering, so later status or
                    // draft events patch this fresh copy.
                    this.serializable=job;
                    setData(job);
                }
            }
        }else if(entity.getType()==JobUpdataEntity.TYPE.UPDATE_STATUS){
            if (serializable instanceof JobBean) {
                JobBean originJob = (JobBean) this.serializable;
                if (job.getId() == originJob.getId()) {
                    // Patches the stored bean without rerendering, since setData shows no release
                    // status.
                    originJob.setReleaseStatus(job.getReleaseStatus());
                }
            }
        }else if(entity.getType()==JobUpdataEntity.TYPE.EXAMINE){
            if (serializable instanceof JobBean) {
                JobBean originJob = (JobBean) this.serializable;
                if (job.getId() == originJob.getId()) {
                    // Clears the draft flag on the stored bean only; the views stay as they are.
                    originJob.setIsDraft(0);
                }
            }
        }

    }

}
