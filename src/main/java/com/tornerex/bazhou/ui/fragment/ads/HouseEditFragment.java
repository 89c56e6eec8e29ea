/*
 * Lets the user create or edit a property ad: one of three sub-types chosen in a radio group, text
 * fields for name, phone, rooms, area, prices and direction, plus a cover image and a map location
 * handled by BaseEditFromFragment. A FeaturedAdItem passed through newInstance fills the form only
 * when its userId is nonzero; otherwise the form starts empty. On the action click checkData
 * validates, shows progress and starts pushImage; pushData turns the form into a JSON body and
 * calls adUpdate when the item has an id, or addFood otherwise. featuredAdItem is shared state
 * that each successful save replaces, and push, out and stopLocation branch on it.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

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

public class HouseEditFragment extends BaseEditFromFragment {
    @BindView(R.id.rg_house_type)
    RadioGroup radioGroup;

    @BindView(R.id.et_food_name)
    EditText name;

    @BindView(R.id.et_phone)
    EditText phone;

    @BindView(R.id.et_room)
    EditText room;

    @BindView(R.id.et_board)
    EditText board;

    @BindView(R.id.et_toilet)
    EditText toilet;

    @BindView(R.id.et_area)
    EditText area;

    @BindView(R.id.et_total_price)
    EditText totalPrice;

    @BindView(R.id.et_unit_price)
    EditText unitPrice;

    @BindView(R.id.et_direction)
    EditText direction;

    @BindView(R.id.et_specialty)
    RichEditText etSpecialty;

    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Starts as list.get(0), so a new ad saved without touching the radio group goes out as type 1;
     * for an existing ad, setData's radioGroup.check sets it.
     */
    private SubAdsBean selectSubAds = new SubAdsBean("二手房", 1);

    /**
     * The index order is relied on: the listener maps handhouse, newhouse and renthouse to indices
     * 0, 1 and 2, whose types 1, 2 and 3 match the cases in setData.
     */
    private List<SubAdsBean> list = Arrays.asList(new SubAdsBean("二手房", 1),
            new SubAdsBean("新房", 2),
            new SubAdsBean("租房", 3));

    /**
     * The argument is stored under the key "serializable", which onCreate reads back; only a
     * FeaturedAdItem is used, and any other object leaves featuredAdItem as the base class set it.
     */
    public static HouseEditFragment newInstance(Serializable serializable) {
        final HouseEditFragment fragment = new HouseEditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewRes() {
        return R.layout.fragment_house_edit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, MapView mapView) {
        super.onCreate(savedInstanceState, mapView);
        setRichEditText(etSpecialty);
        // The listener is registered before setData, so the radioGroup.check made there runs it
        // and updates selectSubAds and the labels.
        initOnclick();

        serializable = getArguments().getSerializable("serializable");
        if (serializable != null && serializable instanceof FeaturedAdItem) {
            featuredAdItem = (FeaturedAdItem) serializable;
            // A userId of 0 marks a new ad, so the fields stay empty; pushData, push and
            // stopLocation repeat this test.
            if (featuredAdItem.getUserId() != 0) {
                setData();
            }
        }
    }

    private void initOnclick() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id leaves selectSubAds and both captions unchanged.
                switch (i) {
                    case R.id.handhouse:
                        selectSubAds = list.get(0);
                        tvTotalPrice.setText("总价(万)");
                        tvUnitPrice.setText("单价(元)");
                        break;
                    case R.id.newhouse:
                        selectSubAds = list.get(1);
                        tvTotalPrice.setText("总价(万)");
                        tvUnitPrice.setText("单价(元)");
                        break;
                    case R.id.renthouse:
                        selectSubAds = list.get(2);
                        // For renting, the two captions change so the totalPrice field holds the
                        // rent and the unitPrice field the deposit; the other two types share the
                        // sale captions.
                        tvUnitPrice.setText("押金(元)");
                        tvTotalPrice.setText("租金(元)");
                        break;
                }
            }
        });
    }


    @Override
    public void onActionClick(ActionBean actionBean) {
        checkData();
    }

    /**
     * Only name, phone, room, area, totalPrice and a cover are required, checked in this order;
     * the first empty one shows its toast and stops. Text of only spaces passes, since each test
     * is an exact match with "".
     */
    private void checkData() {
        if (name.getText().toString().equals("")) {
            toast("请输入楼盘名称");
            return;
        }

        if (phone.getText().toString().equals("")) {
            toast("请输入联系电话");
            return;
        }

        if (room.getText().toString().equals("")) {
            toast("请输入卧室数量");
            return;
        }

        if (area.getText().toString().equals("")) {
            toast("请输入面积");
            return;
        }

        if (totalPrice.getText().toString().equals("")) {
            // The message follows the checked button, because for rent ads the totalPrice field
            // carries the rent.
            if (radioGroup.getCheckedRadioButtonId() == R.id.renthouse) {
                toast("请输入租金");
            } else {
                toast("请输入总价");
            }
            return;
        }

        // Either a local cover path or an already uploaded cover URL is enough.
        if (StringUtil.isEmpty(covrPath) && StringUtil.isEmpty(httpCovrPath)) {
            toast("请选择封面图片");
            return;
        }

        // The dialog stays open until onEnd in one of pushData's callbacks closes it.
        showProgress(getActivity().getResources().getString(R.string.rebllion_publish_wait));
        pushImage();
    }

    @Override
    protected void pushData() {

        // Gson writes the HashMap as a single JSON object; form text goes out as strings, while
        // type, advertType and userId go out as numbers.
        HashMap<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("title", name.getText().toString());
        // Optional fields are left out of the body when empty instead of being sent as "".
        if (!unitPrice.getText().toString().equals("")){
            map.put("price", unitPrice.getText().toString());
        }

        map.put("totalMoney", totalPrice.getText().toString());
        map.put("type", selectSubAds.getType());
        map.put("phone", phone.getText().toString());
        map.put("bedroomNum", room.getText().toString());
        if (!board.getText().toString().equals("")) {
            map.put("livingroomNum", board.getText().toString());
        }

        if (!toilet.getText().toString().equals("")) {
            map.put("toiletNum", toilet.getText().toString());
        }
        map.put("area", area.getText().toString());
        map.put("toward", direction.getText().toString());
        if (!StringUtil.isEmpty(etSpecialty.getText())) {
            map.put("remark", etSpecialty.getText());
        }
        // Each uploaded image URL is stripped of its base URL, and the array is added as a string,
        // so imgList arrives as JSON text such as "[\"a.jpg\"]" rather than a nested array.
        if (ListUtils.isListValued(httpSelectList)) {
            JSONArray jsonArray = new JSONArray();
            for (String str : httpSelectList) {
                jsonArray.put(GlideUtil.removeBaseUrl(str));
            }
            map.put("imgList", jsonArray.toString());
        }
        map.put("img", httpCovrPath);
        // Coordinates come from the marker position and become strings by concatenation with "".
        map.put("longitude", markerOptions.getPosition().longitude + "");
        map.put("latitude", markerOptions.getPosition().latitude + "");
        map.put("address", tvLocStr.getText().toString());
        map.put("advertType", 1);
        map.put("userId", UserManager.getInstance().getUser().getUserId());

        // An existing ad keeps its releaseStatus and isTop; a new one starts at 0 for both.
        if (featuredAdItem.getUserId() != 0) {
            map.put("releaseStatus", featuredAdItem.getReleaseStatus());
            map.put("isTop", featuredAdItem.getIsTop());
        } else {
            map.put("releaseStatus", 0);
            map.put("isTop", 0);
        }

        // A nonzero id both adds "id" to the body and, below, selects the update endpoint instead
        // of addFood.
        if (featuredAdItem.getId() != 0) {
            map.put("id", featuredAdItem.getId());
        }
        String json = gson.toJson(map);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        if (featuredAdItem.getId() != 0) {
            NetUtils.getNetAdapter().adUpdate(getOwnerName(), requestBody, new AbsNetCallBack<FeaturedAdItem>((Type) Object.class) {
                @Override
                public void onSuc(FeaturedAdItem featuredAdItem) {
                    if (featuredAdItem != null) {
                        toast("保存成功");
                        // The response replaces the stored item, so later saves, push and out work
                        // on what the server returned.
                        HouseEditFragment.this.featuredAdItem = featuredAdItem;
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.UPDATE, featuredAdItem));
                    }
                }

                @Override
                public void onEnd() {
                    super.onEnd();
                    closeProgress();
                }
            });
        } else {
            NetUtils.getNetAdapter().addFood(getOwnerName(), requestBody, new AbsNetCallBack<FeaturedAdItem>(FeaturedAdItem.class) {
                @Override
                public void onSuc(FeaturedAdItem featuredAdItem) {
                    if (featuredAdItem != null) {
                        toast("保存成功");
                        // After a first save the bottom bar is shown with the publish button
                        // visible and the out button hidden.
                        buttomView.setVisibility(View.VISIBLE);
                        btnOut.setVisibility(View.INVISIBLE);
                        btnPush.setVisibility(View.VISIBLE);
                        HouseEditFragment.this.featuredAdItem = featuredAdItem;
                        postEventBus(new AdUpdataEntity(AdUpdataEntity.TYPE.ADD, featuredAdItem));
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
        // Publishing with status 1 happens only for an item with a nonzero userId, which after
        // addFood comes from the server's response.
        if (featuredAdItem.getUserId() != 0) {
            pushOrOut(featuredAdItem, 1);
        }
    }

    @Override
    protected void setData() {
        super.setData();
        // Checking a button here runs the listener set in initOnclick, so selectSubAds and the
        // captions follow the stored type; a type outside 1 to 3 leaves the radio group unchanged.
        switch (featuredAdItem.getType()) {
            case 1:
                radioGroup.check(R.id.handhouse);
                break;
            case 2:
                radioGroup.check(R.id.newhouse);
                break;
            case 3:
                radioGroup.check(R.id.renthouse);
                break;
        }
        name.setText(featuredAdItem.getTitle());
        // Numbers become text with "" +, so a stored price of 0 shows "0"; the field is then not
        // empty, and pushData sends it.
        unitPrice.setText("" + featuredAdItem.getPrice());
        phone.setText(featuredAdItem.getPhone());
        totalPrice.setText("" + featuredAdItem.getTotalMoney());
        room.setText("" + featuredAdItem.getBedroomNum());
        // Living room and toilet counts are filled only when positive; otherwise the fields stay
        // empty and pushData omits them.
        if (featuredAdItem.getLivingroomNum() > 0) {
            board.setText("" + featuredAdItem.getLivingroomNum());
        }
        if (featuredAdItem.getToiletNum() > 0)
            toilet.setText("" + featuredAdItem.getToiletNum());

        area.setText("" + featuredAdItem.getArea());
        direction.setText(featuredAdItem.getToward());
        etSpecialty.setText(featuredAdItem.getRemark());

    }

    @Override
    protected void stopLocation() {
        super.stopLocation();
        // For an existing ad the stored position replaces the one set by super.stopLocation.
        // Latitude and longitude are stored as strings, and Float.parseFloat throws
        // NumberFormatException when either is not a number.
        if (featuredAdItem.getUserId() != 0) {
            final LatLng latLng = new LatLng(
                    Float.parseFloat(featuredAdItem.getLatitude()),
                    Float.parseFloat(featuredAdItem.getLongitude()));
            setMapCenter(latLng);
            addMarker(latLng);
        }
    }

    @Override
    protected void out() {
        super.out();
        // Unlike push, this tests the id rather than the userId, and sends status 0.
        if (featuredAdItem.getId() != 0) {
            pushOrOut(featuredAdItem, 0);
        }

    }
}
