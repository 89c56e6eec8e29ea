/*
 * Shows the signed-in user's messages as a paged list with pull-to-refresh and load-more, and lets
 * the user open, read and configure them. getMessageData requests a page using the current page
 * number, phone number and token. The success callback replaces the list for page 1 and appends
 * later pages, and onNetFinish then sets the refresh widget from currentIndex and pageAll. Opening
 * an item shows its detail, marks it read both locally and on the server, and sets RESULT_OK for
 * the caller. An expired login is posted through handler to open the login screen, and an OK
 * result from login or settings reloads page 1.
 */
package com.tornerex.bazhou.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.MessageInfo;
import com.tornerex.bazhou.beans.MessageListVo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.adapter.MessageListAdapter;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MyMessageCenterActivity extends BaseActivity
        implements MessageListAdapter.OnItemClickListener, CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener {
    /**
     * Request code for the settings screen; onActivityResult treats it the same as the login code
     * 303.
     */
    private static final int TO_MESSAGE_CENTER = 1;
    @BindView(R.id.can_content_view)
    protected RecyclerView messageListView;
    @BindView(R.id.title_top_edit)
    protected CustomFontTextView edit;

    @BindView(R.id.message_list_refresh)
    protected CanRefreshLayout refreshLayout;

    // message index
    private int currentIndex = 0;
    /**
     * Page count reported by the server; load-more continues only while it exceeds currentIndex.
     */
    private int pageAll = 0;
    /**
     * Pages gathered so far: replaced on page 1, appended on later pages, and shared with the
     * adapter and with setMessageRead.
     */
    private List<MessageInfo> msgList;
    private MessageListAdapter adapter;

    private static final int TO_LOGIN = 2;
    /**
     * Created on the thread running onCreate, so the login screen is opened there even when the
     * expired-login callback runs elsewhere.
     */
    private Handler handler;

    //message null
    @BindView(R.id.message_null)
    protected LinearLayout messageNull;

    //message no network
    @BindView(R.id.message_not_network)
    protected LinearLayout noNetwork;

    // message content
    @BindView(R.id.message_layout)
    protected LinearLayout messageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound edit view is used right after super.onCreate, so binding must already have
        // happened by this point.
        new TitleUtils(this).useAndSetTxTitle("消息中心");
        edit.setText("设置");
        edit.setVisibility(View.VISIBLE);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only TO_LOGIN messages are acted on; anything else is ignored.
                if (msg != null && msg.what == TO_LOGIN) {
                    toLoginView();
                }

            }
        };

        initView();


        // Records an entry visit for the message center, and onDestroy records the matching exit
        // with "1" instead of "0". A logged-out user is recorded with an empty id.
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
                    "", "消息中心", "", "0");
        } else {
            StatisticsMainInit.newsInfoVisit("",
                    "", "消息中心", "", "0");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UserManager.isLoginS()) {
            StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
                    "", "消息中心", "", "1");
        } else {
            StatisticsMainInit.newsInfoVisit("",
                    "", "消息中心", "", "1");
        }
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        messageListView.setLayoutManager(layoutManager);
        // The adapter starts with no data; rows appear only after a successful response calls
        // setData.
        adapter = new MessageListAdapter(this, null);
        messageListView.setAdapter(adapter);
        adapter.setListener(this);

        // Starts the initial load as a refresh rather than by calling getMessageData directly.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Pages are numbered from 1. A refresh always restarts there, and the page-1 response
        // replaces the whole list.
        currentIndex = 1;
        getMessageData();
    }

    @Override
    public void onLoadMore() {
        // A load-more that arrives during a running refresh is dropped, so it cannot append a
        // later page onto a list that page 1 is about to replace.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.loadMoreComplete();
        } else if (pageAll > currentIndex) {
            // Example: with pageAll 3 and currentIndex 2, page 3 is requested. At currentIndex 3
            // the spinner is simply closed.
            currentIndex++;
            getMessageData();
        } else {
            refreshLayout.loadMoreComplete();
        }
    }

    private void getMessageData() {
        // A network type of -1 takes the offline branch: only the no-network panel is shown, both
        // spinners are stopped, and no request is sent.
        if (-1 == NetModeUtil.GetNetype(this)) {
            messageLayout.setVisibility(View.GONE);
            messageNull.setVisibility(View.GONE);
            noNetwork.setVisibility(View.VISIBLE);
            refreshLayout.refreshComplete();
            refreshLayout.loadMoreComplete();
        } else {
            if (UserManager.getInstance().getUser() != null) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                // The requested page is captured so onError can roll currentIndex back after a
                // failed load-more.
                final int requestedIndex = currentIndex;
                params.put("pageIndex", currentIndex); //页码
                params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
                params.put("token", UserManager.getInstance().getUser().getToken());

                NetUtils.getNetAdapter().postGetMessageList(getOwnerName(), params, new AbsNetCallBack<MessageListVo>(MessageListVo.class) {
                    @Override
                    public void onSuc(MessageListVo messageListVo) {
                        // The server's page values overwrite the local ones, so the next load-more
                        // continues from whatever page the server says it returned.
                        pageAll = messageListVo.getPageAll();
                        currentIndex = messageListVo.getPageIndex();
                        JLog.e("", "messageList pageAll = " + pageAll + " ---index =" + currentIndex);
                        // Page 1 replaces msgList outright; a later page is appended only if a
                        // list already exists.
                        if (currentIndex == 1) {
                            msgList = messageListVo.getMsgList();
                        } else if (msgList != null) {
                            msgList.addAll(messageListVo.getMsgList());
                        }

//                        data is exist
                        if (msgList.size() > 0) {
//                        refresh list
                            messageLayout.setVisibility(View.VISIBLE);
                            messageNull.setVisibility(View.GONE);
                            noNetwork.setVisibility(View.GONE);

                            // The whole list is handed to the adapter and fully redrawn, not just
                            // the new rows.
                            adapter.setData(msgList);
                            adapter.notifyDataSetChanged();
                        } else {
//                        show null
                            messageLayout.setVisibility(View.GONE);
                            messageNull.setVisibility(View.VISIBLE);
                            noNetwork.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        onNetFinish();
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                        super.onError(ex, errorMsg);
                        // Example: a load-more moves currentIndex from 2 to 3 and the call fails.
                        // It goes back to 2, so the next load-more asks for page 3 again. A failed
                        // page 1 leaves currentIndex unchanged.
                        if (requestedIndex > 1) {
                            currentIndex = requestedIndex - 1;
                        }
                    }

                    @Override
                    public boolean whenLoginExpiredBackGround() {
                        // Posted to handler instead of calling toLoginView here, so the toast and
                        // the activity start run on the handler's thread.
                        Message m = new Message();
                        m.what = TO_LOGIN;
                        handler.sendMessage(m);
                        return true;
                    }
                });
            } else {
                // With no user, the spinners are stopped first so the list does not stay stuck
                // refreshing, and then toLogin runs.
                onNetFinish();
                toLogin();
            }
        }
    }

    /**
     * Stops both spinners and keeps load-more enabled only while pages remain; for example it is
     * disabled at currentIndex 3 of pageAll 3. Called from onEnd and from the no-user branch.
     */
    private synchronized void onNetFinish() {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        refreshLayout.setLoadMoreEnabled(currentIndex < pageAll);
    }

    @Override
    public void onItemClick(MessageInfo messageInfo) {

        // Logs a click event for the message detail before opening it.
        List<Pair<String, String>> listPage = new ArrayList<>();
        listPage.add(new Pair<String, String>("页面", "消息中心"));
        listPage.add(new Pair<String, String>("行为类型", "点击"));
        GridsumWebDissector.getInstance().trackEvent(this,"","消息详情","",200,listPage);

        Intent intent = new Intent(this, MessageInfoActivity.class);
        // The detail screen receives only the content and the date, not the message id.
        intent.putExtra("message_info_content", messageInfo.getContent());
        intent.putExtra("message_info_time", messageInfo.getDate());
        startActivity(intent);

        // Marking the message read happens after the detail activity is started, so the list
        // already shows the change when the user returns. RESULT_OK is then set at once, whatever
        // the server call below reports.
        setMessageRead(messageInfo.getMsgId());

//        send back result
        setResult(RESULT_OK);
    }

    private void setMessageRead(String msgId) {
        // Linear search with a case-insensitive id match. Only the first match is set to status 1,
        // and the list is redrawn even when nothing matched. msgList must already be loaded.
        for (int i = 0; i < msgList.size(); i++) {
            if (msgList.get(i).getMsgId().equalsIgnoreCase(msgId)) {
//                mark as read
                msgList.get(i).setStatus(1);
                break;
            }
        }
        adapter.setData(msgList);
        adapter.notifyDataSetChanged();

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("msgId", msgId);
        // Expects a logged-in user, since getUser() is used directly.
        params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        params.put("token", UserManager.getInstance().getUser().getToken());

        NetUtils.getNetAdapter().postSetReadMessage(getOwnerName(), params, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                // A successful server reply sets RESULT_OK again. A failure leaves the local read
                // flag and the earlier result as they are.
                if (singleResult.isSuccess()) {
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
            }
        });
    }

    @OnClick(R.id.title_top_edit)
    protected void click(View view) {
        List<Pair<String, String>> listPage = new ArrayList<>();
        listPage.add(new Pair<String, String>("页面", "消息中心"));
        // Tracks the settings click and opens MessageSettingActivity under TO_MESSAGE_CENTER; an
        // OK result from it triggers a reload.
        if (view.getId() == R.id.title_top_edit){
            listPage.add(new Pair<String, String>("行为类型", "点击"));
            GridsumWebDissector.getInstance().trackEvent(this,"","消息设置","",200,listPage);
            startActivityForResult(new Intent(this, MessageSettingActivity.class), TO_MESSAGE_CENTER);
        }
    }

    private void toLoginView() {
        Toast.makeText(this, "登录用户失效，请重新登录！", Toast.LENGTH_LONG).show();
        // 303 is the request code that onActivityResult matches for the login screen.
        startActivityForResult(new Intent(this, LoginActivity.class), 303);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When login or settings returns OK, page 1 is requested again and OK is passed on to this
        // activity's caller. The old list stays visible until the new page-1 response replaces it;
        // any other result is ignored.
        if (requestCode == 303 || requestCode == TO_MESSAGE_CENTER) {
            if (resultCode == RESULT_OK) {
                JLog.e("exchange city  ---", "");

                currentIndex = 1;
                getMessageData();

                setResult(RESULT_OK);
            }
        }
    }

}
