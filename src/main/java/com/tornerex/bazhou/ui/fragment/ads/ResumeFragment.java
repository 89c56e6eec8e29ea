/*
 * Drives a form for creating, editing and submitting one job recruitment ad, held in the inherited
 * jobBean. onCreate reads the fragment argument, and for a JobBean with a nonzero user id it calls
 * setData, which fills the fields and picks the buttons to show from the draft flag and review
 * status. Saving goes from onActionClick to checkData, which validates and calls pushImage.
 * pushData builds a JSON body that always marks the ad as an unreviewed draft, then either updates
 * or inserts it depending on whether jobBean already has an id. The examine button submits a saved
 * draft for review. Each success replaces or refreshes the UI and posts a JobUpdataEntity event.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.google.gson.Gson;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ActionBean;
import com.tornerex.bazhou.beans.SubAdsBean;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.PickerDialogFragment;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.utils.UserManager;
import com.tornerex.bazhou.widget.RichEditText;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class ResumeFragment extends BaseEditFromFragment {

    @BindView(R.id.img_map_loc)
    ImageView mapLocImg;
    @BindView(R.id.tv_cover_more_img_name)
    TextView imgName;
    @BindView(R.id.ll_bottom_btn)
    View bottomBtn;
    @BindView(R.id.btn_examine)
    TextView examine;
    @BindView(R.id.btn_examine_details)
    TextView examineDetails;
    @BindView(R.id.resume_type)
    TextView type;
    @BindView(R.id.resume_name)
    EditText name;
    @BindView(R.id.resume_min_people)
    EditText minPeople;
    @BindView(R.id.resume_max_people)
    EditText maxPeople;
    @BindView(R.id.resume_job_name)
    EditText jobName;
    @BindView(R.id.resume_people_num)
    EditText peopleNum;
    @BindView(R.id.resume_phone)
    EditText phone;
    @BindView(R.id.resume_min_money)
    EditText minMoney;
    @BindView(R.id.resume_max_money)
    EditText maxMoney;
    @BindView(R.id.resume_job_age)
    EditText jobAge;
    @BindView(R.id.resume_email)
    EditText email;
    @BindView(R.id.resume_education)
    TextView education;
    @BindView(R.id.mywork_details)
    RichEditText details;

    /**
     * Stores the argument under the key "serializable", which onCreate reads back; only a JobBean
     * fills the form, and any other type leaves it blank.
     */
    public static ResumeFragment newInstance(Serializable serializable) {
        ResumeFragment resumeFragment = new ResumeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", serializable);
        resumeFragment.setArguments(bundle);
        return resumeFragment;
    }

    @Override
    public int getContentViewRes() {
        return R.layout.fragment_resume;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        super.onCreate(savedInstanceState, mapView);
        // Tints the map-location icon with the nav bar colour; SRC_ATOP keeps the icon's shape and
        // replaces its colours.
        mapLocImg.setColorFilter(getResources().getColor(R.color.nav_bar_bg), PorterDuff.Mode.SRC_ATOP);
        imgName.setText("办公环境");
        btnPush.setBackgroundResource(R.drawable.bg_blue_60);
        setRichEditText(details);
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null && serializable instanceof JobBean) {
            jobBean = (JobBean) serializable;
            // A user id of 0 is treated as a new record, so setData is skipped, the fields keep
            // their defaults and the bottom button row is hidden.
            if(jobBean.getUserId()!=0){
                setData();
            }else{
                bottomBtn.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Handles all three clickable views in one method, switching on the view id; the bindings in
     * ResumeFragment_ViewBinding route each click here.
     */
    @OnClick({R.id.btn_examine, R.id.resume_type, R.id.resume_education})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resume_type:
                // The picker is built on first use and reused afterwards; its listener writes both
                // the visible label and the selection that pushData later sends.
                if (typeFragment == null) {
                    typeFragment = new PickerDialogFragment<SubAdsBean>().bindOptions(typeList);
                    typeFragment.setOnSelectedListener(new PickerDialogFragment.OnSelectedListener<SubAdsBean>() {
                        @Override
                        public boolean onSelected(SubAdsBean bean) {
                            type.setText(bean.getLabel());
                            selectTypeSubAds = bean;
                            return false;
                        }
                    });
                }
                // Passes the current label so the picker can preselect the option that is showing.
                typeFragment.setSelectText(type.getText().toString());
                typeFragment.show(getChildFragmentManager());
                break;
            case R.id.resume_education:
                if (educationFragment == null) {
                    educationFragment = new PickerDialogFragment<SubAdsBean>().bindOptions(educationList);
                    educationFragment.setOnSelectedListener(new PickerDialogFragment.OnSelectedListener<SubAdsBean>() {
                        @Override
                        public boolean onSelected(SubAdsBean bean) {
                            education.setText(bean.getLabel());
                            seletcEducation = bean;
                            return false;
                        }
                    });
                }
                educationFragment.setSelectText(education.getText().toString());
                educationFragment.show(getChildFragmentManager());
                break;
            case R.id.btn_examine:
                // Only a record that already exists on the server (nonzero id) can be submitted
                // for review; a click on an unsaved form does nothing.
                if (jobBean != null && jobBean.getId() != 0) {
                    toExamine();
                }
                break;
        }
    }

    private PickerDialogFragment<SubAdsBean> typeFragment;
    /**
     * The default matches the first option, so pushData has a type code to send even if the picker
     * is never opened.
     */
    private SubAdsBean selectTypeSubAds = new SubAdsBean("企业", 1);
    /**
     * Type codes are 1 to 3; getType matches a stored code back to one of these entries.
     */
    private List<SubAdsBean> typeList = Arrays.asList(new SubAdsBean("企业", 1), new SubAdsBean("个人", 2), new SubAdsBean("其他", 3));

    private PickerDialogFragment<SubAdsBean> educationFragment;
    /**
     * The default matches the first education option, code 1, and is sent when the user never
     * picks one.
     */
    private SubAdsBean seletcEducation = new SubAdsBean("无", 1);
    /**
     * Education codes run from 1 to 9 in list order; getEducation matches a stored code against
     * them.
     */
    private List<SubAdsBean> educationList = Arrays.asList(new SubAdsBean("无", 1), new SubAdsBean("初中", 2), new SubAdsBean("高中", 3), new SubAdsBean("专科", 4), new SubAdsBean("本科", 5), new SubAdsBean("研究生", 6), new SubAdsBean("硕士", 7), new SubAdsBean("博士", 8), new SubAdsBean("其他", 9));

    @Override
    protected void setData() {
        super.setData();

        // getType returns null for a code outside 1 to 3, and the label is then left as it was.
        selectTypeSubAds = getType(jobBean.getType());
        if (selectTypeSubAds != null) {
            type.setText(selectTypeSubAds.getLabel());
        }
        name.setText(jobBean.getTitle());
        // Counts and amounts of 0 or less leave the field empty rather than showing "0"; the same
        // applies to maxPeople, the money fields and workYear.
        if(jobBean.getMinPeople()>0){
            minPeople.setText(jobBean.getMinPeople() + "");
        }
        if(jobBean.getMaxPeople()>0){
            maxPeople.setText(jobBean.getMaxPeople() + "");
        }
        jobName.setText(jobBean.getJobName());
        // The head count is always written, so a stored 0 shows as "0".
        peopleNum.setText(jobBean.getRecruitPeople() + "");
        phone.setText(jobBean.getPhone());
        if(jobBean.getMinMoney()>0){
            minMoney.setText(jobBean.getMinMoney() + "");
        }
        if(jobBean.getMaxMoney()>0){
            maxMoney.setText(jobBean.getMaxMoney() + "");
        }
        if(jobBean.getWorkYear()>0){
            jobAge.setText(jobBean.getWorkYear() + "");
        }
        email.setText(jobBean.getEmail());
        seletcEducation = getEducation(jobBean.getEducation());
        if (seletcEducation != null) {
            education.setText(seletcEducation.getLabel());
        }
        if (!StringUtil.isEmpty(jobBean.getRemark())) {
            details.setText(jobBean.getRemark());
        }
        // A draft shows only the examine button. Otherwise all three controls are hidden first and
        // examineStatus decides: 0 shows a grey "审核中" label, 1 shows the bottom button row, and 2
        // shows examineValue on white. Any other status leaves all three hidden.
        if(jobBean.getIsDraft()==1){
            bottomBtn.setVisibility(View.GONE);
            examine.setVisibility(View.VISIBLE);
        }else{
            bottomBtn.setVisibility(View.GONE);
            examine.setVisibility(View.GONE);
            examineDetails.setVisibility(View.GONE);
            switch (jobBean.getExamineStatus()){
                case 0:
                    examineDetails.setVisibility(View.VISIBLE);
                    examineDetails.setBackgroundColor(getResources().getColor(R.color.Grey_50));
                    examineDetails.setText("审核中");
                    break;
                case 1:
                    bottomBtn.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    examineDetails.setVisibility(View.VISIBLE);
                    examineDetails.setBackgroundColor(getResources().getColor(R.color.white));
                    examineDetails.setText(jobBean.getExamineValue());
                    break;
            }
        }
    }

    @Override
    public void onActionClick(ActionBean actionBean) {
        // Any action click runs validation, and a valid form goes on to upload.
        checkData();
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted. For example, with a type
     * chosen but the company name empty, only the name message appears. The cover counts as
     * present if either a local or a remote path is set. Optional fields such as email and salary
     * are not checked.
     */
    private void checkData() {
        if (type.getText().toString().equals("")) {
            toast("请选择类型");
        } else if (name.getText().toString().equals("")) {
            toast("请输入公司名称");
        } else if (jobName.getText().toString().equals("")) {
            toast("请输入职位名称");
        } else if (peopleNum.getText().toString().equals("")) {
            toast("请输入招聘人数");
        } else if (phone.getText().toString().equals("")) {
            toast("请输入联系电话");
        } else if (StringUtil.isEmpty(covrPath) && StringUtil.isEmpty(httpCovrPath)) {
            toast("请选择封面图片");
        } else {
            // The progress dialog is opened here, and the onEnd callbacks in toExamine and
            // pushData close it.
            showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
            pushImage();
        }
    }

    /**
     * Sends only the id and isDraft 0 through jobUpdate. On success the UI switches to the
     * pending-review state and an EXAMINE event is posted. onEnd closes the progress dialog that
     * was opened first.
     */
    private void toExamine() {
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("id", jobBean.getId());
        map.put("isDraft",0);
        String json = gson.toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetUtils.getNetAdapter()
                .jobUpdate(getOwnerName(),requestBody, new AbsNetCallBack<JobBean>(Object.class
                ) {
                    @Override
                    public void onSuc(JobBean jobBean) {
                        // A null body is ignored, which leaves the examine button visible so the
                        // user can try again.
                        if (jobBean != null) {
                            bottomBtn.setVisibility(View.GONE);
                            examine.setVisibility(View.GONE);
                            examineDetails.setVisibility(View.VISIBLE);
                            examineDetails.setText("审核中");
                            examineDetails.setBackgroundColor(getResources().getColor(R.color.Grey_50));
                            postEventBus(new JobUpdataEntity(JobUpdataEntity.TYPE.EXAMINE,jobBean));
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        closeProgress();
                    }
                });
    }

    @Override
    protected void pushData() {
        // Optional text fields are added only when non-empty and are sent as strings. jobType and
        // advertType are always 1.
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("title", name.getText().toString());
        map.put("type", selectTypeSubAds.getType());
        if(!StringUtil.isEmpty(minPeople.getText().toString())){
            map.put("minPeople", minPeople.getText().toString());
        }
        if(!StringUtil.isEmpty(maxPeople.getText().toString())){
            map.put("maxPeople", maxPeople.getText().toString());
        }
        map.put("jobName", jobName.getText().toString());
        map.put("jobType", 1);
        map.put("recruitPeople", peopleNum.getText().toString());
        map.put("phone", phone.getText().toString());
        if(!StringUtil.isEmpty(minMoney.getText().toString())){
            map.put("minMoney", minMoney.getText().toString());
        }
        if(!StringUtil.isEmpty(maxMoney.getText().toString())){
            map.put("maxMoney", maxMoney.getText().toString());
        }
        if(!StringUtil.isEmpty(jobAge.getText().toString())){
            map.put("workYear", jobAge.getText().toString());
        }
        if(!StringUtil.isEmpty(email.getText().toString())){
            map.put("email", email.getText().toString());
        }
        // Falls back to the code already stored in jobBean if no education option is selected.
        map.put("education", seletcEducation != null ? seletcEducation.getType() : jobBean.getEducation());
        map.put("area", area);
        if (!StringUtil.isEmpty(details.getText())) {
            map.put("remark", details.getText());
        }
        // Image paths are passed through GlideUtil.removeBaseUrl and sent as a JSON array
        // serialised to a string, so imgList is a string value inside the outer JSON.
        if (ListUtils.isListValued(httpSelectList)) {
            JSONArray jsonArray = new JSONArray();
            for (String path : httpSelectList) {
                jsonArray.put(GlideUtil.removeBaseUrl(path));
            }
            map.put("imgList", jsonArray.toString());
        }

        map.put("img", httpCovrPath);
        // Coordinates come from the inherited marker's position and are sent as strings.
        map.put("longitude", "" + markerOptions.getPosition().longitude);
        map.put("latitude", "" + markerOptions.getPosition().latitude);
        map.put("address", tvLocStr.getText().toString());
        map.put("advertType", 1);
        map.put("userId", UserManager.getInstance().getUser().getUserId());
        // An existing record keeps its release and pin flags, while a new one starts with both at
        // 0.
        if(jobBean.getUserId()!=0){
            map.put("releaseStatus", jobBean.getReleaseStatus());
            map.put("isTop", jobBean.getIsTop());
        }else {
            map.put("releaseStatus", 0);
            map.put("isTop", 0);
        }
        //草稿
        map.put("isDraft", 1);

        //未审核
        map.put("examineStatus", 0);
        // The id is sent only for an existing record, and the same test below chooses jobUpdate
        // over jobInsert.
        if(jobBean.getId()!=0){
            map.put("id", jobBean.getId());
        }
        String json = gson.toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if(jobBean.getId()!=0){
            NetUtils.getNetAdapter()
                    .jobUpdate(getOwnerName(),requestBody, new AbsNetCallBack<JobBean>(Object.class
                    ) {
                        @Override
                        public void onSuc(JobBean newJobBean) {
                            if (newJobBean != null) {
                                toast("保存成功");
                                examine.setVisibility(View.VISIBLE);
                                examineDetails.setVisibility(View.GONE);
                                buttomView.setVisibility(View.GONE);
                                // The server's copy replaces jobBean so that later saves and
                                // examine calls use the returned values.
                                jobBean = newJobBean;
                                postEventBus(new JobUpdataEntity(JobUpdataEntity.TYPE.UPDATE, jobBean));
                            }
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            closeProgress();
                        }
                    });
        }else{
            NetUtils.getNetAdapter()
                    .jobInsert(getOwnerName(),requestBody, new AbsNetCallBack<JobBean>(JobBean.class
                    ) {
                        @Override
                        public void onSuc(JobBean jobBean) {
                            if (jobBean != null) {
                                toast("保存成功");
                                examine.setVisibility(View.VISIBLE);
                                // Storing the inserted bean gives jobBean a nonzero id, so the
                                // next save takes the update path and the examine button becomes
                                // usable.
                                ResumeFragment.this.jobBean = jobBean;
                                postEventBus(new JobUpdataEntity(JobUpdataEntity.TYPE.ADD, jobBean));
                            }
                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            closeProgress();
                        }
                    });
        }
    }


    /**
     * Linear search that returns the first entry whose code matches, or null when none does. For
     * example, 2 gives "个人" and 4 gives null.
     */
    private SubAdsBean getType(int type) {
        for (SubAdsBean bean : typeList) {
            if (bean.getType() == type)
                return bean;
        }
        return null;
    }


    /**
     * Same lookup over the education list. For example, 5 gives "本科" and 0 gives null.
     */
    private SubAdsBean getEducation(int type) {
        for (SubAdsBean bean : educationList) {
            if (bean.getType() == type)
                return bean;
        }
        return null;
    }

    @Override
    protected void push() {
        super.push();
        // Runs the inherited push first, then calls pushOrOut with 1, but only for a record that
        // has been saved.
        if(jobBean.getId()!=0){
            pushOrOut(jobBean,1);
        }
    }

    @Override
    protected void out() {
        super.out();
        // Same as push but passes 0; an unsaved record skips the call.
        if(jobBean.getId()!=0){
            pushOrOut(jobBean,0);
        }
    }
}
