/*
 * Lets a user create or edit a food listing: the form is prefilled from a FeaturedAdItem passed in
 * the arguments, the type is chosen from a fixed picker list, and the save action validates the
 * fields, shows progress and calls pushImage. pushData then turns the form, cover path, gallery
 * paths, map marker and address into a JSON body. It sends that body as an update when the item
 * already has an id, or as a new food ad when it does not. On success the returned item replaces
 * featuredAdItem and an AdUpdataEntity is posted on the event bus. push and out pass an existing
 * item to pushOrOut with 1 or 0.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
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
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class FoodEditFragment extends BaseEditFromFragment {
    @BindView(R.id.tv_req_food)
    TextView tvReqFood;
    @BindView(R.id.tv_food_name)
    TextView tvFoodName;
    @BindView(R.id.et_food_name)
    EditText etFoodName;
    @BindView(R.id.tv_req_unit_price)
    TextView tvReqUnitPrice;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    @BindView(R.id.tv_req_food_type)
    TextView tvReqFoodType;
    @BindView(R.id.tv_food_type)
    TextView tvFoodType;
    @BindView(R.id.et_food_type)
    TextView etFoodType;
    @BindView(R.id.img_more_food_type)
    ImageView imgMoreFoodType;
    @BindView(R.id.tv_business_phone)
    TextView tvBusinessPhone;
    @BindView(R.id.et_business_phone)
    EditText etBusinessPhone;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.et_specialty)
    RichEditText etSpecialty;
    /**
     * Built lazily on the first type click and reused afterwards, so the options and the listener
     * are attached only once.
     */
    private PickerDialogFragment<SubAdsBean> dialogFragment;

    public static final int REQUEST_CODE = 8;
    /**
     * Fixed label and code pairs for the food type; the code is what pushData sends as type and
     * what getType matches when prefilling, so a stored type 3 maps back to the 西餐 entry.
     */
    private List<SubAdsBean> list = Arrays.asList(new SubAdsBean("小吃快餐",1), new SubAdsBean("烧烤",2),
            new SubAdsBean("西餐",3), new SubAdsBean("下午茶",4), new SubAdsBean("火锅",5));
    private SubAdsBean selectSubAds;

    /**
     * The item is stored under the key serializable, which onCreate reads back.
     */
    public static FoodEditFragment newInstance(Serializable serializable) {
        FoodEditFragment fragment = new FoodEditFragment();
        Bundle args = new Bundle();
        args.putSerializable("serializable", serializable);
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * The action button only starts validation; nothing is sent unless every check in checkData
     * passes.
     */
    @Override
    public void onActionClick(ActionBean entity) {
        checkData();
    }



    @OnClick(R.id.et_food_type)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_food_type:
                if(dialogFragment==null){
                    dialogFragment = new PickerDialogFragment<SubAdsBean>().bindOptions(list);
                    dialogFragment.setOnSelectedListener(new PickerDialogFragment.OnSelectedListener<SubAdsBean>() {

                        @Override
                        public boolean onSelected(SubAdsBean s) {
                            etFoodType.setText(s.getLabel());
                            // selectSubAds is what pushData reads for the type code; the text
                            // field only shows its label.
                            selectSubAds = s;
                            return false;
                        }
                    });
                }
                // The current label is handed to the dialog on every opening, so it also reflects
                // a label set by setData.
                dialogFragment.setSelectText(etFoodType.getText().toString());
                dialogFragment.show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast; name, price, type and a
     * cover image are required, while phone and specialty are not checked.
     */
    private void checkData() {
        if(etFoodName.getText().toString().equals("")){
            toast("请输入美食名称");
            return;
        }

        if(etUnitPrice.getText().toString().equals("")){
            toast("请输入人均价格");
            return;
        }

        if(etFoodType.getText().toString().equals("")){
            toast("请选择所属类型");
            return;
        }

        if(etFoodName.getText().toString().equals("")){
            toast("请输入美食名称");
            return;
        }

        // Passes when either of the two cover paths is non-empty, so one of them is enough.
        if (StringUtil.isEmpty(covrPath)&&StringUtil.isEmpty(httpCovrPath)) {
            toast("请选择封面图片");
            return;
        }

        // The progress dialog opened here is closed in the onEnd callbacks of the requests that
        // pushData sends.
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        pushImage();
    }


    /**
     * Builds one JSON object from the form and picks the endpoint from featuredAdItem's id:
     * non-zero updates that ad, zero adds a new one.
     */
    @Override
    protected void pushData() {

        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        hashMap.put("title",etFoodName.getText().toString());
        hashMap.put("price",etUnitPrice.getText().toString());
        // selectSubAds is non-null whenever the type field shows a label, because the picker and
        // setData set the two together.
        hashMap.put("type",selectSubAds.getType());
        hashMap.put("phone",etBusinessPhone.getText().toString());

        if(!StringUtil.isEmpty(etSpecialty.getText())){
            hashMap.put("remark",etSpecialty.getText());
        }

        // Gallery paths are stripped of the base URL and sent as the string form of a JSON array,
        // as one value rather than a nested array.
        if(ListUtils.isListValued(httpSelectList)){
            JSONArray numbers = new JSONArray();
            for(String path:httpSelectList){
                numbers.put(GlideUtil.removeBaseUrl(path));
            }
            hashMap.put("imgList",numbers.toString());
        }

        hashMap.put("img",httpCovrPath);
        // Coordinates go out as strings built from the marker position; stopLocation parses them
        // back with Float.parseFloat when an existing item is shown.
        hashMap.put("longitude", markerOptions.getPosition().longitude + "");
        hashMap.put("latitude",markerOptions.getPosition().latitude+"");
        hashMap.put("address",tvLocStr.getText().toString());
        // Every food ad saved from this form is sent with advertType 2.
        hashMap.put("advertType",2);
        hashMap.put("userId", UserManager.getInstance().getUser().getUserId());
        // A non-zero userId marks an item loaded for editing, whose release and top values are
        // kept; any other item is sent with both set to 0.
        if(featuredAdItem.getUserId()!=0){
            hashMap.put("releaseStatus", featuredAdItem.getReleaseStatus());
            hashMap.put("isTop", featuredAdItem.getIsTop());
        }else {
            hashMap.put("releaseStatus", 0);
            hashMap.put("isTop", 0);
        }

        if(featuredAdItem.getId()!=0){
            hashMap.put("id",featuredAdItem.getId());
        }

        // Gson writes the map as a JSON object, so the int entries stay numbers and the text
        // fields go out as strings.
        String customerFile = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), customerFile);

        if(featuredAdItem.getId()!=0){
            NetUtils.getNetAdapter().adUpdate(getOwnerName(),body, new AbsNetCallBack<FeaturedAdItem>((Type) Object.class) {
                @Override
                public void onSuc(FeaturedAdItem result) {
                    if(result!=null){
                        toast("保存成功");
                        // Keeping the returned item means the next save reuses its id and takes
                        // the update branch.
                        featuredAdItem = result;
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.UPDATE,result));
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    closeProgress();
                }
            });
        }else {
            NetUtils.getNetAdapter().addFood(getOwnerName(),body, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
                @Override
                public void onSuc(FeaturedAdItem result) {
                    if(result!=null){
                        toast("保存成功");
                        // After an add, the bottom bar and push button are shown and the out
                        // button is hidden; the next save takes the update branch if the returned
                        // item carries a non-zero id.
                        buttomView.setVisibility(View.VISIBLE);
                        btnOut.setVisibility(View.INVISIBLE);
                        btnPush.setVisibility(View.VISIBLE);
                        featuredAdItem = result;
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.ADD,result));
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

        // Only an item with a non-zero userId is passed to pushOrOut with 1; for any other item
        // only the base push runs.
        if(featuredAdItem.getUserId()!=0){
            pushOrOut(featuredAdItem,1);
        }

    }



    /**
     * Reads the argument back and prefills the form only for a FeaturedAdItem with a non-zero
     * userId; anything else leaves the fields empty.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        super.onCreate(savedInstanceState, mapView);
        setRichEditText(etSpecialty);
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null) {
            if (serializable instanceof FeaturedAdItem) {
                featuredAdItem = (FeaturedAdItem) serializable;
                if (featuredAdItem.getUserId() != 0) {
                    setData();
                }
            }
        }
    }






    @Override
    protected void setData() {
        super.setData();
        etFoodName.setText(featuredAdItem.getTitle());
        etUnitPrice.setText(featuredAdItem.getPrice()+"");
        // An unknown type code leaves selectSubAds null and the type field blank, so checkData
        // asks for a type again before saving.
        selectSubAds = getType(featuredAdItem.getType());
        if(selectSubAds!=null){
            etFoodType.setText(selectSubAds.getLabel());
        }
        etBusinessPhone.setText(featuredAdItem.getPhone());
        etSpecialty.setText(featuredAdItem.getRemark());
    }





    @Override
    protected void stopLocation() {
        super.stopLocation();
        // For an item being edited, once location stops, the map is centred on the item's stored
        // coordinates and a marker is placed there.
        if (featuredAdItem.getUserId() != 0) {
            // LatLng takes latitude first; both strings are parsed as float, and a non-numeric
            // value throws NumberFormatException.
            LatLng latLng = new LatLng(Float.parseFloat(featuredAdItem.getLatitude()), Float.parseFloat(featuredAdItem.getLongitude()));
            setMapCenter(latLng);
            addMarker(latLng);
        }
    }


    /**
     * Linear search over the five entries; a code that is not in the list gives null.
     */
    private SubAdsBean getType(int type) {
        for(SubAdsBean subAdsBean:list){
            if(subAdsBean.getType()==type){
                return subAdsBean;
            }
        }
        return null;
    }



    @Override
    protected void out() {
        super.out();

        // out sends status 0 only for an item with a non-zero id, while push checks userId
        // instead.
        if(featuredAdItem.getId()!=0){
            pushOrOut(featuredAdItem,0);
        }

    }

    @Override
    public int getContentViewRes() {
        return R.layout.fragment_food_edit;
    }


}
