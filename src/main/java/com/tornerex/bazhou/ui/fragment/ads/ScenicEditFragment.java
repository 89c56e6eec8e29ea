/*
 * Lets a user create or edit a scenic-spot listing: the form is filled from a FeaturedAdItem
 * passed in the arguments, checked, then sent to the server. The type is picked from a fixed list
 * of label and code pairs through a picker dialog, and the chosen pair is kept in selectSubAds for
 * the request. Saving runs checkData, which shows progress and calls the inherited pushImage;
 * pushData builds the JSON body and calls update when the item already has a server id, otherwise
 * add. On success the server's copy replaces featuredAdItem and an AdUpdataEntity event is posted;
 * push and out change release status only for items already saved.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.google.gson.Gson;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ActionBean;
import com.tornerex.bazhou.beans.SubAdsBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.PickerDialogFragment;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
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

public class ScenicEditFragment extends BaseEditFromFragment {
    @BindView(R.id.et_scenic_name)
    EditText evName;

    @BindView(R.id.et_scenic_type)
    TextView evType;

    @BindView(R.id.et_business_phone)
    EditText evPhone;

    @BindView(R.id.et_specialty)
    RichEditText etSpecialty;

    @BindView(R.id.et_unit_price)
    EditText evPrice;

    /**
     * Created on the first click on the type field and reused afterwards, so its listener is
     * attached once.
     */
    private PickerDialogFragment<SubAdsBean> dialogFragment;
    /**
     * Fixed type options. The numeric code is what pushData sends as "type" and what getType
     * matches when an existing item is loaded; for example, code 3 is the third entry.
     */
    private List<SubAdsBean> list = Arrays.asList(
            new SubAdsBean("公园/广场", 1),
            new SubAdsBean("动植物园", 2),
            new SubAdsBean("人文古迹", 3),
            new SubAdsBean("展览馆", 4),
            new SubAdsBean("农家乐", 5)
    );
    private SubAdsBean selectSubAds;

    /**
     * Stores the item under the "serializable" key that onCreate reads back. Pass a FeaturedAdItem
     * to edit it; anything else leaves the form blank.
     */
    public static ScenicEditFragment newInstance(Serializable serializable) {
        ScenicEditFragment fragment = new ScenicEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActionClick(ActionBean bean) {
        // The save action only starts validation; nothing is uploaded unless every check in
        // checkData passes.
        checkData();
    }


    @OnClick({R.id.et_scenic_type})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.et_scenic_type) {
            if (dialogFragment == null) {
                dialogFragment = new PickerDialogFragment<SubAdsBean>().bindOptions(list);
                dialogFragment.setOnSelectedListener(new PickerDialogFragment.OnSelectedListener<SubAdsBean>() {
                    @Override
                    public boolean onSelected(SubAdsBean bean) {
                        evType.setText(bean.getLabel());
                        selectSubAds = bean;
                        return false;
                    }
                });
            }
            // Hands the picker the current label, so reopening it starts from the option already
            // chosen.
            dialogFragment.setSelectText(evType.getText().toString());
            dialogFragment.show(getChildFragmentManager());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mMapLoc) {
        super.onCreate(savedInstanceState, mMapLoc);
        setRichEditText(etSpecialty);
        // Kept in the inherited serializable field. Only a FeaturedAdItem is used, and its values
        // are copied into the form only when its userId is non-zero.
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null && serializable instanceof FeaturedAdItem) {
            featuredAdItem = (FeaturedAdItem) serializable;
            if (featuredAdItem.getUserId() != 0) {
                setData();
            }
        }
    }

    @Override
    protected void setData() {
        super.setData();
        evName.setText(featuredAdItem.getTitle());
        evPhone.setText(featuredAdItem.getPhone());
        evPrice.setText(featuredAdItem.getPrice() + "");
        etSpecialty.setText(featuredAdItem.getRemark());
        // Maps the stored code back to its option. An unknown code leaves selectSubAds null and
        // the type text unchanged.
        selectSubAds = getType(featuredAdItem.getType());
        if (selectSubAds != null) {
            evType.setText(selectSubAds.getLabel());
        }
    }

    /**
     * Linear search over the options that returns the first entry whose code matches, or null.
     */
    private SubAdsBean getType(int type) {
        for (SubAdsBean subAdsBean: list) {
            if (subAdsBean.getType() == type) {
                return subAdsBean;
            }
        }
        return null;
    }

    /**
     * Checks name, type, price and cover in that order and stops at the first gap with a toast;
     * phone and description are optional. A cover counts if either a local path or an uploaded
     * path is set.
     */
    private void checkData() {
        if (evName.getText().toString().equals("")) {
            toast("请输入景点名称");
            return;
        }
        if (evType.getText().toString().equals("")) {
            toast("请选择所属类型");
            return;
        }
        if (evPrice.getText().toString().equals("")) {
            toast("请输入人均价格");
            return;
        }
        if (StringUtil.isEmpty(covrPath) && StringUtil.isEmpty(httpCovrPath) ) {
            toast("请选择封面图片");
            return;
        }
        // The progress dialog opened here is closed in the onEnd callbacks of the requests in
        // pushData.
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        pushImage();
    }

    @Override
    protected void pushData() {
        // Collects the request fields. Remark is added only when non-empty, and imgList only when
        // extra images exist, sent as a JSON array string with the base URL removed from each
        // entry.
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("title", evName.getText().toString());
        map.put("price", evPrice.getText().toString());
        map.put("type", selectSubAds.getType());
        map.put("phone", evPhone.getText().toString());
        if (!StringUtil.isEmpty(etSpecialty.getText())) {
            map.put("remark", etSpecialty.getText());
        }
        if (ListUtils.isListValued(httpSelectList)) {
            JSONArray array = new JSONArray();
            for (String http: httpSelectList) {
                array.put(GlideUtil.removeBaseUrl(http));
            }
            map.put("imgList", array.toString());
        }

        // Location comes from the inherited marker and address label, with both coordinates sent
        // as strings.
        map.put("img", httpCovrPath);
        map.put("longitude", markerOptions.getPosition().longitude + "");
        map.put("latitude", markerOptions.getPosition().latitude + "");
        map.put("address", tvLocStr.getText().toString());

        // advertType is fixed at 3 for every request from this form.
        map.put("advertType", 3);
        map.put("userId", UserManager.getInstance().getUser().getUserId());
        // An item loaded with a userId keeps its release and top flags; a new item starts with
        // both at 0.
        if (featuredAdItem.getUserId() != 0) {
            map.put("releaseStatus", featuredAdItem.getReleaseStatus());
            map.put("isTop", featuredAdItem.getIsTop());
        } else {
            map.put("releaseStatus", 0);
            map.put("isTop", 0);
        }
        // The id is sent only for an item already on the server, and the same test picks update or
        // add below.
        if (featuredAdItem.getId() != 0) {
            map.put("id", featuredAdItem.getId());
        }
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        if (featuredAdItem.getId() != 0) {
            // Update: on success the server copy replaces featuredAdItem and an UPDATE event is
            // posted, which ScenicFragment uses to redraw a matching item. onEnd closes the
            // progress dialog.
            NetUtils.getNetAdapter().adUpdate(getOwnerName(), body, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
                @Override
                public void onSuc(FeaturedAdItem o) {
                    if (o != null) {
                        featuredAdItem = o;
                        toast("保存成功");
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.UPDATE, o));
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    closeProgress();
                }
            });
        } else {
            // Add: on success the bottom bar and publish button are shown and the offline button
            // hidden. The returned item, now with an id, replaces featuredAdItem, so the next save
            // goes through adUpdate.
            NetUtils.getNetAdapter().addFood(getOwnerName(), body, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
                @Override
                public void onSuc(FeaturedAdItem o) {
                    if (o != null) {
                        toast("保存成功");
                        buttomView.setVisibility(View.VISIBLE);
                        btnOut.setVisibility(View.INVISIBLE);
                        btnPush.setVisibility(View.VISIBLE);
                        featuredAdItem = o;
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.ADD, o));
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

    @Override
    protected void push() {
        super.push();
        if (featuredAdItem.getId() != 0) {
            pushOrOut(featuredAdItem, 1);
        }
    }

    @Override
    protected void out() {
        super.out();
        if (featuredAdItem.getId() != 0) {
            pushOrOut(featuredAdItem, 0);
        }
    }

    @Override
    public int getContentViewRes() {
        return R.layout.fragment_scenic_edit;
    }
}
