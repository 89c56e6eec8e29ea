/*
 * Shows one house listing: cover, photo strip, type, prices, room layout, address with a map
 * marker, phone and an HTML description. The listing comes from the fragment arguments, and a view
 * is counted on the server as soon as it is shown. An EventBus subscription keeps the page in step
 * with the same listing: an update redraws it, a status change is copied onto the held item, and a
 * delete closes the activity. The subscriber is registered when the view is created and removed
 * when it is destroyed.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.ads.CoverAdapter;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房产详情：封面、图集、类型、价格、户型、地址（地图）、电话和介绍。打开时记一次浏览；
 * 跟随同一条广告的修改（重绘）与删除（关闭页面）。
 */
public class HouseFragment extends BaseAdsFragment {
    /** 与 HouseEditFragment 的类型 1~3 对应 */
    private String[] labels = new String[]{"二手房", "新房", "租房"};
    private ImageView coverImg;
    private TextView tvTitle;
    private TextView tvType;
    private TextView tvPriceTotal;
    private TextView tvPrice;
    private TextView tvLabel;
    private TextView tvAddress;
    private TextView tvPhone;
    private TextView tvDetails;
    private CoverAdapter adapter;
    /**
     * The listing now shown; an UPDATE event replaces it, so later events are compared against the
     * newest copy.
     */
    private Serializable serializable;

    public static HouseFragment newInstance(Serializable serializable) {
        HouseFragment fragment = new HouseFragment();
        Bundle args = new Bundle();
        // This key is the one onViewCreated reads the listing back from.
        args.putSerializable("serializable", serializable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_house_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map is set up before setData runs, because setData only places the marker when
        // mMapLoc exists.
        onCreate(savedInstanceState, (MapView) view.findViewById(R.id.map_loc));
        // The check stops a second registration when the view is created again for the same
        // fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        coverImg = view.findViewById(R.id.tv_cover_img);
        tvTitle = view.findViewById(R.id.tv_title);
        tvType = view.findViewById(R.id.tv_type);
        tvPriceTotal = view.findViewById(R.id.tv_price_total);
        tvPrice = view.findViewById(R.id.tv_price);
        tvLabel = view.findViewById(R.id.tv_label);
        tvAddress = view.findViewById(R.id.tv_address);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvDetails = view.findViewById(R.id.tv_details);
        setCoverImg(coverImg);
        adapter = new CoverAdapter(getActivity());
        ((RecyclerView) view.findViewById(R.id.rl_cover)).setAdapter(adapter);
        serializable = getArguments().getSerializable("serializable");
        // Any argument that is not a FeaturedAdItem leaves the page blank and sends no view count.
        if (serializable instanceof FeaturedAdItem) {
            FeaturedAdItem item = (FeaturedAdItem) serializable;
            setData(item);
            addOnClick(item.getId());
        }
    }

    private void setData(final FeaturedAdItem item) {
        // The strip is cleared first because setData runs again on each update, and the old photos
        // would otherwise stay.
        adapter.clean();
        if (!StringUtil.isEmpty(item.getImgList())) {
            adapter.setData(GlideUtil.addUrlPrefix(item.getImgList()));
        }
        GlideUtil.getGlid(getActivity(), item.getImg()).placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(coverImg);
        tvTitle.setText(item.getTitle());
        // Type 2 shows labels[1]; types 0, 4 or anything outside 1 to 3 show an empty string.
        tvType.setText(item.getType() > 0 && item.getType() <= labels.length ? labels[item.getType() - 1] : "");
        // 租房：总价一栏是租金（元），单价一栏是押金（元）
        boolean rent = item.getType() == 3;
        // For example, type 3 with totalMoney 1500 shows "1500元", and type 1 with totalMoney 120
        // shows "120万".
        tvPriceTotal.setText(item.getTotalMoney() + (rent ? "元" : "万"));
        // A price of 0 or less leaves the line empty; type 1 with price 9000 shows "9000元/平".
        tvPrice.setText(item.getPrice() > 0 ? (rent ? "押金" + item.getPrice() + "元" : item.getPrice() + "元/平") : "");
        // The bedroom count is always shown; living rooms and toilets are left out when 0. For
        // example, 3, 2, 0 and area 89 give "3室2厅 | 89m²".
        String label = item.getBedroomNum() + "室";
        if (item.getLivingroomNum() != 0) {
            label += item.getLivingroomNum() + "厅";
        }
        if (item.getToiletNum() != 0) {
            label += item.getToiletNum() + "卫";
        }
        label += " | " + item.getArea() + "m²";
        if (!StringUtil.isEmpty(item.getToward())) {
            label += " | " + item.getToward();
        }
        tvLabel.setText(label);
        tvAddress.setText(item.getAddress());
        tvPhone.setText(StringUtil.isEmpty(item.getPhone()) ? "" : "联系电话：" + item.getPhone());
        // The listener keeps the item from this call, and each redraw sets a new one, so a tap
        // dials the newest phone number.
        tvPhone.setOnClickListener(v -> {
            if (!StringUtil.isEmpty(item.getPhone())) {
                showDialog(item.getPhone());
            }
        });
        tvDetails.setText(StringUtil.isEmpty(item.getRemark()) ? "" : Html.fromHtml(item.getRemark()));
        // The marker is placed only when the map exists and both coordinates are present; if
        // either is missing, the map is left unchanged.
        if (mMapLoc != null && !StringUtil.isEmpty(item.getLatitude()) && !StringUtil.isEmpty(item.getLongitude())) {
            mMapLoc.getMap().setMyLocationEnabled(false);
            LatLng latLng = new LatLng(Float.parseFloat(item.getLatitude()), Float.parseFloat(item.getLongitude()));
            setMapCenter(latLng);
            addMarker(latLng);
        }
    }

    /**
     * 浏览量加一：{"id": id}
     */
    private void addOnClick(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The id is sent as a JSON body; the reply is not used.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        NetUtils.getNetAdapter().foodOnClick(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object result) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity entity) {
        // New listings and non-listing arguments are ignored, and so are events for other ids.
        if (entity.getType() == AdUpdataEntity.TYPE.ADD || !(serializable instanceof FeaturedAdItem)) {
            return;
        }
        FeaturedAdItem item = (FeaturedAdItem) serializable;
        if (entity.getFeaturedAdItem().getId() != item.getId()) {
            return;
        }
        switch (entity.getType()) {
            case UPDATE:
                // UPDATE replaces the held listing and redraws it; UPDATE_STATUS only copies the
                // release status onto the current one; DELETE closes the whole activity.
                serializable = entity.getFeaturedAdItem();
                setData(entity.getFeaturedAdItem());
                break;
            case UPDATE_STATUS:
                item.setReleaseStatus(entity.getFeaturedAdItem().getReleaseStatus());
                break;
            case DELETE:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The subscriber is removed with the view, so no event reaches views that have been
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
