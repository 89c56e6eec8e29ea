// Stand-in for the canrefresh library's CanRefreshLayout (not served by any registry here), written from
// its callers. A pull-to-refresh / load-more layout around one content view (the child with id
// can_content_view, else the first child): pulling down past the top edge calls the OnRefreshListener,
// pulling up past the bottom edge calls the OnLoadMoreListener, autoRefresh() starts a refresh from code.
// Each stays busy until refreshComplete() / loadMoreComplete(); the enable flags gate both gestures.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CanRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Lets a content view decide for itself whether it can still scroll (then it keeps the gesture).
     * The answers default to "cannot scroll": ZSFragment declares the interface without answering.
     */
    public interface IScrollView {
        default boolean canScrollUp(MotionEvent ev) {
            return false;
        }

        default boolean canScrollDown(MotionEvent ev) {
            return false;
        }
    }

    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int triggerDistance;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int dragDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Starts a refresh as if the user had pulled down: the layout is refreshing at once and the
     * listener runs on the next pass of the main loop, after the caller's own setup has finished.
     * Ignored while refresh is disabled or a refresh is already running.
     */
    public void autoRefresh() {
        if (!refreshEnabled || refreshing) {
            return;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void refreshComplete() {
        refreshing = false;
        resetContent();
    }

    public void loadMoreComplete() {
        loading = false;
        resetContent();
    }

    private void startLoadMore() {
        loading = true;
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    private View getContentView() {
        int id = getResources().getIdentifier("can_content_view", "id", getContext().getPackageName());
        for (int i = 0; i < getChildCount(); i++) {
            if (id != 0 && getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentCanScrollUp(MotionEvent ev) {
        View content = getContentView();
        if (content instanceof IScrollView) {
            return ((IScrollView) content).canScrollUp(ev);
        }
        return content != null && content.canScrollVertically(-1);
    }

    private boolean contentCanScrollDown(MotionEvent ev) {
        View content = getContentView();
        if (content instanceof IScrollView) {
            return ((IScrollView) content).canScrollDown(ev);
        }
        return content != null && content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && !contentCanScrollUp(ev)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && loadMoreEnabled && !contentCanScrollDown(ev)) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float offset = (ev.getY() - downY) * DRAG_RATE;
                if (dragDirection == 0) {
                    if (offset > 0 && refreshEnabled && !contentCanScrollUp(ev)) {
                        dragDirection = 1;
                    } else if (offset < 0 && loadMoreEnabled && !contentCanScrollDown(ev)) {
                        dragDirection = -1;
                    }
                }
                View content = getContentView();
                if (content != null && dragDirection != 0) {
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float offset = (ev.getY() - downY) * DRAG_RATE;
                int direction = dragDirection;
                dragDirection = 0;
                resetContent();
                if (direction > 0 && offset >= triggerDistance) {
                    startRefresh();
                } else if (direction < 0 && -offset >= triggerDistance) {
                    startLoadMore();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                resetContent();
                return true;
            default:
                return true;
        }
    }

    private void resetContent() {
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(0);
        }
    }
}
