/*
 * Renders the header of the ad list: an auto-turning banner of top ads and a grid of five fixed
 * category shortcuts. The constructor sets the banner's look and click handling once. Each setData
 * call replaces the banner pages, builds the category list if it is still empty, and attaches a
 * new grid adapter. Banner taps log a tracking event and open the ad's detail. Category taps start
 * the login screen when no user is logged in, otherwise they open either the job home or a comment
 * list for that category.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FocusColumn;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdType;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.ads.CommentAdsActivity;
import com.tornerex.bazhou.ui.activities.ads.WorkHomeActivity;
import com.tornerex.bazhou.ui.adapter.ads.RvGridAdapter;
import com.tornerex.bazhou.ui.adapter.holder.FeaturedAdBannerHolder;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class AdsHomeTopVH extends BaseAdsVH<FeaturedAdType> {
    @BindView(R.id.can_content_view)
    View contentView;
    @BindView(R.id.news_convenientBanner)
    ConvenientBanner<FeaturedAdItem> newsConvenientBanner;
    @BindView(R.id.iv_banner)
    CustomEXImageView ivBanner;
    @BindView(R.id.ads_class_list)
    RecyclerView adsClassList;
    @BindView(R.id.ads_top_banner)
    View topView;
    @BindView(R.id.title_bg)
    ImageView titleBg;
    @BindView(R.id.tv_banner_title)
    CustomFontTextView tvBannerTitle;
    /**
     * Read by the banner click listener at tap time, so taps index the list from the latest
     * setData.
     */
    private List<FeaturedAdItem> topAds;
    /**
     * Filled once by initClass and kept across rebinds.
     */
    private ArrayList<FocusColumn> classList = new ArrayList<>();


    public AdsHomeTopVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_ads_head);
        // The banner views must already be bound at this point, since initBanner uses them.
        initBanner();
    }

    @Override
    public void setData(FeaturedAdType t) {
        this.topAds = t.getItems();
        setBannerData(topAds);
        initClass();
        initClassList();
    }

    /**
     * Fixes the banner's presentation: banner shown; title text, static image and title background
     * hidden.
     */
    private void initBanner() {
        newsConvenientBanner.setVisibility(View.VISIBLE);
        newsConvenientBanner.setBottomWhite(0);
        tvBannerTitle.setVisibility(View.GONE);
        ivBanner.setVisibility(View.GONE);
        titleBg.setVisibility(View.GONE);

        newsConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position is checked against the current list before use; taps that
                // ListUtils.isListValued rejects do nothing.
                if (ListUtils.isListValued(topAds,position)) {
                    openAdsItem(topAds.get(position));
                }

            }
        });
    }

    private void setBannerData(List<FeaturedAdItem> topAds) {
        // The whole top area is hidden when there are no top ads.
        topView.setVisibility(ListUtils.isListValued(topAds)?View.VISIBLE:View.GONE);
        newsConvenientBanner.setPages(
                new CBViewHolderCreator<FeaturedAdBannerHolder>() {
                    @Override
                    public FeaturedAdBannerHolder createHolder() {
                        return new FeaturedAdBannerHolder();
                    }
                }, topAds)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.banner_icon_normal, R.mipmap.banner_icon_down})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Guard keeps a rebind from restarting the timer; pages turn every 3000 ms.
        if (!newsConvenientBanner.isTurning()) {
            newsConvenientBanner.startTurning(3000);
        }

    }

    private void initClass() {
        // Entries are built only while the list is empty, so rebinding adds no duplicates.
        if (!ListUtils.isListValued(classList)) {

            FocusColumn foodClass = new FocusColumn();
            foodClass.setChannelType("classFood");
            foodClass.setChannelName("美食");
            // Icon is given as a URI string pointing at a drawable resource.
            foodClass.setIconUrl(Utils.getResourceUri(R.drawable.food).toString());


            FocusColumn scenicClass = new FocusColumn();
            scenicClass.setChannelType("classScenic");
            scenicClass.setIconUrl(Utils.getResourceUri(R.drawable.jd).toString());
            scenicClass.setChannelName("景点");

            FocusColumn houseClass = new FocusColumn();
            houseClass.setChannelType("classHouse");
            houseClass.setIconUrl(Utils.getResourceUri(R.drawable.house).toString());
            houseClass.setChannelName("房产");

            FocusColumn rosterClass = new FocusColumn();
            rosterClass.setChannelType("classRoster");
            rosterClass.setIconUrl(Utils.getResourceUri(R.drawable.sj).toString());
            rosterClass.setChannelName("商家名册");

            FocusColumn jobClass = new FocusColumn();
            // classJob is the one type gotoClass routes to the job home.
            jobClass.setChannelType("classJob");
            jobClass.setIconUrl(Utils.getResourceUri(R.drawable.zgz).toString());
            jobClass.setChannelName("找工作");


            classList.add(foodClass);
            classList.add(scenicClass);
            classList.add(houseClass);
            classList.add(rosterClass);
            classList.add(jobClass);
        }
    }

    private RvGridAdapter rvGrideAdapter;

    private void initClassList() {
        // A new adapter is created on every setData and replaces the previous one on the
        // RecyclerView.
        rvGrideAdapter = new RvGridAdapter(context, classList);
        rvGrideAdapter.setItemInternalClick(new OnItemInternalClick() {
            @Override
            public void onItemInternalClick(View bindView, View view, int position) {
                if (rvGrideAdapter != null) {
                    LogUtil.e(new Gson().toJson(rvGrideAdapter.getItem(position)));
                    // No logged-in user: go to login instead of opening the category.
                    if (UserManager.getInstance().getUser() == null) {
                        toLogin();
                    } else {
                        gotoClass((FocusColumn) rvGrideAdapter.getItem(position));
                    }

                }
            }
        });
        adsClassList.setAdapter(rvGrideAdapter);

    }

    /**
     * Requires the context to be an Activity; the login result comes back to it with request code
     * 303.
     */
    protected void toLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, 303);
    }

    /**
     * Tracks a click event named by the ad title, tagged with page, position and action type, then
     * opens the ad detail.
     */
    private void openAdsItem(FeaturedAdItem adsItem) {
        ArrayList<Pair<String, Object>> pairs = new ArrayList<>();
        pairs.add(new Pair<String, Object>("页面", "特色广告"));
        pairs.add(new Pair<String, Object>("位置", "置顶推荐"));
        ArrayList<Pair<String, Object>> pairs2 = new ArrayList<>(pairs);
        pairs2.add(new Pair<String, Object>("行为类型", "点击"));
        Utils.trackEvent(context, adsItem.getTitle(), pairs2);

        HashMap<String, Object> data = new HashMap<String, Object>();
        for (Pair<String, Object> pair : pairs) {
            data.put(pair.first, pair.second);
        }

        Utils.openAdsDetail(context, adsItem);
    }

    private void gotoClass(FocusColumn item) {
        // Only classJob opens the job home; every other channel opens the comment list with its
        // name as title and the column itself as data.
        if (item.getChannelType().equals("classJob")) {
            Intent workHomeIntent = new Intent(context, WorkHomeActivity.class);
            context.startActivity(workHomeIntent);
        } else {
            //跳到评论类型详情
            Intent intent = new Intent(context, CommentAdsActivity.class);
            intent.putExtra("activity_tittle", item.getChannelName());
            intent.putExtra("ACTIVITY_DATA", item);
            context.startActivity(intent);

        }
    }
}
