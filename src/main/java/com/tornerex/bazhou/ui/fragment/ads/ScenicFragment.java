/*
 * Shows a read-only detail page for a scenic-spot listing: cover images, name, price per person,
 * type label, address, phone, an HTML description in a WebView and a map marker. onViewCreated
 * sets up the map, adapter and WebView before filling them from the FeaturedAdItem in the
 * arguments, and sends that item's id to foodOnClick. While the view exists it listens on EventBus
 * for AdUpdataEntity events with the same id: it redraws on UPDATE, copies the status on
 * UPDATE_STATUS and finishes the activity on DELETE.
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

public class ScenicFragment extends BaseAdsFragment {
    @BindView(R.id.rl_cover)
    RecyclerView rlCover;

    @BindView(R.id.tv_scenic_name)
    TextView tvScenicName;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_scenic_type)
    TextView tvScenicType;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.map_loc)
    MapView mapLoc;
    @BindView(R.id.tv_phone_title)
    TextView PhoneTitle;


    /**
     * Holds the item on show; handlerAdEntity replaces it on UPDATE, so later id checks use the
     * newest copy.
     */
    Serializable serializable;
    CoverAdapter adapter;
    /**
     * Indexed by type code minus one, in the same order as the options in the edit form.
     */
    String labels[] = new String[]{"公园/广场","动植物园","人文古迹","展览馆","农家乐"};

    public static ScenicFragment newInstance(Serializable serializable) {
        ScenicFragment fragment = new ScenicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("serializable", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_scenic_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mapLoc is handed to the inherited onCreate before setData uses the map.
        onCreate(savedInstanceState, mapLoc);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter and WebView must exist before setData fills them.
        initAdapter();
        initWebView();
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null && serializable instanceof FeaturedAdItem) {
            FeaturedAdItem featuredAdItem = (FeaturedAdItem) serializable;
            setData(featuredAdItem);
            addOnClick(featuredAdItem.getId());
        }
    }

    private void initAdapter() {
        adapter = new CoverAdapter(getActivity());
        rlCover.setAdapter(adapter);
    }

    private void setData(FeaturedAdItem featuredAdItem) {
        // Covers are replaced only when imgList is non-empty, so an update without images keeps
        // the old ones.
        if (!StringUtil.isEmpty(featuredAdItem.getImgList())) {
            adapter.setData(GlideUtil.addUrlPrefix(featuredAdItem.getImgList()));
        }

        mMapLoc.getMap().setMyLocationEnabled(false);
        tvScenicName.setText(featuredAdItem.getTitle());
        tvUnitPrice.setText("¥" + featuredAdItem.getPrice() + "/人");

        // Only codes 1 to 5 show a label: type 3 gives index 2, the third label, while 0 or
        // anything above 5 leaves the previous text.
        if ((featuredAdItem.getType()-1) < labels.length && featuredAdItem.getType() > 0) {
            tvScenicType.setText(labels[featuredAdItem.getType()-1]);
        }

        tvSection.setText(featuredAdItem.getAddress());

        // An empty phone hides only the title; INVISIBLE keeps its space in the layout.
        if (StringUtil.isEmpty(featuredAdItem.getPhone())) {
            PhoneTitle.setVisibility(View.INVISIBLE);
        }
        tvPhone.setText(featuredAdItem.getPhone());

        showWebView(featuredAdItem.getRemark());

        // Coordinates arrive as strings and are parsed as floats; the map is centred and marked
        // only when both are present.
        if (!StringUtil.isEmpty(featuredAdItem.getLatitude()) && !StringUtil.isEmpty(featuredAdItem.getLongitude())) {
            LatLng latLng = new LatLng(Float.parseFloat(featuredAdItem.getLatitude()), Float.parseFloat(featuredAdItem.getLongitude()));
            setMapCenter(latLng);
            addMarker(latLng);
        }

    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);     //不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        // Returning true for every URL means links inside the description load nothing.
        webView.setWebViewClient(new WebViewClient(){
            //拦截所有url跳转，不加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;  //不做任何操作
            }
        });
    }

    private void showWebView(String data) {
        // The description is wrapped by StringUtil.getHtml and loaded with no base URL and no
        // history URL.
        webView.loadDataWithBaseURL(null, StringUtil.getHtml(getActivity(),data),"text/html", "utf-8",null);
    }


    private void addOnClick(int id) {
        // Sends {"id": id} as JSON. Success only prints to standard output, and errors get the
        // default handling.
        Map<String, Object> map = new HashMap<>();
        Gson gson = new Gson();
        map.put("id", id);
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        NetUtils.getNetAdapter().foodOnClick(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object o) {
                System.out.println("增加成功");
            }

            @Override
            public void onError(Throwable e, String msg, int code) {
                super.onError(e, msg, code);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity entity) {
        if (entity.getType() == AdUpdataEntity.TYPE.ADD) {
            return;
        }
        if (serializable instanceof FeaturedAdItem) {
            FeaturedAdItem ad = (FeaturedAdItem) serializable;
            if (entity.getFeaturedAdItem().getId() != ad.getId()) {
                return;
            }
            switch (entity.getType()) {
                case UPDATE:
                    serializable = entity.getFeaturedAdItem();
                    setData(entity.getFeaturedAdItem());
                    break;
                case UPDATE_STATUS:
                    // Only the cached status changes; the fields on screen stay as they are.
                    ad.setReleaseStatus(entity.getFeaturedAdItem().getReleaseStatus());
                    break;
                case DELETE:
                    getActivity().finish();
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, so no event reaches views that no longer exist.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
