/*
 * Binds a home-screen header row from a HomeIconBean. Icons whose jump target is "advert" or "job"
 * fill two fixed shortcut views, and the other icons feed a horizontal icon RecyclerView. The
 * bean's news list drives either a single static picture or an auto-turning ConvenientBanner.
 * setData first refreshes the shortcuts and the icon row, then hides the whole item if there is no
 * news. It also skips rebuilding the banner when the news list is the same object as last time,
 * which it tracks in channelBeanList. Taps on news are reported through the Gridsum tracker and
 * then opened with SkipUtil.skipWithNewsItem, and a toast appears when that returns false.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.TitlePagerChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.HomeIconBean;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.featuredad.FeaturedAdItem;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.ads.AdsHomeActivity;
import com.tornerex.bazhou.ui.activities.ads.WorkHomeActivity;
import com.tornerex.bazhou.ui.adapter.home.BZIconAdapter;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.StringUtil;
import com.tornerex.bazhou.ui.utils.Utils;
import com.tornerex.bazhou.utils.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BZBannerHolder extends BaseRecylerHolder<Serializable> {

    @BindView(R.id.news_convenientBanner)
    protected ConvenientBanner banner;
    @BindView(R.id.iv_banner)
    protected CustomEXImageView ivPic;
    @BindView(R.id.tv_banner_title)
    protected CustomFontTextView tvTitle;
    @BindView(R.id.title_bg)
    protected ImageView titleBg;
    /**
     * Last news list handed to the banner. setData compares it by reference to skip a rebuild, and
     * the banner click listener reads from it to find the tapped item.
     */
    private List<NewsItem> channelBeanList;
    /**
     * Most recent HomeIconBean, kept across calls. A setData with some other data type leaves it
     * unchanged and still renders the banner from this earlier bean.
     */
    HomeIconBean homeIconBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.icon_view_1)
    View adsEntry;
    @BindView(R.id.icon_1)
    ImageView adsEntryIcon;
    @BindView(R.id.icon_name_1)
    TextView adsEntryName;
    @BindView(R.id.icon_view_2)
    View jobsEntry;
    @BindView(R.id.icon_2)
    ImageView jobsEntryIcon;
    @BindView(R.id.icon_name_2)
    TextView jobsEntryName;
    /**
     * Created on the first bind that has icon data and reused afterwards, so the layout manager
     * and adapter are attached to recyclerView only once.
     */
    BZIconAdapter adapter;
    private List<HomeIconBean.IconDta> iconDtas = new ArrayList<>();

    private Context context;
    /**
     * Targets for tracker events. When both are set the Activity is used. When neither is set,
     * clicks still navigate but record nothing.
     */
    private Activity activity;
    private Fragment fragment;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both sizes below come from the display width read once here, and setData never recomputes
     * them.
     */
    public BZBannerHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        // banner and adsEntryIcon are read right after super(), so their binding must already be done by
        // this point.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        // Gives a 21:9 banner with integer arithmetic: a 1080 px wide display gives 1080*9/21 =
        // 9720/21 = 462 px of height.
        int height = width * 9 / 21;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner
                .getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        banner.setLayoutParams(layoutParams);
        banner.setIs169(false);
        banner.setBottomWhite(context.getResources().getColor(R.color.no_white));
        banner.setBottomBg(R.mipmap.banner_bottom_bg, false);

        // adsEntryIcon height is (width/40)*9. The division runs first, so 1080 gives 27*9 = 243 and 1010
        // gives 25*9 = 225.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) adsEntryIcon.getLayoutParams();
        params.width = width;
        params.height = (width / (40)) * 9;
        adsEntryIcon.setLayoutParams(params);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final Serializable data) {
        // Both shortcut entries start hidden on every bind and only reappear if the new bean has a
        // matching icon, so a recycled holder does not keep entries from an earlier bean.
        adsEntry.setVisibility(View.GONE);
        jobsEntry.setVisibility(View.GONE);
        if (data instanceof HomeIconBean) {
            homeIconBean = ((HomeIconBean) data);

            // Cleared before refilling, so icons from an earlier bean do not pile up in the reused
            // list.
            iconDtas.clear();
            if (ListUtils.isListValued(homeIconBean.getData())) {
                for (int i = 0; i < homeIconBean.getData().size(); i++) {
                    HomeIconBean.IconDta iconDta = homeIconBean.getData().get(i);
                    // An empty jump target, or any target other than exactly "advert" or "job",
                    // sends the icon to the row. If several icons share one of those two targets,
                    // each overwrites the shortcut, so the last one wins.
                    if (StringUtil.isEmpty(iconDta.getJumpUrl())) {
                        iconDtas.add(iconDta);
                    } else {
                        if (iconDta.getJumpUrl().equals("advert")) {
                            String icUrl = GlideUtil.addBaseUrl(iconDta.getImg());
                            GlideUtil.showTrendsImage(icUrl, adsEntryIcon);
                            adsEntryName.setText(iconDta.getTitle());
                            adsEntry.setVisibility(View.VISIBLE);
                        } else if (iconDta.getJumpUrl().equals("job")) {
                            String icUrl = GlideUtil.addBaseUrl(iconDta.getImg());
                            GlideUtil.showTrendsImage(icUrl, jobsEntryIcon);
                            jobsEntryName.setText(iconDta.getTitle());
                            jobsEntry.setVisibility(View.VISIBLE);
                        } else {
                            iconDtas.add(iconDta);
                        }
                    }
                }

                if (adapter == null) {
                    adapter = new BZIconAdapter();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
                adapter.clean();
                adapter.addDatas(iconDtas);
                adsEntry.setOnClickListener(view -> {
                    Intent intent = new Intent(context, AdsHomeActivity.class);
                    context.startActivity(intent);
                });
                // The jobs shortcut needs a logged-in user: with no user from UserManager it calls
                // toLogin instead of opening WorkHomeActivity. The ads shortcut opens
                // AdsHomeActivity without that check.
                jobsEntry.setOnClickListener(view -> {
                    if (UserManager.getInstance().getUser() == null) {
                        toLogin(context);
                    } else {
                        Intent intent = new Intent(context, WorkHomeActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        }

        // A null bean or a news list that ListUtils.isListValued rejects hides the whole item,
        // including the icon row and shortcuts filled above. It returns before channelBeanList is
        // updated.
        if (homeIconBean == null || !ListUtils.isListValued(homeIconBean.getList())) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            if (itemView.getVisibility() != View.VISIBLE) {
                itemView.setVisibility(View.VISIBLE);
            }
        }
        // This is a reference check, not a content check. Rebinding with the same list object
        // leaves the banner as it is and keeps it turning, while a new list with equal items is
        // rebuilt.
        if (homeIconBean.getList() == channelBeanList) {
            return;
        }
        // A single news item is shown as a static picture instead of a one-page banner, with the
        // banner hidden and its turning stopped.
        if (homeIconBean.getList().size() == 1) {
            banner.setVisibility(View.GONE);
            banner.stopTurning();
            ivPic.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            titleBg.setVisibility(View.VISIBLE);
            tvTitle.setText(homeIconBean.getList().get(0).getNewsTitle());
            GlideUtil.getGlid(context, homeIconBean.getList().get(0).getNewsImage()).centerCrop()
                    .placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(ivPic);
            // Reads the list from homeIconBean at tap time, so it opens item 0 of whichever bean
            // was bound most recently.
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ArrayList<Pair<String, String>> variables = new ArrayList<>();
                    variables.add(new Pair<>("位置", "巴州大图推荐"));

                    if (activity != null) {
                        GridsumWebDissector.getInstance().trackEvent(activity, "",
                                homeIconBean.getList().get(0).getNewsTitle(), "", 200, variables);
                    } else if (fragment != null) {
                        GridsumWebDissector.getInstance().trackEvent(fragment, "",
                                homeIconBean.getList().get(0).getNewsTitle(), "", 200, variables);

                    }
                    // The same pair list sent to the tracker is copied into the map passed to
                    // SkipUtil.
                    Map<String, String> map = new HashMap<>();
                    for(Pair<String, String> pair : variables) {
                        map.put(pair.first, pair.second);
                    }

                    if(!SkipUtil.skipWithNewsItem(context, (NewsItem) homeIconBean.getList().get(0), map)) {
                        Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else {
            // With two or more items the banner is shown and ivPic hidden. tvTitle and titleBg
            // stay visible, and the page listener below drives tvTitle.
            banner.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
            titleBg.setVisibility(View.VISIBLE);
            // Keeps tvTitle in step with the current page. A page with no title leaves the
            // previous page's title showing. The four-argument variant does nothing.
            banner.setTitlePagerChangeListener(new TitlePagerChangeListener<NewsItem>() {
                @Override
                public void onTitlePagetChange(TextView currentPositionTextView, int position, NewsItem data) {
                    if (data != null && !TextUtils.isEmpty(data.getNewsTitle())) {
                        tvTitle.setText(data.getNewsTitle());
                    }
                }

                @Override
                public void onTitlePagetChange(TextView currentPositionTextView, TextView totalPagerCountTextView, int position, NewsItem data) {
                }
            });

            // setPages returns the banner, so the indicator icons and their right-aligned
            // placement are chained onto it.
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, homeIconBean.getList())
                    .setPageIndicator(new int[]{R.mipmap.banner_icon_normal, R.mipmap.banner_icon_down})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

            banner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    // Looks the item up by position in channelBeanList. That field is assigned at
                    // the end of this setData to the same list passed to setPages, so positions
                    // match the pages shown.
                    NewsItem data = channelBeanList.get(position);

                    ArrayList<Pair<String, String>> variables = new ArrayList<>();
                    variables.add(new Pair<>("位置", "巴州大图推荐"));

                    // The tracker gets an extra "行为类型" pair, but the map for SkipUtil is built
                    // from variables alone and carries only the "位置" pair.
                    ArrayList<Pair<String, String>> variables_click = new ArrayList<>();
                    variables_click.addAll(variables);
                    variables_click.add(new Pair<>("行为类型", "点击"));
                    if (activity != null) {
                        GridsumWebDissector.getInstance().trackEvent(activity, "",
                                data.getNewsTitle(), "", 200, variables_click);
                    } else if (fragment != null) {
                        GridsumWebDissector.getInstance().trackEvent(fragment, "",
                                data.getNewsTitle(), "", 200, variables_click);
                    }
                    Map<String, String> map = new HashMap<>();
                    for(Pair<String, String> pair : variables) {
                        map.put(pair.first, pair.second);
                    }
                    if (!SkipUtil.skipWithNewsItem(context, data, map)) {
                        Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Turning starts only if it is not already running, so rebuilding the pages does not
            // restart the 3000 ms auto-advance timer.
            if (!banner.isTurning()) {

                banner.startTurning(3000);
            }
        }
        if (homeIconBean != null) {
            // Recorded only after a full rebuild, so the next setData with this same list returns
            // early at the reference check.
            channelBeanList = homeIconBean.getList();
        }

    }
    /**
     * Starts LoginActivity for a result with request code 1. The cast requires context to be an
     * Activity, and that Activity, not this holder, receives the result.
     */
    protected void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Reports a featured-ad click through Utils.trackEvent, using the page and position pairs plus
     * a "行为类型" pair added to a copy. It then opens the ad with Utils.openAdsDetailOverAdsHome.
     */
    private void openAdsItem(Context context, FeaturedAdItem adItem) {
        ArrayList<Pair<String, String>> args = new ArrayList<>();
        args.add(new Pair<>("页面", "特色广告"));
        args.add(new Pair<>("位置", "广告列表"));
        ArrayList<Pair<String, String>> args2 = new ArrayList<>(args);
        args2.add(new Pair<>("行为类型", "点击"));
        Utils.trackEvent(context, adItem.getTitle(), args2);
        Utils.openAdsDetailOverAdsHome(context, adItem);
    }

}
