/*
 * Lists live broadcasts the user can book, loading one page from a URL chosen by the intent's
 * ex_type and merging it with bookings stored in the local database. With ex_type 1 every upcoming
 * item is shown with its booked state and a tap toggles the booking; any other type shows only
 * stored bookings and a tap removes one. Booking schedules an AlarmManager broadcast ten minutes
 * before start, or at start when less remains, carrying the id, title and URL, and saves the item;
 * unbooking cancels the matching alarm and deletes the row. Pull-to-refresh drives each reload,
 * and a dialog offers the app settings screen when notifications are off.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.db.DBUtils;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.util.OnItemInternalClick;
import com.briberen.generalibrary.utils.DateUtils;
import com.briberen.generalibrary.utils.ListUtils;
import com.briberen.generalibrary.utils.SharedPreferencesUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FSubscribe;
import com.tornerex.bazhou.http.AbsListNetCallback;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.MySubscribeAdapter;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.fragment.ColumnBaseFragment;
import com.tornerex.bazhou.ui.util.RBaseItemDecoration;
import com.tornerex.bazhou.ui.utils.NotificationsUtils;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.ListTypeUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 我的预约
 */
public class MySubscribeActivity extends BaseActivity implements View.OnClickListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    @BindView(R.id.title_top_back)
    protected ImageView back;
    @BindView(R.id.my_subscribe_no)
    protected LinearLayout no_subscribe;
    @BindView(R.id.my_subscribe_refresh)
    protected CanRefreshLayout refreshLayout;
    @BindView(R.id.can_content_view)
    protected RecyclerView subscribe_rv;
    /**
     * Action of every reminder broadcast; setAlarm and stopAlarm must build intents with this
     * action and the same request code, or cancel will not find the pending alarm.
     */
    private String RECEIVE_TAG = "com.tornerex.bazhou.NOTIFICATION";

    private LinearLayoutManager manager;
    private int pageAll;
    private String url;
    private MySubscribeAdapter adapter;
    private ArrayList<FSubscribe> aSubscribeList;
    //接收直播的情况存储
    private ArrayList<FSubscribe> readySubscribe;
    /**
     * The list handed to the adapter: the fetched page for type 1, otherwise readySubscribe
     * itself.
     */
    private List<FSubscribe> subscribeList;
    /**
     * month, day, hour and minute are filled by setDates from one item's start time without a
     * leading zero, and read right after by setAlarm.
     */
    private String month;
    private String day;
    private String hour;
    private String minute;
    /**
     * Shared by setAlarm, which sets its fields to the reminder time, and getCurentTime, which
     * only creates it if missing.
     */
    private Calendar calendar;
    /**
     * The intent's ex_type: 1 shows all upcoming items with toggling, other values show only
     * stored bookings.
     */
    private int type;
    public static final String SHOW_TAG = "dia_show_fragment";
    private ShowDiaFragment showDiaFragment;
    /**
     * Page index sent with each request, replaced by the page index the server returns; 0 makes
     * initInfo replace the adapter data, other values append.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TitleUtils(this);
        initData();
        // Runs on creation, so the permission dialog can appear before any item is tapped.
        checkNotificationPermission();
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "我的预约", "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", "我的预约", "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(), "", "我的预约", "", "1");
        } else {
            StatisticsMainInit.newsInfoVisit("", "", "我的预约", "", "1");
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_my_subscribe);
        ButterKnife.bind(this);
    }

    private void checkNotificationPermission() {
        boolean granted = NotificationsUtils.isNotificationEnabled(this);//判断是否开启推送权限
        if (!granted) {
            showDialog();
        }
        JLog.e("====notifi==" + granted);
    }

    private void showDialog() {
        //提示用户打开权限
        if (showDiaFragment == null)
            showDiaFragment = new ShowDiaFragment();
        // The dialog instance is created once and reused on later calls.
        showDiaFragment.setCallBack(callBack);
        showDiaFragment.setType(2);
        showDiaFragment.show(getSupportFragmentManager(), SHOW_TAG);
    }

    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment dialog, Message msg) {
            // Only the settings message is handled; any other message from the dialog is ignored.
            if (msg.what == ShowDiaFragment.WHAT_SETTING) {
                toSetting();
            }
        }
    };

    private void initData() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched off; only refresh triggers requests, and onLoadMore does nothing.
        refreshLayout.setLoadMoreEnabled(false);
        // Triggers the initial load through the refresh listener set above.
        refreshLayout.autoRefresh();
        back.setOnClickListener(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        subscribe_rv.setLayoutManager(manager);
        subscribe_rv.setItemAnimator(new DefaultItemAnimator());
        subscribe_rv.addItemDecoration(new RBaseItemDecoration(2));
        aSubscribeList = new ArrayList<>();
        readySubscribe = new ArrayList<>();
    }

    private void toSetting() {
        // Opens this app's details page in system settings so the user can turn notifications on;
        // request code 110.
        startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())), 110);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_top_back) {
            onBackPressed();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Clearing readySubscribe keeps a reload from adding the same stored bookings a second
        // time.
        if (readySubscribe != null)
            readySubscribe.clear();
        getSubscribeData();
    }

    /**
     * 添加定时器
     */
    private void setAlarm(String id, String title, String livingUrl, FSubscribe fSubscribe) {

        // setDates must run first: it fills month, day, hour and minute from this item's start
        // time.
        setDates(fSubscribe);
        // Calendar months are zero-based, so a start month of "7" becomes 6.
        int monthint = Integer.parseInt(month) - 1;
        int dayint = Integer.parseInt(day);
        int hourint = Integer.parseInt(hour);
        int minuteint = Integer.parseInt(minute);

        //精确到毫秒
        Date realDate = DateUtils.getDataDate(fSubscribe);
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long currentMillis = calendar.getTimeInMillis();

        if (realDate != null) {
            // 距开播十分钟以上时提前十分钟提醒
            if (currentMillis <= (realDate.getTime() - 10 * 60 * 1000)) {
                // Subtracting ten minutes by hand: start 20:05 gives 60 + (5 - 10) = 55 and hour
                // 19, so 19:55; start 20:30 gives 20:20. With less than ten minutes left the start
                // time itself is used.
                if (minuteint < 10) {
                    minuteint = 60 + (minuteint - 10);
                    hourint = hourint - 1;
                } else {
                    minuteint = minuteint - 10;
                }
            }

            // Past start times get no alarm; the item stays unbooked and a toast is shown.
            if (currentMillis <= realDate.getTime()) {
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                // Year, month, day, hour and minute are all taken from the start time.
                calendar.set(Calendar.YEAR, Integer.parseInt(DateUtils.getStringDate(realDate, "yyyy")));
                calendar.set(Calendar.MONTH, monthint);
                calendar.set(Calendar.DAY_OF_MONTH, dayint);
                calendar.set(Calendar.HOUR_OF_DAY, hourint);
                calendar.set(Calendar.MINUTE, minuteint);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long interval = calendar.getTimeInMillis();

                Intent intent = new Intent(RECEIVE_TAG);
                intent.putExtra("ex_id", id);
                intent.putExtra("ex_title", title);
                intent.putExtra("ex_url", livingUrl);

                // The live id doubles as the request code, so it must parse as an int; one alarm
                // exists per live id, and stopAlarm rebuilds this same PendingIntent to cancel it.
                PendingIntent pi = PendingIntent.getBroadcast(MySubscribeActivity.this, Integer.parseInt(id), intent, 0);
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                // RTC_WAKEUP fires at the wall-clock time even if the device is asleep.
                am.set(AlarmManager.RTC_WAKEUP, interval, pi);
                // Flipping the flag then saving marks the item booked in memory, on screen and in
                // the database.
                fSubscribe.setSubscribe(!fSubscribe.isSubscribe());
                adapter.notifyDataSetChanged();
                setSubscribeList(fSubscribe);
            } else {
                toast(R.string.living_over_time);
            }
        }
    }

    /**
     * 停止定时器
     *
     * @param id
     * @param title
     */
    private void stopAlarm(String id, String title, String livingUrl) {
        Intent intent = new Intent(RECEIVE_TAG);
        intent.putExtra("ex_id", id);
        intent.putExtra("ex_title", title);
        intent.putExtra("ex_url", livingUrl);
        // Matches the PendingIntent from setAlarm by action and request code; extras do not take
        // part in matching.
        PendingIntent sender = PendingIntent.getBroadcast(MySubscribeActivity.this, Integer.parseInt(id), intent, 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(sender);
    }

    private void getSubscribeData() {
        Intent intent = getIntent();
        if (intent != null) {
            // ex_type 1 takes the URL from the intent; 2 takes the column fragment's URL, else the
            // saved subscribe_key preference; any other value keeps url as it was, which is null
            // on the first load.
            type = intent.getIntExtra("ex_type", -1);
            if (type == 1)
                url = intent.getStringExtra("ex_url");
            else if (type == 2) {
                url = ColumnBaseFragment.getSubscribeUrl();
                if (TextUtils.isEmpty(url))
                    url = (String) SharedPreferencesUtil.getParam(this, "subscribe_key", "");
            }
            // An empty url is handled in getNetSubscribeList by ending the refresh without a
            // request.
            getNetSubscribeList(url, currentPage);
        }
    }

    private void setDates(FSubscribe fSubscribe) {
        month = DateUtils.getStringDate(DateUtils.getDataDate(fSubscribe), "MM");
        day = DateUtils.getStringDate(DateUtils.getDataDate(fSubscribe), "dd");
        hour = DateUtils.getStringDate(DateUtils.getDataDate(fSubscribe), "HH");
        minute = DateUtils.getStringDate(DateUtils.getDataDate(fSubscribe), "mm");

        // A single leading zero is dropped, so "08" becomes "8" and "00" becomes "0";
        // Integer.parseInt in setAlarm reads either form.
        if (month.substring(0, 1).equals("0")) {
            month = month.substring(1, 2);
        }
        if (day.substring(0, 1).equals("0")) {
            day = day.substring(1, 2);
        }
        if (hour.substring(0, 1).equals("0")) {
            hour = hour.substring(1, 2);
        }
        if (minute.substring(0, 1).equals("0")) {
            minute = minute.substring(1, 2);
        }
    }

    private void initInfo(List<FSubscribe> list) {
        // Null when the table is empty or the read fails, in which case no item gets its stored
        // flag and readySubscribe stays empty.
        List<FSubscribe> dataList = getDbListData();
        if (ListUtils.isListValued(dataList)) {
            for (int i = 0; i < list.size(); i++) {
                // Items whose start time has passed or is missing are removed; i-- keeps the index
                // on the element that shifted into this slot.
                if (!getCurentTime(list.get(i))) {
                    list.remove(list.get(i));
                    i--;
                } else {
                    String liveId = list.get(i).getLiveId();
                    for (FSubscribe subscribe : dataList) {
                        // An item whose liveId matches a stored booking takes its booked flag and
                        // is added to readySubscribe.
                        if (liveId.equals(subscribe.getLiveId())) {
                            list.get(i).setSubscribe(subscribe.isSubscribe());
                            //准备
                            readySubscribe.add(list.get(i));
                        }
                    }
                }
            }
        }
        // Type 1 filters again because the pass above only runs when stored bookings exist.
        if (type == 1) {
            for (int i = 0; i < list.size(); i++) {
                if (!getCurentTime(list.get(i))) {
                    list.remove(list.get(i));
                    i--;
                }
            }
            subscribeList = list;
        } else {
            // Other types show only booked items, with the empty view when none remain.
            subscribeList = readySubscribe;
            if (ListUtils.isListValued(readySubscribe)) {
                no_subscribe.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                no_subscribe.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }
        // Page 0 replaces the adapter contents, creating the adapter on first use; later pages are
        // appended.
        if (currentPage == 0) {
            if (adapter == null) {
                adapter = new MySubscribeAdapter(this, subscribeList).setItemInternalClick(mySubscribeClick);
                subscribe_rv.setAdapter(adapter);
            } else {
                adapter.setData(subscribeList);
            }
        } else {
            adapter.addDatas(subscribeList);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setSubscribeList(FSubscribe fSubscribe) {
        DBUtils.getInstance().replaceAxync(fSubscribe);
    }

    private void deleteSubscribe(FSubscribe fSubscribe) {
        try {
            // Rows are deleted by liveId; a failure is only printed and the caller carries on.
            DBUtils.getInstance().getDbManager().deleteById(FSubscribe.class, fSubscribe.getLiveId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnItemInternalClick mySubscribeClick = new OnItemInternalClick() {
        @Override
        public void onItemInternalClick(View view, View innerView, int position) {
            FSubscribe fSubscribe;
            // Both branches read the item from the outer view's tag.
            if (innerView == null) {
                fSubscribe = (FSubscribe) view.getTag(R.id.adapter_item_data_key);
            } else {
                fSubscribe = (FSubscribe) view.getTag(R.id.adapter_item_data_key);
            }
            if (type == 1) {
                // Type 1 toggles: a booked item loses its alarm, flag and row; an unbooked one
                // needs notifications enabled plus a live URL and start time before setAlarm runs.
                if (fSubscribe.isSubscribe()) {
                    stopAlarm(fSubscribe.getLiveId(), fSubscribe.getLiveTitle(), fSubscribe.getLiveUrl());
                    fSubscribe.setSubscribe(!fSubscribe.isSubscribe());
                    adapter.notifyDataSetChanged();
                    deleteSubscribe(fSubscribe);
                } else {
                    boolean granted = NotificationsUtils.isNotificationEnabled(MySubscribeActivity.this);
                    if (granted) {
                        if (!TextUtils.isEmpty(fSubscribe.getLiveUrl()) && !TextUtils.isEmpty(fSubscribe.getLiveTime())) {
                            setAlarm(fSubscribe.getLiveId(), fSubscribe.getLiveTitle(), fSubscribe.getLiveUrl(), fSubscribe);
                        } else {
                            toast("直播地址或者预约时间为空不能进行预约");
                        }
                    } else {
                        showDialog();
                    }
                }
            } else {
                // Other types only unbook: the row leaves the list, the database and the alarm
                // schedule.
                adapter.remove(position);
                deleteSubscribe(fSubscribe);
                stopAlarm(fSubscribe.getLiveId(), fSubscribe.getLiveTitle(), fSubscribe.getLiveUrl());
            }
        }
    };

    private synchronized void getNetSubscribeList(String url, final int currentPage) {
        // An empty url ends the refresh and, for type 2, shows the empty view without sending a
        // request.
        if (TextUtils.isEmpty(url)) {
            if (type == 2) {
                no_subscribe.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            if (refreshLayout.isRefreshing())
                refreshLayout.refreshComplete();
            return;
        }
        no_subscribe.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        NetUtils.getNetAdapter().getSubscribeListPage(getOwnerName(), url, currentPage, new AbsListNetCallback<FSubscribe>(ListTypeUtils.FSubscribe(), currentPage) {
            @Override
            public void onSuc(List<FSubscribe> data) {
                if (ListUtils.isListValued(data)) {
                    // The page index and total come from the response, so currentPage follows the
                    // server rather than the requested page.
                    MySubscribeActivity.this.currentPage = getPageResponse().getData().getPageIndex();
                    MySubscribeActivity.this.pageAll = getPageResponse().getData().getPageAll();
                    initInfo(data);
                } else {
                    // An empty page hides the list and shows the empty view for every type.
                    no_subscribe.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, String errMsg) {
                super.onError(ex, errMsg);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // onNetFinish stops whichever of the refresh and load-more indicators is running.
                onNetFinish();
            }
        });
    }

    private synchronized void onNetFinish() {
        if (refreshLayout.isRefreshing())
            refreshLayout.refreshComplete();
        if (refreshLayout.isLoading())
            refreshLayout.loadMoreComplete();
    }

    private List<FSubscribe> getDbListData() {
        try {
            List<FSubscribe> list = DBUtils.getInstance().findAll(FSubscribe.class);
            if (ListUtils.isListValued(list))
                return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断时间
     *
     * @param fSubscribe
     * @return
     */
    private boolean getCurentTime(FSubscribe fSubscribe) {
        // True only when the item has a non-null start time that has not yet passed; a current
        // time equal to the start still counts.
        boolean exist = false;
        if (calendar == null)
            calendar = Calendar.getInstance();
        long currentMillis = Calendar.getInstance().getTimeInMillis();
        Date date = DateUtils.getDataDate(fSubscribe);
        if (date != null) {
            exist = currentMillis <= date.getTime();
        }
        return exist;
    }
}
