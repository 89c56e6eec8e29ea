package com.tornerex.bazhou.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.TimeObserve;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.base.BaseFragment;
import com.tornerex.bazhou.beans.MessageStateBean;
import com.tornerex.bazhou.beans.UserInfoBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.EarnIntegralActivity;
import com.tornerex.bazhou.ui.activities.HelpCenterActivity;
import com.tornerex.bazhou.ui.activities.HistoriesActivity;
import com.tornerex.bazhou.ui.activities.IntegralStoreActivity;
import com.tornerex.bazhou.ui.activities.InvitationCodeActivity;
import com.tornerex.bazhou.ui.activities.LiveBroadcastActivity;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.ui.activities.MineSettingActivity;
import com.tornerex.bazhou.ui.activities.MyAnchorDyActivity;
import com.tornerex.bazhou.ui.activities.MyCollectionActivity;
import com.tornerex.bazhou.ui.activities.MyMessageCenterActivity;
import com.tornerex.bazhou.ui.activities.MyPageActivity;
import com.tornerex.bazhou.ui.activities.MySubscribeActivity;
import com.tornerex.bazhou.ui.activities.ShareAnchorActivity;
import com.tornerex.bazhou.ui.activities.SignInActivity;
import com.tornerex.bazhou.ui.activities.UserInfoActivity;
import com.tornerex.bazhou.ui.dialog.FontSizeDiaFragment;
import com.tornerex.bazhou.ui.dialog.ShowDiaFragment;
import com.tornerex.bazhou.ui.manager.MessageManager;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;
import com.tornerex.bazhou.utils.UserManager;

import java.io.File;
import java.util.ArrayList;

public class MineFragment extends BaseFragment {

    @BindView(R.id.mine_icon)
    protected ImageView mine_icon;

    @BindView(R.id.mine_username)
    protected CustomFontTextView mine_userName;
    @BindView(R.id.mine_anchor_lay)
    protected LinearLayout anchorLay;
    @BindView(R.id.mine_anchor_edit)
    protected LinearLayout anchorEditLay;
    @BindView(R.id.mine_deivider)
    protected View divider;
    @BindView(R.id.mine_living)
    protected LinearLayout sendLiving;
    @BindView(R.id.mine_share_anchor)
    protected LinearLayout shareSchorLay;
    @BindView(R.id.mine_login)
    protected LinearLayout login;
    @BindView(R.id.message_center)
    protected ImageView messageCenter;
    @BindView(R.id.to_sign_in)
    protected CustomFontTextView signIn;

