// Stand-in for the ConvenientBanner library (a paging banner; not served by any registry here), written
// from its callers. A ViewPager with one page per data item, each page built by a Holder from the given
// CBViewHolderCreator; a row of indicator dots; a title view handed to the TitlePagerChangeListener when a
// page becomes current; a tap on a page reports that item's position to the OnItemClickListener;
// startTurning moves to the next page (wrapping to the first) every given interval on the main looper.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.holder.TitlePagerChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewPager viewPager;
    private final View bottomBg;
    private final TextView titleView;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();

    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private TitlePagerChangeListener<T> titlePagerChangeListener;
    private int[] indicatorRes;
    private boolean is169 = true;
    private boolean turning;
    private long turningInterval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = data.size();
            if (count > 1) {
                // Only this timer wraps from the last page to the first. The stub's pager has
                // exactly one page per item, so a swipe stops at either end, whereas the library's
                // banner loops endlessly by default.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bottomBg = new View(context);
        LayoutParams bgParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 36 * dp);
        bgParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBg, bgParams);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(10 * dp, 0, 10 * dp, 0);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 36 * dp);
        titleParams.addRule(ALIGN_PARENT_BOTTOM);
        titleParams.addRule(ALIGN_PARENT_LEFT);
        addView(titleView, titleParams);

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        indicatorLayout.setPadding(10 * dp, 0, 10 * dp, 0);
        addView(indicatorLayout, indicatorParams(PageIndicatorAlign.CENTER_HORIZONTAL));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
    }

    /** Shows one page per item; replaces whatever the banner showed before. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.data = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        if (indicatorRes != null) {
            setPageIndicator(indicatorRes);
        }
        if (!data.isEmpty()) {
            onPageShown(0);
        }
        return this;
    }

    /** Two drawables: a page's dot when it is not current, and when it is. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        this.indicatorRes = pageIndicatorId;
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            int gap = (int) (3 * getResources().getDisplayMetrics().density);
            dot.setPadding(gap, 0, gap, 0);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        updateIndicators(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        indicatorLayout.setLayoutParams(indicatorParams(align));
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public void setTitlePagerChangeListener(TitlePagerChangeListener<T> listener) {
        this.titlePagerChangeListener = listener;
        if (listener != null && !data.isEmpty()) {
            onPageShown(viewPager.getCurrentItem());
        }
    }

    /** true keeps the banner at 16:9 (height from width); false leaves the height to its layout params. */
    public void setIs169(boolean is169) {
        this.is169 = is169;
        requestLayout();
    }

    /** Colour of the strip along the bottom edge, behind the title and the dots. */
    public void setBottomWhite(int color) {
        bottomBg.setBackgroundColor(color);
    }

    /** Picture for the bottom strip; showTitle says whether the banner's own title view shows on it. */
    public void setBottomBg(int resId, boolean showTitle) {
        bottomBg.setBackgroundResource(resId);
        titleView.setVisibility(showTitle ? VISIBLE : GONE);
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * Turning here goes on while the user touches the banner. The library's banner stops turning
     * on a touch down and starts it again when the touch ends or is cancelled.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        turningInterval = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (is169) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private LayoutParams indicatorParams(PageIndicatorAlign align) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (36 * getResources().getDisplayMetrics().density));
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        return params;
    }

    private void onPageShown(int position) {
        updateIndicators(position);
        if (titlePagerChangeListener != null && position >= 0 && position < data.size()) {
            titlePagerChangeListener.onTitlePagetChange(titleView, position, data.get(position));
        }
    }

    private void updateIndicators(int current) {
        if (indicatorRes == null || indicatorRes.length < 2) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == current ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
