/*
 * Shows one food ad read-only: the item from the arguments fills the cover, gallery, title, price,
 * address, type, phone and a remark rendered as HTML in a WebView. Its id is sent to foodOnClick
 * each time the view is created. While its view exists the fragment is registered on EventBus and
 * handles AdUpdataEntity events for the same id: an update redraws it, a status change updates the
 * held item, and a delete finishes the activity. Type codes map to labels through the same five
 * entries the edit form uses.
 */
package com.tornerex.bazhou.ui.fragment.ads;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.SubAdsBean;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.ads.CoverAdapter;
import com.tornerex.bazhou.ui.entity.AdUpdataEntity;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodFragment extends BaseAdsFragment {
    @BindView(R.id.tv_cover_img)
    ImageView coverImg;
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.rl_cover)
    RecyclerView recyclerView;

    /**
     * Must match the list in FoodEditFragment, or a saved code would show here as an empty type
     * label.
     */
    private List<SubAdsBean> list = Arrays.asList(new SubAdsBean("小吃快餐", 1), new SubAdsBean("烧烤", 2),
            new SubAdsBean("西餐", 3), new SubAdsBean("下午茶", 4), new SubAdsBean("火锅", 5));

    @BindView(R.id.tv_title)
    TextView detailsTitle;
    @BindView(R.id.tv_money)
    TextView price;
    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.tv_type)
    TextView type;
    @BindView(R.id.tv_details)
    TextView details;
    @BindView(R.id.tv_phone)
    TextView phone;
    CoverAdapter adapter;
    /**
     * Holds the displayed item; it is replaced on UPDATE events so later events are compared
     * against the latest copy.
     */
    Serializable serializable;

    public static FoodFragment newInstance(Serializable serializable) {
        FoodFragment fragment = new FoodFragment();
        Bundle args = new Bundle();
        args.putSerializable("serializable", serializable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCreate(savedInstanceState, null);
        // Skips registration if already registered, since EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))//加上判断
        {
            EventBus.getDefault().register(this);
        }
        setCoverImg(coverImg);
        initAdapter();
        initWebView();
        serializable = getArguments().getSerializable("serializable");
        if (serializable != null) {
            if (serializable instanceof FeaturedAdItem) {
                FeaturedAdItem featuredAdItem = (FeaturedAdItem) this.serializable;
                setData(featuredAdItem);
                // The item's id is posted to foodOnClick every time the view is created with an
                // item.
                addOnClick(featuredAdItem.getId());

            }
        }
    }

    private void initAdapter() {
        adapter = new CoverAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }


    private void setData(FeaturedAdItem featuredAdItem) {
        // The adapter is cleared first so that a redraw after an update does not keep the previous
        // gallery images.
        adapter.clean();
        if (!StringUtil.isEmpty(featuredAdItem.getImgList())) {
            adapter.setData(GlideUtil.addUrlPrefix(featuredAdItem.getImgList()));
        }
        // The cover path is joined to the host, and the same default image is shown while loading
        // and on failure.
        Glide.with(getActivity()).load(UrlUtils.linkUrls(Constances.HOST, featuredAdItem.getImg())).placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(coverImg);
        detailsTitle.setText(featuredAdItem.getTitle());
        // A price of 25 shows as ¥25/人.
        price.setText("¥" + featuredAdItem.getPrice() + "/人");
        address.setText(featuredAdItem.getAddress());
        // An unknown type code shows as an empty label.
        type.setText(getType(featuredAdItem.getType()));
        if (!StringUtil.isEmpty(featuredAdItem.getPhone())) {
            phone.setText("商家电话：" + featuredAdItem.getPhone());
        } else {
            phone.setText("");
        }
        // The remark is both rendered as HTML in the WebView and set as plain text on details.
        showWebView(featuredAdItem.getRemark());
        details.setText(featuredAdItem.getRemark());
    }

    private String getType(int type) {
        for (SubAdsBean subAdsBean : list) {
            if (subAdsBean.getType() == type) {
                return subAdsBean.getLabel();
            }
        }

        return "";
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript, file access and zoom are off; the wide viewport with overview mode scales
        // the HTML to the view's width.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL with no other action means that tapping a link in
                // the remark loads nothing.
                return true;
            }
        });
    }


    private void showWebView(String data) {
        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // no host to resolve against.
        webView.loadDataWithBaseURL(null, StringUtil.getHtml(getActivity(), data), "text/html", "utf-8", null);
    }

    private void addOnClick(int id) {
        // The id is sent as a JSON object such as {"id":12}; a success is only printed and
        // failures go to the base onError.
        HashMap<String, Object> hashMap = new HashMap<>();
        Gson gson = new Gson();
        hashMap.put("id", id);
        String customerFile = gson.toJson(hashMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), customerFile);
        NetUtils.getNetAdapter().foodOnClick(getOwnerName(), body, new AbsNetCallBack<Object>(Object.class) {
            @Override
            public void onSuc(Object result) {
                System.out.println("增加成功");
            }

            @Override
            public void onError(Throwable e, String msg, int code) {
                super.onError(e, msg, code);
            }
        });
    }

    /**
     * Delivered on the main thread because the handler touches views and the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAdEntity(AdUpdataEntity adUpdataEntity){
        // New ads are ignored, since this screen shows one existing item.
        if(adUpdataEntity.getType()== AdUpdataEntity.TYPE.ADD){
            return;
        }

        if(serializable instanceof FeaturedAdItem){
            FeaturedAdItem featuredAdItem = (FeaturedAdItem) this.serializable;
            // Events for any other id are dropped; ids are compared as ints.
            if(adUpdataEntity.getFeaturedAdItem().getId()!=featuredAdItem.getId()){
                return;
            }

            switch (adUpdataEntity.getType()){
                case UPDATE:
                    this.serializable = adUpdataEntity.getFeaturedAdItem();
                    setData(adUpdataEntity.getFeaturedAdItem());
                    break;
                case UPDATE_STATUS:
                    // Only the release status of the held item changes; nothing on screen is
                    // redrawn.
                    featuredAdItem.setReleaseStatus(adUpdataEntity.getFeaturedAdItem().getReleaseStatus());
                    break;
                case DELETE:
                    // Deleting the shown ad closes the whole hosting activity.
                    getActivity().finish();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in onViewCreated, so no event reaches
        // views that have been destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutIdRes() {
        return R.layout.fragment_food_detail;
    }
}
