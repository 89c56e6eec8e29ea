package com.tornerex.bazhou.ui.utils;

import com.tornerex.bazhou.beans.NewsDate;
import com.tornerex.bazhou.beans.NewsItem;
import com.tornerex.bazhou.beans.Titles;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetResponseObjectArray;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.util.IListShowData;
import com.tornerex.bazhou.utils.ListTypeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 24小时新闻：新闻按日期分成多个列表（每个日期一个分页的列表），本类按顺序跨日期取新闻，
 * 每次凑够要的条数再交给调用者，日期换了可插入日期标题。
 */
public class MutilDateNewsGetHelper {
    /**
     * View type of the heading put in front of a later day's news.
     */
    public static final int VIEW_TYPE_DATE_TITLE = 6;

    private final String owner;
    private final List<NewsDate> dates = new ArrayList<>();
    /** the day being read and the next page of its list */
    private int dateIndex;
    private int pageIndex;
    /** news read from the server but not handed out yet */
    private final List<IListShowData> buffer = new ArrayList<>();
    private boolean hasGetAll;
    private boolean shouldSetTitleAfter;
    /** changes on every reset; page results from before it are dropped */
    private int generation;

    /**
     * @param owner the screen the requests belong to; its name is String.valueOf(owner), the
     *              same as its getOwnerName()
     */
    public MutilDateNewsGetHelper(Object owner) {
        this.owner = String.valueOf(owner);
    }

    /**
     * true: each day after the first starts with a heading (Titles) holding its date.
     */
    public void setShouldSetTitleAfter(boolean shouldSetTitleAfter) {
        this.shouldSetTitleAfter = shouldSetTitleAfter;
    }

    /**
     * New days to read, in the order given; reading starts over.
     */
    public synchronized void setDates(List<NewsDate> newsDates) {
        dates.clear();
        if (newsDates != null) {
            dates.addAll(newsDates);
        }
        reset();
    }

    public synchronized boolean hasValuedDate() {
        return !dates.isEmpty();
    }

    /**
     * true once every page of every day has been handed out.
     */
    public synchronized boolean hasGetAll() {
        return hasGetAll;
    }

    private void reset() {
        generation++;
        dateIndex = 0;
        pageIndex = 0;
        buffer.clear();
        hasGetAll = dates.isEmpty();
    }

    /**
     * Hands the next count items to callback (onSuc, then onEnd), reading pages from as many days
     * as needed. callback.calledIndex tells which day the last page came from. When nothing at all
     * could be read, callback gets onError. reset starts again from the first day.
     */
    public synchronized void getNewsList(int count, boolean reset, AbsListNetCallback<IListShowData> callback) {
        if (reset) {
            reset();
        }
        loadNext(count, callback, null, null);
    }

    private void loadNext(final int count, final AbsListNetCallback<IListShowData> callback,
                          final Throwable lastError, final String lastMsg) {
        if (buffer.size() >= count || dateIndex >= dates.size()) {
            deliver(count, callback, lastError, lastMsg);
            return;
        }
        final int calledDate = dateIndex;
        final int calledPage = pageIndex;
        final int calledGeneration = generation;
        NetUtils.getNetAdapter().getNewsPage(owner, dates.get(calledDate).getNewsListUrl(), calledPage,
                new AbsListNetCallback<NewsItem>(ListTypeUtils.NewsItem()) {
                    private boolean isSuc;
                    private Throwable error;
                    private String errorMsg;

                    @Override
                    public void onSuc(List<NewsItem> newsItems) {
                        isSuc = true;
                        synchronized (MutilDateNewsGetHelper.this) {
                            if (calledGeneration != generation) {
                                return;
                            }
                            callback.calledIndex = calledDate;
                            if (calledPage == 0 && calledDate > 0 && shouldSetTitleAfter
                                    && newsItems != null && !newsItems.isEmpty()) {
                                buffer.add(createTitle(dates.get(calledDate)));
                            }
                            if (newsItems != null) {
                                buffer.addAll(newsItems);
                            }
                            NetResponseObjectArray<NewsItem> page = getPageResponse();
                            int pageAll = page != null && page.getData() != null ? page.getData().getPageAll() : 0;
                            if (newsItems == null || newsItems.isEmpty() || calledPage + 1 >= pageAll) {
                                nextDate();
                            } else {
                                pageIndex = calledPage + 1;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        super.onError(throwable, msg);
                        // A day whose page can't be read is skipped.
                        error = throwable;
                        errorMsg = msg;
                        synchronized (MutilDateNewsGetHelper.this) {
                            if (calledGeneration != generation) {
                                return;
                            }
                            callback.calledIndex = calledDate;
                            nextDate();
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        synchronized (MutilDateNewsGetHelper.this) {
                            if (calledGeneration == generation) {
                                loadNext(count, callback, isSuc ? lastError : error, isSuc ? lastMsg : errorMsg);
                            } else {
                                loadNext(count, callback, null, null);
                            }
                        }
                    }
                });
    }

    private void nextDate() {
        dateIndex++;
        pageIndex = 0;
    }

    private void deliver(int count, AbsListNetCallback<IListShowData> callback, Throwable lastError, String lastMsg) {
        List<IListShowData> result = new ArrayList<>();
        while (!buffer.isEmpty() && result.size() < count) {
            result.add(buffer.remove(0));
        }
        hasGetAll = buffer.isEmpty() && dateIndex >= dates.size();
        if (result.isEmpty() && lastMsg != null) {
            callback.onError(lastError, lastMsg);
        } else {
            callback.onSuc(result);
        }
        callback.onEnd();
    }

    /**
     * A "yyyy-MM-dd" day is shown as "MM月dd日"; any other text as it is.
     */
    private Titles createTitle(NewsDate date) {
        Titles title = new Titles();
        String dateString = date.getNewsDate();
        try {
            dateString = new SimpleDateFormat("MM月dd日", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateString));
        } catch (ParseException | NullPointerException ignored) {
        }
        title.setDateString(dateString);
        title.setViewType(VIEW_TYPE_DATE_TITLE);
        return title;
    }
}