    /**
     * Message code posted by the message service; see intMessageService.
     */
    private final int GET_MESSAGE_STATUS = 101;//请求消息状态码
    /**
     * Each request code is distinct so onActivityResult can tell which page returned.
     */
    private final int REQUEST_CODE_LOGIN = 201;
    private final int REQUEST_CODE_INFO = 202;
    private final int REQUEST_CODE_ANCHOR = 203;
    private final int REQUEST_CODE_INVITATION = 204;
    private final int TO_MESSAGE_CENTER = 205;
    private final int TO_SIGN_IN = 206;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isCoverStatusColor = false;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Resets the current channel id. onHiddenChanged does the same each time the page is shown
        // again.
        Cache.getInstance().setCurrentChannelId("");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkUser runs first so the header matches the stored login state before any network
        // answer arrives.
        checkUser();
        intMessageService();
        initUserData();
    }

    @Override
    public void onResume() {
        super.onResume();

        checkUser();
    }

    private long lastShowTime = 0;
    private MessageManager messageManager;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            long currentTime = System.currentTimeMillis();

            // Refresh from the network at most once every 30 seconds of showing. lastShowTime
            // starts at 0, so the first show always refreshes; a show at 20 s after the last
            // refresh is skipped, one at 31 s refreshes.
            if (currentTime - lastShowTime > 30 * 1000) {
                lastShowTime = currentTime;
                requestMessageData();
                initUserData();
            }

            // Runs on every show, outside the 30-second limit, so the header follows the local
            // login state even when no request is sent.
            checkUser();
            Cache.getInstance().setCurrentChannelId("");
        } else {
            JLog.i("Log", "MineFragment onHiddenChanged:  setStatusBarColor white");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * 开始启动消息服务
     */
    private void intMessageService() {
        // The Handler is created here on the main thread with its default looper, so handleMessage
        // runs on the main thread and may touch views. The service is given GET_MESSAGE_STATUS as
        // the message code it posts, and only that code triggers a message-state request.
        messageManager = new MessageManager(getContext());
        messageManager.startMessageService(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg != null && msg.what == GET_MESSAGE_STATUS) {
                    requestMessageData();
                }
            }
        }, GET_MESSAGE_STATUS);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageManager.stopMessageService();
        // Removes the TimeObserve observers registered under this fragment's owner name. The same
        // name tags the network requests sent from here.
        TimeObserve.removeObserS(getOwnerName());
    }

    /**
     * 检查用户登录状态
     */
    private void checkUser() {

        // A logged-in user gets name and avatar from initUser. The logged-out branch resets the
        // name, the avatar, the anchor entries, the sign-in button and the message icon.
        if (UserManager.getInstance().getUser() != null) {
            initUser();
            signIn.setVisibility(View.VISIBLE);
        } else {

            this.mine_userName.setText(R.string.login_or_register);
            mine_icon.setImageResource(R.mipmap.icon_circle_avatar);
            anchorLay.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            sendLiving.setVisibility(View.GONE);
            signIn.setVisibility(View.GONE);
            messageCenter.setImageResource(R.mipmap.mine_message_un);

        }
    }

    //用户登录显示
    private void initUser() {
        // Guards the direct getUser() calls below, since onActivityResult calls this without
        // checking login first.
        if (UserManager.getInstance().getUser() == null) {
            return;
        }
        this.mine_userName.setText(UserManager.getInstance().getUser().getNickName());
        String url = UserManager.getInstance().getUser().getAvatar();
        // The avatar is only loaded when the account has an avatar URL. A saved local file at
        // imagePath wins over the URL, but only if the file still exists. Otherwise the URL is
        // loaded with no disk cache, so each load goes past any stored copy.
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getImagePath())) {
                File file = new File(UserManager.getInstance().getUser().getImagePath());
                if (file.exists()) {
                    Glide.with(getActivity())
                            .load(UserManager.getInstance().getUser().getImagePath())
                            .transform(new GlideCircleTransform(getContext()))
                            .into(mine_icon);
                } else {

                    GlideUtil.getDynamicGlid(getContext(), url, true)
                            .transform(new GlideCircleTransform(getContext()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(mine_icon);
                }

            } else {

                GlideUtil.getDynamicGlid(getContext(), url, true)
                        .transform(new GlideCircleTransform(getContext()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mine_icon);
            }
        }

        UserManager.getInstance().getUser().getUserType();

    }


    /**
     * 初始数据
     */
    private void initUserData() {

        // Nothing is sent when logged out. onEnd runs after both success and failure, so the
        // header is redrawn either way.
        if (UserManager.getInstance().isLogin()) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            map.put("token", UserManager.getInstance().getUser().getToken());

            NetUtils.getNetAdapter()
                    .postGetUserData(getOwnerName(), map, new AbsNetCallBack<UserInfoBean>(UserInfoBean.class) {

                        @Override
                        public void onSuc(UserInfoBean bean) {
                            Cache.getInstance().setUserInfo(bean);

                        }

                        @Override
                        public void onEnd() {
                            super.onEnd();
                            checkUser();
                        }

                        @Override
                        public void onError(Throwable ex, String errorMsg) {
                            super.onError(ex, errorMsg);
                        }

                        @Override
                        public boolean whenLoginExpiredBackGround() {
                            JLog.e("", "initUserData whenLoginExpiredBackGround");
                            return true;
                        }
                    });


        }

    }


    /**
     * 检查用户是否有消息
     */
    private void requestMessageData() {
        // When logged out, the icon is reset and no request is sent, since user id and token would
        // be missing.
        if (!UserManager.getInstance().isLogin()) {
            messageCenter.setImageResource(R.mipmap.mine_message_un);

            return;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
        map.put("token", UserManager.getInstance().getUser().getToken());

        NetUtils.getNetAdapter()
                .postGetMessageState(getOwnerName(), map, new AbsNetCallBack<MessageStateBean>(MessageStateBean.class) {
                    @Override
                    public void onSuc(MessageStateBean bean) {

                        JLog.e("MessageData ", "count = " + bean.getCount());

                        // Any positive count shows the unread icon. Zero, a negative count, or an
                        // error (see onError) shows the plain icon.
                        if (bean.getCount() > 0) {//有消息
                            messageCenter.setImageResource(R.mipmap.mine_message);
                        } else {
                            messageCenter.setImageResource(R.mipmap.mine_message_un);
                        }

                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        checkUser();
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                        super.onError(ex, errorMsg);
                        messageCenter.setImageResource(R.mipmap.mine_message_un);
                    }

                    @Override
                    public boolean whenLoginExpiredBackGround() {
                        JLog.e("", "requestMessageData whenLoginExpiredBackGround");

                        return true;
                    }
                });

    }

    @OnClick({R.id.mine_anchor_edit, R.id.mine_living, R.id.mine_share_anchor, R.id.mine_anchor_lay})
    public void itemClick(View v) {

        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair("页面", "设置"));
        pairs.add(new Pair("行为类型", "点击"));


        switch (v.getId()) {
            case R.id.mine_anchor_edit:
                Intent intent = new Intent(getContext(), MyAnchorDyActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_living:
                Intent liveIntent = new Intent(getContext(), LiveBroadcastActivity.class);
                startActivity(liveIntent);
                break;
            case R.id.mine_share_anchor:
                Intent shareIntent = new Intent(getContext(), ShareAnchorActivity.class);
                startActivityForResult(shareIntent, REQUEST_CODE_ANCHOR);
                break;
            default:

        }

    }

    @OnClick({R.id.mine_apply, R.id.mine_points_layout, R.id.mine_integral_mall, R.id.message_center_layout, R.id.mine_setting, R.id.to_sign_in, R.id.mine_help_center, R.id.mine_telephone_ll})
    public void mineClick(View v) {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair("页面", "设置"));
        pairs.add(new Pair("行为类型", "点击"));

        switch (v.getId()) {
            // 消息中心
            case R.id.message_center_layout:

                // Only these entries require login. Settings, customer phone and help center open
                // without it, and a logged-out tap goes to the login page instead.
                if (isLogin()) {
                    JLog.e("mineClick", "  消息中心");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "消息中心", "", 200, pairs);

                    Intent messageIntent = new Intent(getActivity(), MyMessageCenterActivity.class);
                    startActivityForResult(messageIntent, TO_MESSAGE_CENTER);
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_apply:
                if (isLogin()) {//跳转到我的诉求页面
                    GridsumWebDissector.getInstance().trackEvent(this, "", "我的诉求", "", 200, pairs);
                    startActivity(new Intent(getActivity(), MyPageActivity.class));
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_points_layout:
                if (isLogin()) {
                    JLog.e("mineClick", "  赚取积分");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "赚取积分", "", 200, pairs);
                    Intent intent1 = new Intent(getContext(), EarnIntegralActivity.class);
                    startActivityForResult(intent1, TO_SIGN_IN);
                } else {
                    toLogin();
                }
                break;

            case R.id.to_sign_in:
                if (isLogin()) {
                    JLog.e("mineClick", "签到赚积分");
                    GridsumWebDissector.getInstance().trackEvent(this, "", "签到赚积分", "", 200, pairs);
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_integral_mall:
                if (isLogin()) {
                    GridsumWebDissector.getInstance().trackEvent(this, "", "积分商城", "", 200, pairs);
                    IntegralStoreActivity.startThis(getContext());
                    JLog.e("mineClick", "  积分商城");
                } else {
                    toLogin();
                }
                break;
            case R.id.mine_setting:
                GridsumWebDissector.getInstance().trackEvent(this, "", "设置", "", 200, pairs);
                JLog.e("mineClick", "  设置");
                startActivity(new Intent(getContext(), MineSettingActivity.class));
                break;
            case R.id.mine_telephone_ll:
                JLog.e("mineClick", "  客服电话");
                GridsumWebDissector.getInstance().trackEvent(this, "", "客服电话", "", 200, pairs);
                // The permission check leads to the phone dialog. The statistics event is sent
                // right away, with the phone number as user id when logged in and an empty id
                // otherwise.
                checkPermission();

                if (UserManager.isLoginS())
                    StatisticsMainInit.newsInfoVisit(UserManager.getInstance().getUser().getPhoneNumber(),
                            "", "客服电话", "", "0");
                else
                    StatisticsMainInit.newsInfoVisit("", "", "客服电话", "", "0");

                break;
            case R.id.mine_help_center:
                JLog.e("mineClick", "  帮助中心");
                GridsumWebDissector.getInstance().trackEvent(this, "", "帮助中心", "", 200, pairs);

                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;

            default:
        }
    }

    @OnClick({R.id.mine_login_collection, R.id.mine_login_history, R.id.mine_login_invitation_number, R.id.mine_login_subscribe})
    public void loginClick(View v) {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(new Pair("页面", "设置"));
        pairs.add(new Pair("行为类型", "点击"));

        switch (v.getId()) {
            // Collection, history and subscriptions open without a login check; only the
            // invitation code requires login.
            case R.id.mine_login_collection:
                GridsumWebDissector.getInstance().trackEvent(this, "", "我的收藏", "", 200, pairs);
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.mine_login_history:
                GridsumWebDissector.getInstance().trackEvent(this, "", "历史记录", "", 200, pairs);
                startActivity(new Intent(getActivity(), HistoriesActivity.class));
                break;
            case R.id.mine_login_invitation_number:
                if (isLogin()) {
                    GridsumWebDissector.getInstance().trackEvent(this, "", "我的邀请码", "", 200, pairs);
                    Intent intent1 = new Intent(getActivity(), InvitationCodeActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_INVITATION);
                } else {
                    toLogin();
                }

                break;
            case R.id.mine_login_subscribe://跳转到预约中心
                GridsumWebDissector.getInstance().trackEvent(this, "", "我的预约", "", 200, pairs);
                Intent intent = new Intent(getContext(), MySubscribeActivity.class);
                // The subscription page is opened with ex_type 2.
                intent.putExtra("ex_type", 2);
                startActivity(intent);
                break;
            default:
        }
    }

    @OnClick({R.id.mine_login_item, R.id.mine_login})
    public void userLoginClick(View v) {

        // A logged-in user goes to the info page; anyone else goes to the login page.
        if (isLogin())
            startActivityForResult(new Intent(getContext(), UserInfoActivity.class), REQUEST_CODE_INFO);
        else
            toLogin();

    }


    /**
     * The dialog callback sends its message code here; only code 505 opens the dialer. ACTION_DIAL
     * only fills in the number and never places the call, and a device with no dialer app throws
     * ActivityNotFoundException, which becomes a toast.
     */
    private void parseWhat(int what) {
        if (what == ShowDiaFragment.WHAT_CALL) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + getString(R.string.mine_telephone_number)));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();

                toast(R.string.failed_to_phone);
            }
        }
    }


    /**
     * Started for a result so that a successful login refreshes this page in onActivityResult.
     */
    private void toLogin() {
        startActivityForResult(new Intent(getContext(), LoginActivity.class), REQUEST_CODE_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A login result is acted on only for RESULT_OK. Then the name and avatar, the message
        // icon and the cached user info are all refreshed.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {//登录页面登录成功
                initUser();
                requestMessageData();
                initUserData();
            }
        } else if (requestCode == REQUEST_CODE_INFO) {
            // Runs whatever the result code. The user may have logged out in the info page, in
            // which case the message icon is also reset.
            initUser();
            if (UserManager.getInstance().getUser() == null)
                messageCenter.setImageResource(R.mipmap.mine_message_un);
        } else if (requestCode == REQUEST_CODE_ANCHOR) {
            // Any result except cancel redraws the header.
            if (resultCode != FragmentActivity.RESULT_CANCELED) {
                checkUser();
            }

        } else if (requestCode == REQUEST_CODE_INVITATION) {
            checkUser();
        } //从消息中心返回后重新查询消息状态
        else if (requestCode == TO_MESSAGE_CENTER) {
            // Only an OK result from the message center re-queries the message state.
            if (resultCode == getActivity().RESULT_OK) {
                requestMessageData();
            }
        } else if (requestCode == TO_SIGN_IN) {
            //从赚取积分页面返回后重新查询用户信息和消息状态
            initUserData();
            requestMessageData();

        }
    }

    private boolean isLogin() {

        return UserManager.getInstance().isLogin();

    }

    private FontSizeDiaFragment fontSizeDiaFragment;
    private ShowDiaFragment showDiaFragment;
    public static final String SHOW_TAG = "dia_show_fragment";
    public static final String FONT_TAG = "dia_font_size_fragment";


    /**
     * Passes the code of each dialog message to parseWhat.
     */
    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {

        @Override
        public void onCallBackMsg(BaseDialogFragment baseDialogFragment, Message message) {
            // Only the message code is read; the dialog instance is ignored.
            parseWhat(message.what);

        }
    };

    /**
     * A new dialog is built on each call and shown under SHOW_TAG in the activity's fragment
     * manager.
     */
    private void showDialog(int type) {
        showDiaFragment = new ShowDiaFragment();
        showDiaFragment.setCallBack(callBack);
        showDiaFragment.setType(type);
        showDiaFragment.show(getActivity().getSupportFragmentManager(), SHOW_TAG);


    }


    /**
     * This has the same value as GET_MESSAGE_STATUS, but the two never meet: this one is a
     * permission request code, the other a Handler message code.
     */
    int REQUEST_CODE_CONTACT = 101;

    private void checkPermission() {
        //版本判断
        if (Build.VERSION.SDK_INT > 22) {
            String[] permissions = {Manifest.permission.READ_PHONE_STATE};

            // Either the request is sent and the method returns, or the dialog opens once for each
            // granted entry. With the single entry here, it opens at most once.
            for (String str : permissions) {
                if (getActivity().checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                } else {
                    //当拥有权限的处理逻辑

                    showDialog(1);
                }
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CONTACT) {
            // The permissions array can come back empty if the request was interrupted; the loop
            // then does nothing. Results are matched by name rather than by position.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                        showDialog(1);

                    } else {
                        //当权限被拒绝的处理逻辑
                        toast("没有电话权限，如需重新授予权限，请进入手机的“设置-应用程序-大美巴州”中打开权限");
                    }
                }
            }
        }
    }
}
