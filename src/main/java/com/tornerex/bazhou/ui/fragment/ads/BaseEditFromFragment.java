/*
 * An abstract editing screen for a featured ad or a job post. It places the subclass's form inside
 * a shared layout, and it manages a cover image, a gallery of up to nine images and a map
 * location, plus images and videos for an optional rich editor. selectImgType is shared state that
 * decides where media goes: checkCameraPermission opens a choice dialog, onCallBackMsg launches
 * PictureSelector with request code 188, and onActivityResult routes the picked media by that same
 * type. pushImage uploads any local images, keeping already-remote URLs in httpCovrPath and
 * httpSelectList, and then calls pushData. The pushOrOut methods switch the release status and
 * post the change on EventBus.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.gridsum.videotracker.util.StringUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.JobBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.ads.CoverAdapter;
import com.tornerex.bazhou.ui.dialog.PicChoiceDiaFragment;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.entity.JobUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.PermissionUtils;
import com.tornerex.bazhou.utils.UserManager;
import com.tornerex.bazhou.widget.RichEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public abstract class BaseEditFromFragment extends BaseAdsFragment implements BaseDialogFragment.ICallBack {
    private static final int REQUEST_CODE_LOCATE = 0x101;
    private static final int REQUEST_CODE_IMG = 0x1000;
    @LayoutRes
    public abstract int getContentViewRes();

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_base_edit;
    }

    @Override
    protected Unbinder bindView(View view) {
        // The content layout is inflated only while contentView is null, because a ViewStub can be
        // inflated just once. It is inflated before super.bindView so the views it adds exist when
        // binding runs.
        if (contentView == null) {
            ViewStub viewStub = view.findViewById(R.id.vs_content);
            int contentViewRes = getContentViewRes();
            // A subclass that returns -1 from getContentViewRes gets no content, and the stub
            // stays uninflated.
            if (viewStub != null && contentViewRes != -1) {
                viewStub.setLayoutResource(contentViewRes);
                contentView = viewStub.inflate();
            }
        }
        return super.bindView(view);
    }

    @BindView(R.id.map_loc)
    MapView mapLoc;
    @BindView(R.id.btn_map_loc)
    View btnMapLoc;
    @BindView(R.id.tv_loc_str)
    TextView tvLocStr;
    @BindView(R.id.rl_cover)
    RecyclerView rlCover;
    @BindView(R.id.tv_cover_img_view)
    View coverImgView;
    @BindView(R.id.tv_cover_img)
    ImageView covrImg;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.btn_push)
    Button btnPush;
    @BindView(R.id.ll_bottom_btn)
    protected View buttomView;
    protected View contentView;

    private PermissionUtils mPermissionUtils;
    protected List<LocalMedia> selectList;
    protected CoverAdapter adapter;
    /**
     * Besides the two values noted here, 3 means an image for the rich editor and 4 means a video
     * for it. onCallBackMsg and onActivityResult both branch on this value, so it must be set
     * before checkCameraPermission is called.
     */
    protected int selectImgType = 1;//1封面 2详情大图
    protected String covrPath;// 封面本地路径url
    protected String httpCovrPath;// 封面http路径url
    protected List<String> httpSelectList = new ArrayList<>();// 详情大图http路径url
    private PicChoiceDiaFragment mPicChoice;
    protected Serializable serializable;
    /**
     * setData reads jobBean when it is non-null and falls back to this item otherwise, so one of
     * the two must be set before setData runs.
     */
    protected FeaturedAdItem featuredAdItem;
    protected JobBean jobBean;
    private RichEditText editText;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The base class sets up the map from here, and that setup also asks for location
        // permission.
        onCreate(savedInstanceState, mapLoc);
        setOnCameraChangeListener();
        if (rlCover != null) {
            rlCover.setVisibility(isCoverEnable() ? View.VISIBLE : View.GONE);
            if (isCoverEnable()) {
                initAdapter();
                adapter.setItemInternalClick(new OnItemInternalClick() {
                    @Override
                    public void onItemInternalClick(View view, View v, int position) {
                        if (adapter != null) {
                            // The adapter's last slot is the add button appended by addSeletcIocn,
                            // so a delete on that position is ignored. Without this check, an edit
                            // screen whose remote images were never replaced would index past the
                            // lists.
                            if (v.getId() == R.id.img_delete && position != adapter.getItemCount() - 1) {//防止编辑界面先不传图数组越界
                                // A remote URL is dropped only when it sits at the same position
                                // as the clicked adapter item. The adapter, httpSelectList and
                                // selectList are all kept index-aligned, with the add slot last.
                                if (position < httpSelectList.size() && httpSelectList.get(position).equals(adapter.getItem(position))) {//删除的图片为网上图片
                                    httpSelectList.remove(position);
                                }
                                adapter.removeByPostion(position);
                                // After a removal the add slot is appended again, so the button is
                                // always present at the end of the grid.
                                adapter.addSeletcIocn();
                                selectList.remove(position);
                            } else if (adapter.getItem(position).equals("")) {//当前点击的是图片添加按钮
                                selectImgType = 2;
                                checkCameraPermission();
                                // The remote list is emptied before picking. The picker result for
                                // type 2 replaces the whole gallery, and pushImage then rebuilds
                                // the remote list from selectList.
                                httpSelectList.clear();//先删除全部http网络图，然后传参重新赋值
                            }
                        }
                    }
                });
                rlCover.setAdapter(adapter);
            }
        }
        // Three square cells share the screen width minus 70 dp. On a 1080 px screen where 70 dp
        // is 210 px, each side is (1080 - 210) / 3 = 290 px.
        int screenWidth = (ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dip2px(getActivity(), 70)) / 3;
        ViewGroup.LayoutParams layoutParams = coverImgView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth;
        coverImgView.setLayoutParams(layoutParams);
    }


    private boolean isCoverEnable() {
        return true;
    }

    protected void initAdapter() {
        if (adapter == null)
            adapter = new CoverAdapter(getContext(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code that every PictureSelector launch in onCallBackMsg uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (selectImgType == 1) {
                // The compressed path is preferred, and the original path is used when it is null
                // or empty. Picking a new cover clears httpCovrPath, which makes pushImage upload
                // it.
                String path = list.get(0).getCompressPath();
                if (StringUtil.isNull(path) || path.equals("")) {
                    path = list.get(0).getPath();
                }
                covrPath = path;
                httpCovrPath = "";
                GlideUtil.showTrendsImage(path, covrImg);
                imgDelete.setVisibility(View.VISIBLE);
            } else if (selectImgType == 2) {
                // The picker was started with the previous selection pre-selected, so this list is
                // the whole new gallery. The adapter is rebuilt from it, and the add slot is
                // appended last.
                selectList = list;
                httpSelectList.clear();
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : list) {
                    if (media.isCompressed()) {
                        paths.add(media.getCompressPath());
                    } else {
                        paths.add(media.getPath());
                    }
                }
                adapter.clean();
                adapter.addDatas(paths);
                adapter.addSeletcIocn();
            } else if (selectImgType == 3 || selectImgType == 4) {
                // Types 3 and 4 come only from the editor registered through setRichEditText.
                // Without an editor the result is dropped.
                if (editText != null) {
                    String path = list.get(0).getCompressPath();
                    if (StringUtil.isNull(path) || path.equals("")) {
                        path = list.get(0).getPath();
                    }
                    if (selectImgType == 3) {
                        // Only the first picked item goes into the editor, together with its
                        // width.
                        editText.pushImage(getOwnerName(), path, list.get(0).getWidth());
                    } else if (selectImgType == 4) {
                        editText.pushVideo(getOwnerName(), path, list.get(0).getWidth());
                    }
                }

            }
        }
    }

    @OnClick({R.id.btn_examine, R.id.btn_push, R.id.btn_out, R.id.img_delete, R.id.tv_cover_img, R.id.btn_map_loc})
    protected void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_examine:
            case R.id.btn_push:
                push();
                break;
            case R.id.btn_out:
                out();
                break;
            case R.id.btn_map_loc:
                goLocation();
                break;
            case R.id.img_delete:
                covrImg.setImageResource(R.mipmap.icon_cover_more);
                imgDelete.setVisibility(View.GONE);
                covrPath = "";
                httpCovrPath = "";
                break;
            case R.id.tv_cover_img:
                selectImgType = 1;
                checkCameraPermission();
                break;
        }
    }

    protected void out() {
    }

    protected void push() {
    }

    protected String area;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any result code other than 1000 is ignored, which leaves the address label and area
        // unchanged.
        if (i != 1000) {
            return;
        }
        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        // area takes the district from reverse geocoding. setLocationAddress and setData also
        // write it, and the last of these to run wins.
        area = regeocodeResult.getRegeocodeAddress().getDistrict();
        if (tvLocStr != null) {
            tvLocStr.setText(addressName);
        }
        LogUtil.e("当前位置：" + addressName);
    }

    @Override
    protected void setLocationAddress(AMapLocation aMapLocation) {
        super.setLocationAddress(aMapLocation);
        area = aMapLocation.getDistrict();
        if (tvLocStr != null) {
            tvLocStr.setText(aMapLocation.getAddress());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        super.onCreate(savedInstanceState, mapView);
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Both coarse and fine location are requested, even though only fine location is
            // checked.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_LOCATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_LOCATE) {
            // Only the first grant result is read. In the order of the request above, that is
            // coarse location.
            if (grantResults.length <= 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                toast("用户拒绝了权限，定位无法进行, 如需重新授予权限，请进入手机的“设置-应用程序-大美巴州”中打开权限");
            }
        }
    }

    private void checkImg() {
        mPicChoice = new PicChoiceDiaFragment().setType(1);
        mPicChoice.setCallBack(this);
        mPicChoice.show(getChildFragmentManager(), "changeImg");
    }

    private void checkVideo() {
        mPicChoice = new PicChoiceDiaFragment().setType(2);
        mPicChoice.setCallBack(this);
        mPicChoice.show(getChildFragmentManager(), "changeImg");
    }

    @Override
    public void onCallBackMsg(BaseDialogFragment dialogFragment, Message msg) {
        // Type 4 opens the camera or gallery for video, one item at a time. Every other type opens
        // them for images.
        if (selectImgType == 4) {
            if (msg.what == PicChoiceDiaFragment.SHOT_TAG) {//视频拍照
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofVideo())
                        .enableCrop(false)
                        .withAspectRatio(4, 3)
                        .circleDimmedLayer(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(false)
                        .compress(true)
                        .compressMode(2)
                        .setOutputCameraPath("/SichuanFocus2/Camera/Image/")
                        .forResult(188);
            } else if (msg.what == PicChoiceDiaFragment.PIC_TAG) {//视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .enableCrop(false)
                        .withAspectRatio(4, 3)
                        .circleDimmedLayer(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(false)
                        .compress(true)
                        .compressMode(2)
                        .setOutputCameraPath("/SichuanFocus2/Camera/Image/")
                        .forResult(188);
            }
        } else {
            if (msg.what == PicChoiceDiaFragment.SHOT_TAG) {//照相
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(false)
                        .withAspectRatio(4, 3)
                        .circleDimmedLayer(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(false)
                        .compress(true)
                        .compressMode(2)
                        .setOutputCameraPath("/SichuanFocus2/Camera/Image/");
                // For the gallery, the current selection is passed in so that picked images stay
                // checked and the result replaces the gallery as a whole.
                if (selectImgType == 2) {//图集显示已选择照片
                    pictureSelectionModel.selectionMedia(selectList);
                }
                pictureSelectionModel.forResult(188);
            } else if (msg.what == PicChoiceDiaFragment.PIC_TAG) {//相册
                PictureSelectionModel pictureSelectionModel = PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(selectImgType == 1 ? 1 : 9)
                        .minSelectNum(1)
                        .enableCrop(false)
                        .withAspectRatio(4, 3)
                        .circleDimmedLayer(true)
                        .freeStyleCropEnabled(false)
                        .showCropGrid(false)
                        .showCropFrame(false)
                        .compress(true)
                        .compressMode(2)
                        .setOutputCameraPath("/SichuanFocus2/Camera/Image/");
                if (selectImgType == 2) {//图集显示已选择照片
                    pictureSelectionModel.selectionMedia(selectList);
                }
                pictureSelectionModel.forResult(188);
            }
        }
    }

    /*
1、先检查封面、图片是否有更新，yes、上传本地图片，将返回的url放入httpCovrPath和httpSelectList
                      no、跳过
2、所有http图片请求好后，跳入pushData请求
     */
    protected void pushImage() {
        boolean isImageChange;
        // The checks run in order. With no remote cover, the upload goes ahead. With a remote
        // cover and a non-empty remote gallery, nothing is uploaded. Otherwise the upload goes
        // ahead only when selectList has items. An edit screen loaded by setData with both remote
        // values set goes straight to pushData.
        if (com.tornerex.bazhou.ui.utils.StringUtil.isEmpty(httpCovrPath)) {//没有http封面，需要上传
            isImageChange = true;
        } else if (ListUtils.isListValued(httpSelectList)) {//已有http图集，图片无变化
            isImageChange = false;
        } else if (ListUtils.isListValued(httpSelectList) || ListUtils.isListValued(selectList)) {
            isImageChange = true;
        } else {
            isImageChange = false;
        }
        if (!isImageChange) {//图片无变化，跳转提交数据
            pushData();
            return;
        }
        // The remote list is rebuilt here: entries of selectList that are already http(s) URLs are
        // kept as they are, and local ones are collected for upload.
        httpSelectList.clear();
        List<String> params = new ArrayList<>();
        if (selectList != null && selectList.size() > 0) {
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    params.add(media.getCompressPath());
                } else {
                    if (media.getPath().startsWith("https") || media.getPath().startsWith("http")) {//表示http图片，不去上传
                        httpSelectList.add(media.getPath());
                    } else {
                        params.add(media.getPath());
                    }
                }
            }
        }
        // The cover is appended after the gallery files, so the upload response lists it last.
        if (!com.tornerex.bazhou.ui.utils.StringUtil.isEmpty(covrPath)) {//封面要添加到记录中
            params.add(covrPath);
        }
        NetUtils.getNetAdapter().uploadImages1(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult data) {
                // Besides a successful result, the response must satisfy an extra check that
                // depends on getInt1(). For 1 it must contain images, for 2 images whose text
                // contains imageUrl, and for 3 a non-empty video URL.
                if (data != null && data.isSuccess() && (getInt1() != 1 || data.getImages() != null) && (getInt1() != 2 || data.getImages() != null && data.getImages().toString().contains("imageUrl")) && (getInt1() != 3 || !TextUtils.isEmpty(data.getVideoUrl()))) {
                    JsonArray images = data.getImages();
                    if (images == null) {
                        closeProgress();
                        toast("图片上传失败");
                        return;
                    }
                    // Only the last entry is checked for imageUrl before use. The loop below reads
                    // imageUrl from every entry.
                    if (images.get(images.size() - 1).getAsJsonObject().get("imageUrl") == null) {
                        closeProgress();
                        toast("图片上传失败");
                        return;
                    }
                    // The last entry is taken as the cover only when a local cover was sent, and
                    // it is removed so that the rest maps to the gallery. Example: two local
                    // gallery files plus a cover give three entries; entry 2 becomes httpCovrPath,
                    // and entries 0 and 1 are appended after any remote URLs kept earlier.
                    if (!com.tornerex.bazhou.ui.utils.StringUtil.isEmpty(covrPath)) {//封面为最后一张
                        httpCovrPath = images.get(images.size() - 1).getAsJsonObject().get("imageUrl").getAsString();
                        images.remove(images.size() - 1);
                    }
                    if (images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            httpSelectList.add(images.get(i).getAsJsonObject().get("imageUrl").getAsString());
                        }
                    }
                    // pushData runs only after a successful upload. Each failure path closes the
                    // progress display and shows a toast instead.
                    pushData();
                } else {
                    closeProgress();
                    toast("图片上传失败");
                }
            }

            @Override
            public void onError(Throwable throwable, String errorMsg) {
                super.onError(throwable, errorMsg);
                closeProgress();
                if (!com.tornerex.bazhou.ui.utils.StringUtil.isEmpty(errorMsg)) {
                    toast(errorMsg);
                } else {
                    toast("图片上传失败");
                }
            }
        });
    }

    protected void pushData() {
    }

    protected void setRichEditText(RichEditText editText) {
        this.editText = editText;
        editText.setOnViewClickListener(new RichEditText.OnViewClickListener<Integer>() {

            @Override
            public void itemClick(View view, Integer o) {
                // Editor item 1 starts an image pick (type 3), item 2 starts a video pick (type
                // 4), and any other value does nothing.
                switch (o) {
                    case 1:
                        selectImgType = 3;
                        checkCameraPermission();
                        break;
                    case 2:

                        selectImgType = 4;
                        checkCameraPermission();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    protected void setCovrImg(String httpCovrPath) {
        // The stored path is joined to Constances.HOST before loading. httpCovrPath itself keeps
        // the path without the host.
        GlideUtil.showTrendsImage(UrlUtils.linkUrls(Constances.HOST, httpCovrPath), covrImg);
        imgDelete.setVisibility(View.VISIBLE);
    }

    protected void pushOrOut(FeaturedAdItem item, int status) {
        // The progress display is closed in onEnd rather than in onSuc.
        showProgress(getActivity().getResources()
                .getString(R.string.rebllion_publish_wait));
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("id", item.getId());
        params.put("releaseStatus", status);
        // The request needs a logged-in user, because the user id is read from UserManager here.
        params.put("userId", UserManager.getInstance().getUser().getUserId());
        String json = gson.toJson(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        NetUtils.getNetAdapter().adUpdate(getOwnerName(), requestBody, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
            @Override
            public void onSuc(FeaturedAdItem result) {
                // Status 1 shows the publish message and any other value shows the take-down
                // message. Status 0 brings back the push button and hides the out button; any
                // other status does the reverse.
                toast(status == 1 ? "发布成功" : "下架成功");
                if (status == 0) {
                    btnPush.setVisibility(View.VISIBLE);
                    btnOut.setVisibility(View.INVISIBLE);
                } else {
                    btnOut.setVisibility(View.VISIBLE);
                    btnPush.setVisibility(View.INVISIBLE);
                }
                // A minimal item carrying the id, the new status and both type fields is posted,
                // so subscribers can update their copy without the full record.
                FeaturedAdItem featuredAdItem = new FeaturedAdItem();
                featuredAdItem.setId(result.getId());
                featuredAdItem.setReleaseStatus(status);
                featuredAdItem.setAdvertType(item.getAdvertType());
                featuredAdItem.setType(item.getType());
                postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.UPDATE_STATUS, featuredAdItem));
            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });
    }

    /**
     * This is the job-post counterpart of the ad overload. It sends the same JSON body to
     * jobUpdate, and it posts only the id and status.
     */
    protected void pushOrOut(JobBean item, int status) {
        showProgress(getActivity().getResources()
                .getString(R.string.rebllion_publish_wait));
        HashMap<String, Object> params = new HashMap<>();
        Gson gson = new Gson();
        params.put("id", item.getId());
        params.put("releaseStatus", status);
        params.put("userId", UserManager.getInstance().getUser().getUserId());
        String json = gson.toJson(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, json);
        NetUtils.getNetAdapter().jobUpdate(getOwnerName(), requestBody,
                new AbsNetCallBack<JobBean>(JobBean.class) {
                    @Override
                    public void onSuc(JobBean result) {
                        toast(status == 1 ? "发布成功" : "下架成功");
                        if (status == 0) {
                            btnPush.setVisibility(View.VISIBLE);
                            btnOut.setVisibility(View.INVISIBLE);
                        } else {
                            btnOut.setVisibility(View.VISIBLE);
                            btnPush.setVisibility(View.INVISIBLE);
                        }
                        JobBean jobBean = new JobBean();
                        jobBean.setId(result.getId());
                        jobBean.setReleaseStatus(status);
                        postEventBus(new JobUpdataEntity(JobUpdataEntity.TYPE.UPDATE_STATUS, jobBean));
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        closeProgress();
                    }
                });
    }


    protected void postEventBus(Object object) {
        EventBus.getDefault().post(object);
    }


    protected void checkCameraPermission() {
        // The hosting activity must be a BaseActivity, because of this cast. A new helper is
        // created on every call.
        mPermissionUtils = new PermissionUtils((BaseActivity) getActivity());
        mPermissionUtils.addPermission(Manifest.permission.CAMERA);
        mPermissionUtils.addPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        mPermissionUtils.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (mPermissionUtils.checkPermissions()) {
            // Once camera and storage permissions are granted, type 4 opens the video dialog and
            // every other type opens the image dialog. Either dialog calls back into
            // onCallBackMsg.
            switch (selectImgType) {
                case 4://编辑器视频
                    checkVideo();
                    break;
                default://封面、图片、编辑器图片
                    checkImg();
                    break;
            }
        } else {
            // On Android M and above the permissions are requested again. Below M, runtime
            // requests don't exist, so only a toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mPermissionUtils != null) {
                    mPermissionUtils.recheckPermissions();
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                toast("用户拒绝了权限，无法使用相机,请进入手机的“设置-应用程序-大美巴州”中打开权限");
            }
        }
    }

    protected void setData() {
        buttomView.setVisibility(View.VISIBLE);
        // Turning off the my-location layer keeps the device position from being shown over the
        // saved location.
        mMapLoc.getMap().setMyLocationEnabled(false);//GPS定位红点不显示Enable
        List<String> imgList;
        LatLng location;
        isSetAddress = true;
        if (jobBean == null) {
            if (featuredAdItem.getReleaseStatus() == 0) {
                btnPush.setVisibility(View.VISIBLE);
                btnOut.setVisibility(View.INVISIBLE);
            } else {
                btnOut.setVisibility(View.VISIBLE);
                btnPush.setVisibility(View.INVISIBLE);
            }
            httpCovrPath = featuredAdItem.getImg();
            setCovrImg(featuredAdItem.getImg());
            imgList = GlideUtil.addUrlPrefix(featuredAdItem.getImgList());
            tvLocStr.setText(featuredAdItem.getAddress());
            // Latitude and longitude must be numeric strings, because Float.parseFloat throws on
            // null or unparsable text.
            location = new LatLng(Float.parseFloat(featuredAdItem.getLatitude()), Float.parseFloat(featuredAdItem.getLongitude()));
        } else {
            if (jobBean.getReleaseStatus() == 0) {
                btnPush.setVisibility(View.VISIBLE);
                btnOut.setVisibility(View.INVISIBLE);
            } else {
                btnOut.setVisibility(View.VISIBLE);
                btnPush.setVisibility(View.INVISIBLE);
            }
            httpCovrPath = jobBean.getImg();
            setCovrImg(jobBean.getImg());
            imgList = GlideUtil.addUrlPrefix(jobBean.getImgList());
            tvLocStr.setText(jobBean.getAddress());
            area = jobBean.getArea();
            location = new LatLng(Float.parseFloat(jobBean.getLatitude()), Float.parseFloat(jobBean.getLongitude()));
        }//httpCovrPath是有http图之后的tag，同时也是截取http和本地地址的关键点
        initAdapter();
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Each saved remote URL is wrapped as a LocalMedia, so the gallery picker can pre-select
        // it and pushImage can spot it as an http path to keep.
        for (String s : imgList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(s);
            selectList.add(localMedia);
        }
        // Starting the remote list equal to the loaded images, with httpCovrPath set above, lets
        // pushImage skip the upload until the user changes a picture.
        httpSelectList = imgList;
        adapter.setData(imgList);
        adapter.addSeletcIocn();
        // The map is centred on the saved location and a marker is placed there, in place of the
        // device position.
        setMapCenter(location);
        addMarker(location);
    }
}
