/*
 * Lets a signed-in user create or edit one job-seeker profile of job type 2. When the view is
 * created, it fetches the user's existing entries and fills the form from the first one. The user
 * can then pick an education level and a photo from the camera or gallery. The post button checks
 * every field, uploads the photo when it is only a local file, and sends the form as JSON. The
 * form goes to an update call when a saved entry with a nonzero id exists, or to an insert call
 * otherwise. covrPath and httpCovrPath together track which photo is current, and each successful
 * save is posted on the EventBus as an ADD, UPDATE or DELETE event.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.SubAdsBean;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.beans.featuredad.ListObjects;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.PicChoiceDiaFragment;
import com.tornerex.bazhou.ui.dialog.PickerDialogFragment;
import com.tornerex.bazhou.ui.entity.MyJobUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.utils.UserManager;
import com.tornerex.bazhou.widget.RichEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class MyWorkEditFragment extends BaseFragment implements BaseDialogFragment.ICallBack {

    /**
     * Local file path of a newly picked photo. A nonempty value with an empty httpCovrPath means
     * the photo still has to be uploaded before submitting.
     */
    private String covrPath;
    /**
     * Server URL of a photo that is already stored remotely. It is set from the loaded profile or
     * from the upload response, and cleared whenever a new local photo is picked so that photo
     * gets uploaded instead.
     */
    private String httpCovrPath;
    @BindView(R.id.mywork_education)
    TextView education;
    @BindView(R.id.mywork_name)
    EditText name;
    @BindView(R.id.mywork_age)
    EditText age;
    @BindView(R.id.mywork_details)
    RichEditText details;
    @BindView(R.id.mywork_header)
    ImageView header;
    @BindView(R.id.mywork_checkResume)
    RadioGroup checkResume;
    private PicChoiceDiaFragment mPicChoice;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.mywork_job_age)
    EditText jobAge;
    @BindView(R.id.mywork_phone)
    EditText phone;
    @BindView(R.id.mywork_max_money)
    EditText maxMoney;
    @BindView(R.id.mywork_min_money)
    EditText minMoney;
    @BindView(R.id.mywork_job_intention)
    EditText jobIntention;
    /**
     * Profile loaded from the server or returned by the last successful save. A nonzero id here
     * decides whether pushData updates or inserts.
     */
    JobBean jobBean;
    /**
     * Current education choice, starting at type 1. It becomes null when a loaded profile carries
     * a type missing from educationList, and pushData then leaves education out of the request.
     */
    private SubAdsBean seletcEducation = new SubAdsBean("无", 1);
    /**
     * Fixed picker options. The integer type is what is sent to the server and matched against it,
     * so a profile with education 5 shows the label of the fifth entry.
     */
    private List<SubAdsBean> educationList = Arrays.asList(
            new SubAdsBean("无", 1),
            new SubAdsBean("初中", 2),
            new SubAdsBean("高中", 3),
            new SubAdsBean("专科", 4),
            new SubAdsBean("本科", 5),
            new SubAdsBean("研究生", 6),
            new SubAdsBean("硕士", 7),
            new SubAdsBean("博士", 8),
            new SubAdsBean("其他", 9)
    );

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_mywork_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @OnClick({R.id.mywork_post, R.id.mywork_header, R.id.img_delete, R.id.mywork_education})
    public void onClick(View v) {
        switch (v.getId()) {
            // The picker is built and given its listener only on the first tap, then reused.
            // Before each show it is given the label now displayed so it can mark that option.
            case R.id.mywork_education: {
                if (educationFragment == null) {
                    educationFragment = new PickerDialogFragment<SubAdsBean>()
                            .bindOptions(educationList);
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
            }
            case R.id.mywork_post: {
                checkData();
                break;
            }
            case R.id.mywork_header: {
                checkImg();
                break;
            }
            // Resets the preview to the add-photo placeholder and clears only the local photo
            // path; httpCovrPath is left as it is.
            case R.id.img_delete: {
                covrPath = "";
                imgDelete.setVisibility(View.GONE);
                header.setImageDrawable(null);
                header.setBackgroundResource(R.mipmap.icon_cover_more);
                break;
            }
        }
    }

    private PickerDialogFragment<SubAdsBean> educationFragment;


    /**
     * The choice made in this dialog comes back through onCallBackMsg, because this fragment
     * registers itself as the callback. A new dialog instance is created on every tap.
     */
    private void checkImg() {
        mPicChoice = new PicChoiceDiaFragment().setType(1);
        mPicChoice.setCallBack(this);
        mPicChoice.show(getChildFragmentManager(), "changeImg");
    }

    @Override
    public void onCallBackMsg(BaseDialogFragment diaFragment, Message msg) {
        if (msg.what == PicChoiceDiaFragment.SHOT_TAG) {
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofImage())
                    .enableCrop(false)// 是否裁剪 true or false
                    .withAspectRatio(4, 3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .compress(true)// 是否压缩 true or false
                    .compressMode(2)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                    .setOutputCameraPath("/SichuanFocus2/Camera/Image/")// 自定义拍照保存路径,可不填
                    .forResult(188);//结果回调onActivityResult code
        } else if (msg.what == PicChoiceDiaFragment.PIC_TAG) {
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .enableCrop(false)// 是否裁剪 true or false
                    .withAspectRatio(4, 3)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
                    .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                    .compress(true)// 是否压缩 true or false
                    .compressMode(2)// 系统自带 or 鲁班压缩 PictureConfig.SYSTEM_COMPRESS_MODE or LUBAN_COMPRESS_MODE
                    .setOutputCameraPath("/SichuanFocus2/Camera/Image/")// 自定义拍照保存路径,可不填
                    .forResult(188);//结果回调onActivityResult code
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current photo untouched, because only RESULT_OK results are
        // handled.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 188: {
                    // Uses the first selected item, since the gallery allows just one image. The
                    // compressed file is preferred, and the original path is used when no
                    // compressed path came back.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    String compressPath = result.get(0).getCompressPath();
                    if (com.gridsum.videotracker.util.StringUtil.isNull(compressPath) || compressPath.equals("")) {
                        compressPath = result.get(0).getPath();
                    }
                    // A new local photo replaces any server photo. Clearing httpCovrPath makes
                    // pushImage upload it on the next submit.
                    covrPath = compressPath;
                    header.setBackground(null);
                    httpCovrPath = "";
                    Glide.with(getActivity())
                            .load(compressPath)
                            .placeholder(R.mipmap.icon_def_8_3)
                            .error(R.mipmap.icon_def_8_3)
                            .centerCrop()
                            .into(header);
                    imgDelete.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Without a signed-in user nothing is requested, and the form keeps its defaults. Only the
     * first returned entry is used. An empty list leaves jobBean null, so the next submit inserts
     * a new entry.
     */
    private void getData() {
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        Map<String, Object> value = new HashMap<>();
        Gson gson = new Gson();
        value.put("userId", UserManager.getInstance().getUser().getUserId());
        value.put("jobType", 2);

        String json = gson.toJson(value);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetUtils.getNetAdapter().jobFind(getOwnerName(), requestBody, new AbsNetCallBack<ListObjects<JobBean>>(ListObjects.class) {
            @Override
            public void onSuc(ListObjects<JobBean> reData) {
                if (ListUtils.isListValued(reData.getData())) {
                    jobBean = reData.getData().get(0);
                    setData(jobBean);
                }
            }
        });
    }

    private void setData(JobBean jobBean) {
        name.setText(jobBean.getTitle());
        // Numbers become text through string concatenation, so a stored age of 0 shows as "0"
        // rather than an empty field.
        age.setText(jobBean.getAge() + "");
        jobAge.setText(jobBean.getWorkYear() + "");
        phone.setText(jobBean.getPhone());
        minMoney.setText(jobBean.getMinMoney() + "");
        maxMoney.setText(jobBean.getMaxMoney() + "");
        jobIntention.setText(jobBean.getIntention());
        // Maps the server's education type back to a picker entry. An unknown type gives null, and
        // the label keeps its previous text.
        seletcEducation = getEducation(jobBean.getEducation());
        if (seletcEducation != null) {
            education.setText(seletcEducation.getLabel());
        }
        if (!StringUtil.isEmpty(jobBean.getRemark())) {
            details.setText(jobBean.getRemark());
        }
        // An existing server image counts as already uploaded, so submitting without picking a new
        // photo skips the upload step.
        httpCovrPath = "";
        if (!StringUtil.isEmpty(jobBean.getImg())) {
            httpCovrPath = jobBean.getImg();
            GlideUtil.loadImageAddBaseUrl(jobBean.getImg(), header);
            imgDelete.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
            header.setBackgroundResource(R.mipmap.icon_cover_more);
        }
        // An isOpen value of 1 selects the open option; any other value, including 0, selects
        // closed.
        if (jobBean.getIsOpen() == 1) {
            checkResume.check(R.id.open_resume);
        } else {
            checkResume.check(R.id.close_resume);
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first empty one with a toast, so each
     * tap shows at most one message. A photo is required, either a local pick or an already
     * uploaded one. Only when every check passes is the progress dialog shown and the
     * upload-then-save chain started.
     */
    private void checkData() {
        if (StringUtil.isEmpty(name.getText().toString())) {
            toast("请输入姓名");
            return;
        }

        if (StringUtil.isEmpty(age.getText().toString())) {
            toast("请输入年龄");
            return;
        }

        if (StringUtil.isEmpty(jobAge.getText().toString())) {
            toast("请输入工龄");
            return;
        }

        if (StringUtil.isEmpty(phone.getText().toString())) {
            toast("请输入电话");
            return;
        }
        if (StringUtil.isEmpty(minMoney.getText().toString())) {
            toast("请输入最低薪资");
            return;
        }

        if (StringUtil.isEmpty(maxMoney.getText().toString())) {
            toast("请输入最高薪资");
            return;
        }

        if (StringUtil.isEmpty(jobIntention.getText().toString())) {
            toast("请输入求职意向");
            return;
        }

        if (StringUtil.isEmpty(details.getText())) {
            toast("请输入个人简介");
            return;
        }

        if (StringUtil.isEmpty(covrPath) && StringUtil.isEmpty(httpCovrPath)) {
            toast("请选择头像");
            return;
        }
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        pushImage();
    }

    /**
     * 需要时先上传头像，再提交数据
     */
    protected void pushImage() {
        // A nonempty server URL means the photo is already stored, so the form is sent straight
        // away.
        if (!StringUtil.isEmpty(httpCovrPath)) {
            pushData();
        } else {
            // When reached from checkData, this branch implies covrPath is nonempty, so the list
            // holds exactly the one local photo.
            List<String> datas = new ArrayList<>();
            if (!StringUtil.isEmpty(covrPath)) {
                datas.add(covrPath);
            }
            NetUtils.getNetAdapter().uploadImages1(getOwnerName(), datas, new AbsNetCallBack<SingleResult>(SingleResult.class) {
                @Override
                public void onSuc(SingleResult result) {
                    if (result != null && result.isSuccess()) {
                        // 按上传类型校验返回结果
                        if (getInt1() == 1 && result.getImages() == null) {
                            return;
                        }

                        if (getInt1() == 2 && (result.getImages() == null || !result.getImages().toString().contains("imageUrl"))) {
                            return;
                        }
                        if (getInt1() == 3 && TextUtils.isEmpty(result.getVideoUrl())) {
                            return;
                        }
                        JsonArray imgObj = result.getImages();
                        if (imgObj == null)
                            return;
                        // The uploaded URL is read from the last element of the images array. If
                        // that element has no imageUrl, nothing is submitted.
                        JsonObject jsonObject = imgObj.get(imgObj.size() - 1).getAsJsonObject();
                        if (jsonObject.get("imageUrl") == null) {
                            return;
                        }
                        if (!StringUtil.isEmpty(covrPath)) {
                            // Keeping the URL means it is sent as img, and a later retry skips the
                            // upload because httpCovrPath is now set.
                            httpCovrPath = imgObj.get(imgObj.size() - 1).getAsJsonObject().get("imageUrl").getAsString();
                            imgObj.remove(imgObj.size() - 1);
                        }
                        pushData();
                        return;
                    }
                }


                @Override
                public void onError(Throwable e, String strMsg) {
                    super.onError(e, strMsg);
                    closeProgress();
                    if (!StringUtil.isEmpty(strMsg)) {
                        toast(strMsg);
                    } else {
                        toast("图片上传失败");
                    }
                }
            });
        }
    }

    /**
     * Builds the JSON body from the form. Age, salaries and work years are sent as the typed
     * strings, while jobType, releaseStatus, education and isOpen are sent as integers. The
     * optional-field checks below always pass after checkData, and img is sent even when it is
     * empty.
     */
    private void pushData() {
        Map<String, Object> value = new HashMap<>();
        value.put("title", name.getText().toString());
        value.put("age", age.getText().toString());
        value.put("phone", phone.getText().toString());
        value.put("jobType", 2);
        value.put("releaseStatus", 1);
        value.put("userId", UserManager.getInstance().getUser().getUserId());
        if (!StringUtil.isEmpty(minMoney.getText().toString())) {
            value.put("minMoney", minMoney.getText().toString());
        }

        if (!StringUtil.isEmpty(maxMoney.getText().toString())) {
            value.put("maxMoney", maxMoney.getText().toString());
        }

        if (!StringUtil.isEmpty(jobAge.getText().toString())) {
            value.put("workYear", jobAge.getText().toString());
        }
        if (!StringUtil.isEmpty(jobIntention.getText().toString())) {
            value.put("intention", jobIntention.getText().toString());
        }
        if (seletcEducation != null) {
            value.put("education", seletcEducation.getType());
        }
        if (!StringUtil.isEmpty(details.getText())) {
            value.put("remark", details.getText());
        }
        value.put("img", httpCovrPath);
        if (checkResume.getCheckedRadioButtonId() == R.id.open_resume) {
            value.put("isOpen", 1);
        } else {
            value.put("isOpen", 0);
        }
        // The id is included only for an entry with a nonzero id, which is the same test that
        // picks the update call below.
        if (jobBean != null && jobBean.getId() != 0) {
            value.put("id", jobBean.getId());
        }
        Gson gson = new Gson();
        String json = gson.toJson(value);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (jobBean != null && jobBean.getId() != 0) {
            //编辑直接修改
            NetUtils.getNetAdapter().jobUpdate(getOwnerName(), requestBody, new AbsNetCallBack<JobBean>(JobBean.class) {
                @Override
                public void onSuc(JobBean jobBean) {
                    if (jobBean != null) {
                        toast("保存成功");
                        MyWorkEditFragment.this.jobBean = jobBean;
                        if (checkResume.getCheckedRadioButtonId() == R.id.open_resume) {
                            EventBus.getDefault().post(new MyJobUpdataEntity(MyJobUpdataEntity.TYPE.UPDATE, jobBean));
                        } else {
                            EventBus.getDefault().post(new MyJobUpdataEntity(MyJobUpdataEntity.TYPE.DELETE, jobBean));
                        }
                    }
                }

                @Override
                public void onEnd() {
                    // The progress dialog opened in checkData is closed here once the update
                    // request ends.
                    super.onEnd();
                    closeProgress();
                }
            });
        } else {
            // With no saved id this is a first save. The returned entry is kept, so the next
            // submit sends its id and goes through jobUpdate.
            NetUtils.getNetAdapter().jobInsert(getOwnerName(), requestBody, new AbsNetCallBack<JobBean>(JobBean.class) {
                @Override
                public void onSuc(JobBean jobBean) {
                    if (jobBean != null) {
                        toast("保存成功");
                        MyWorkEditFragment.this.jobBean = jobBean;
                        EventBus.getDefault().post(new MyJobUpdataEntity(MyJobUpdataEntity.TYPE.ADD, jobBean));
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
     * Linear search by type that returns the first match or null. For example, 3 gives the third
     * entry, while 0 or 10 gives null.
     */
    private SubAdsBean getEducation(int i) {
        for (SubAdsBean subAdsBean : educationList) {
            if (subAdsBean.getType() == i) {
                return subAdsBean;
            }
        }
        return null;
    }
}
