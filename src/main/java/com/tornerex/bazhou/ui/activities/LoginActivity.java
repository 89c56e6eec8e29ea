/*
 * Runs the sign-in screen, which offers a phone number plus SMS code login and a third-party login
 * through WeChat, QQ or Weibo via ShareSDK, and both need the agreement box ticked. Phone login
 * checks its inputs and posts the phone and code. Third-party login asks the platform for user
 * info, comes back through handlerLogin and posts the platform's id, name, avatar and openType
 * instead; getLoginParam picks the keys by whether a PlatformDb is given. A successful login
 * stores the user, posts an ObjEvent and finishes with RESULT_OK after a 1.5 second delay, while a
 * 402 answer for a third-party account leads to BindPhoneActivity. The code button runs a slider
 * puzzle and then a 60-tick countdown driven by delayed messages on handler.
 */
package com.tornerex.bazhou.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.gridsum.tracker.GridsumWebDissector;
import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.utils.NetModeUtil;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Cache;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.ObjEvent;
import com.tornerex.bazhou.beans.SerialThirdInfo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.captcha.widget.BlockPuzzleDialog;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.CheckCodeFragment;
import com.tornerex.bazhou.ui.entity.Clickable;
import com.tornerex.bazhou.ui.utils.SkipUtil;
import com.tornerex.bazhou.ui.utils.UIUtils;
import com.tornerex.bazhou.utils.DeviceIdUtil;
import com.tornerex.bazhou.utils.LocalSPUtils;
import com.tornerex.bazhou.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ShareSDK PlatformActionListener registered in authorize(), so the onComplete,
 * onError and onCancel methods below receive the third-party results.
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.login_btn_login)
    protected CustomFontTextView btnLogin;
    @BindView(R.id.login_btn_code)
    protected CustomFontTextView btnCode;
    @BindView(R.id.login_et_phone)
    protected CustomFontEditText etPhone;
    @BindView(R.id.login_et_code)
    protected CustomFontEditText etCode;
    @BindView(R.id.login_thir_wx)
    protected ImageView wx;
    @BindView(R.id.login_thir_qq)
    protected ImageView qq;
    @BindView(R.id.login_thir_wb)
    protected ImageView wb;
    @BindView(R.id.content)
    protected CustomFontTextView content;
    @BindView(R.id.agree_check)
    protected CheckBox agreeCheck;
    private String captchaId;
    private String imageCode;
    /**
     * Created in onCreate; the ShareSDK callbacks and handlerLogin dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    /**
     * Seconds counted since a code was requested; it is set to 0 before each countdown and
     * advanced by parseMsg.
     */
    private int time;
    /**
     * Upper bound for time; the code button unlocks on the tick where time first exceeds it, which
     * is the 61st.
     */
    private final int Time_Count = 60;
    private final int WHAT_TIMW = 901;
    private final int WHAT_TIMW_STOP = 902;
    private final int WHAT_LOGIN_THIRD = 903;
    /**
     * Request code for BindPhoneActivity, matched again in onActivityResult.
     */
    private final int CODE_REQUEST_BIND = 301;
    /**
     * Server error code that login's onError treats as a third-party account without a bound
     * phone.
     */
    private final int CODE_ERROR_THIRD = 402;
    private Handler handler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind closes this screen, and it passes RESULT_OK on to the caller; a
        // cancelled bind leaves the user here to try again.
        if (requestCode == CODE_REQUEST_BIND) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built on the looper of the thread that runs onCreate, so countdown ticks and
        // WHAT_LOGIN_THIRD messages run where the views may be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    parseMsg(msg);
                }
            }
        };
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Not cancelable, so the user can't dismiss it while a third-party sign-in is pending.
        dialog = new ProgressDialog(this);
        dialog.setTitle("登录中...");
        dialog.setCancelable(false);
        initRule();
        // One puzzle dialog is reused for every code request; its listener is replaced on each tap
        // of the code button.
        blockPuzzleDialog = new BlockPuzzleDialog(this,getOwnerName());
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks so none reach the views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private BlockPuzzleDialog blockPuzzleDialog;

    @OnClick({R.id.login_thir_wx, R.id.login_thir_qq, R.id.login_thir_wb})
    public void thirdLoginClick(View view) {
        // Each branch records the choice, then sets openType (WeChat 2, QQ 3, Weibo 1) and
        // platform before authorize, because login and handlerLogin read those fields later.
        switch (view.getId()) {
            case R.id.login_thir_wx:
                List<Pair<String, String>> pairList = new ArrayList<>();
                // Without the agreement box ticked, nothing is tracked or authorized and only a
                // toast is shown.
                if (agreeCheck.isChecked()) {
                    pairList.add(new Pair<>("行为类型","微信登录"));
                    GridsumWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, pairList);
                    openType = 2;
                    platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);


                } else {
                    toast("请先阅读《用户协议》与《隐私政策》");
                }
                break;
            case R.id.login_thir_qq:
                List<Pair<String, String>> pairList2 = new ArrayList<>();
                if (agreeCheck.isChecked()) {
                    pairList2.add(new Pair<>("行为类型","QQ登录"));
                    GridsumWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, pairList2);
                    openType = 3;
                    platform = ShareSDK.getPlatform(QQ.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);

                } else {
                    toast("请先阅读《用户协议》与《隐私政策》");
                }
                break;
            case R.id.login_thir_wb:
                List<Pair<String, String>> pairList3 = new ArrayList<>();
                if (agreeCheck.isChecked()) {
                    pairList3.add(new Pair<>("行为类型","微博登录"));
                    GridsumWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, pairList3);
                    openType = 1;
                    platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                    platform.SSOSetting(true);
                    authorize(platform);
                } else {
                    toast("请先阅读《用户协议》与《隐私政策》");
                }
                break;
        }
    }

    /**
     * Last platform chosen in thirdLoginClick; handlerLogin uses it to drop the stored account on
     * cancel or error.
     */
    private Platform platform;
    /**
     * Platform code sent to the server as openType and saved with the user as the bind type.
     */
    private int openType;
    @OnClick({R.id.login_img_back, R.id.login_btn_login, R.id.login_btn_code})
    public void loginClick(View view) {
        switch (view.getId()) {
            case R.id.login_img_back:
                finish();
                break;
            case R.id.login_btn_login:
                // The phone is checked before the code, so a missing code is reported only once
                // the phone is valid; the agreement is checked last.
                if (checkPhone() && checkCode()) {
                    if (agreeCheck.isChecked()) {
                        List<Pair<String, String>> pairList = new ArrayList<>();
                        pairList.add(new Pair<>("行为类型","手机登录"));
                        GridsumWebDissector.getInstance().trackEvent(this, "", "登录", "", 200, pairList);
                        // A null PlatformDb makes getLoginParam build the phone-number parameters.
                        login(null);
                    }else {
                        toast("请先阅读《用户协议》与《隐私政策》");
                    }
                }
                break;
            case R.id.login_btn_code:
                //获取校验码
                if (checkPhone()) {
                    // The trimmed number goes to the puzzle. A true result disables the button and
                    // starts the countdown on handler, while a false one leaves the button usable.
                    blockPuzzleDialog.setPhoneNumber(etPhone.getText().toString().trim());
                    blockPuzzleDialog.setOnResultsListener(new BlockPuzzleDialog.OnResultsListener() {
                        @Override
                        public void onResultsClick(Boolean istrue) {
                            if (istrue) {
                                btnCode.setEnabled(false);
                                time = 0;
                                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                            }
                        }
                    });
                    blockPuzzleDialog.show();
                }
                break;
        }

    }

    private boolean checkPhone() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            toast(R.string.please_input_valued_phone);
            return false;
        }
        // Whole-string match: an optional leading 0, then 1 and a digit from 1 to 9, then nine
        // more digits, giving 11 digits or 12 with the 0. For example 13812345678 passes,
        // 10812345678 fails on its second digit, and 1381234567 fails for being one digit short.
        if (!etPhone.getText().toString().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")) {
            toast(R.string.please_input_valued_phone);
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            toast(R.string.please_input_code);
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private synchronized void getCode() {
        btnCode.setEnabled(false);
        final String phone = etPhone.getText().toString();
        showProgress("正在发送...");
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("phoneNumber", etPhone.getText().toString());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", arrayMap, new AbsNetCallBack<SingleResult>(SingleResult.class) {
            @Override
            public void onSuc(SingleResult singleResult) {
                if (singleResult != null && singleResult.isSuccess()) {
                    SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码", "", "",phone);
                } else {
                    SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码失败", "", "",phone);
                }
                time = 0;
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);

            }

            @Override
            public void onError(Throwable ex, String msg, int code) {
                super.onError(ex, msg, code);
                SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "发送登录验证码失败", "", "",phone);
                toast(R.string.get_verification_failed);
                btnCode.setEnabled(true);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                closeProgress();
            }
        });
    }


    /**
     * Builds the login body. isOpenLogin is true exactly when db is non-null, and that flag picks
     * either the platform keys or the phone keys, never both.
     */
    private ArrayMap<String, Object> getLoginParam(PlatformDb db) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<String, Object>();
        boolean isThirdLogin = db != null;
        arrayMap.put("isOpenLogin", isThirdLogin);
        if (isThirdLogin) {
            //第三方登录
            arrayMap.put("openAvatar", db.getUserIcon());
            arrayMap.put("openId", db.getUserId());//用户信息userID
            arrayMap.put("openName", db.getUserName());
            arrayMap.put("openType", openType);//客户端登录类型

        } else {
            //手机号登录
            arrayMap.put("authCode", etCode.getText().toString());
            arrayMap.put("phoneNumber", etPhone.getText().toString());

        }
        JLog.e("getLoginParam", "----" + arrayMap.toString());
        return arrayMap;
    }

    private boolean isLogining;
    private boolean isGettingCode;

    private synchronized void login(PlatformDb db) {
        // The button is re-enabled once the request answers, which stops repeated
        // taps while a request is in flight.
        btnLogin.setEnabled(false);
        // Read once here so onError can attach it to the failure record; when the field is empty,
        // the record is written without it.
        final String phone = etPhone.getText().toString();

        ArrayMap<String, Object> arrayMap = getLoginParam(db);
        showProgress("正在登录中...");
        NetUtils.getNetAdapter().postLogin(getOwnerName(), arrayMap, new AbsNetCallBack<FUsers>(FUsers.class, db) {
            @Override
            public void onSuc(FUsers fUsers) {
                // A null user re-enables the login button, closes the progress dialog and reports failure.
                if (fUsers != null) {
                    btnLogin.setEnabled(true);
                    //获取头像信息
                    if (obj != null && obj instanceof PlatformDb) {
                        //第三方登录
                        if (TextUtils.isEmpty(fUsers.getAvatar())) {
                            // The platform's avatar is used only when the server returned none and
                            // the platform has one.
                            PlatformDb platformDb = (PlatformDb) obj;
                            if (!TextUtils.isEmpty(platformDb.getUserIcon())) {
                                fUsers.setAvatar(platformDb.getUserIcon());
                            }
                        }
                        // Marks which platform the account was logged in through, using the
                        // openType from the last tap.
                        fUsers.setBindType(openType);
                    }

                    // Stored before ObjEvent(2) is posted, so a subscriber that reads UserManager
                    // on that event already sees the new user.
                    UserManager.getInstance().setUser(LoginActivity.this, fUsers);
                    EventBus.getDefault().post(new ObjEvent(2));
                    SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录成功", "", "");

                    Handler mHandler = new Handler();

                    // If the app was in read-only mode, logging in ends it: the flag is cleared in
                    // memory and in local preferences, and userAgree and the statistics SDK start.
                    if (Cache.getInstance().isOnlyRead()){
                        Cache.getInstance().setOnlyRead(false);

                    SiChuanFocusApplication.getInstance().userAgree();
                    com.example.sdk.statisticssdk.StatisticsMainInit.SDKInit("1902",
                            DeviceIdUtil.getId(getBaseContext()),
                            UIUtils.getAppVersionName(getBaseContext()),
                            DeviceIdUtil.getLocalIpAddress(), String.valueOf(NetModeUtil.GetNetype(LoginActivity.this)));
                        LocalSPUtils.put(getApplicationContext(),"onlyRead",false);

                    }


                    // Closing the screen waits 1.5 s on a new handler, and the progress dialog
                    // stays up until then; the result is set just before finish so the caller sees
                    // RESULT_OK.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeProgress();
                            toast(R.string.login_suc);
                            setResult(RESULT_OK);
                            LoginActivity.this.finish();
                        }
                    }, 1500);
                    // Runs right away, before the delayed finish.
                    com.example.sdk.statisticssdk.StatisticsMainInit.appLogin(fUsers.getPhoneNumber());

                } else {
                    btnLogin.setEnabled(true);
                    closeProgress();
                    toast("登录失败");
                }
            }

            @Override
            public void onError(Throwable ex, String msg, int code) {
                super.onError(ex, msg, code);
                btnLogin.setEnabled(true);
                // The failure record carries the phone only when the field was filled.
                if (TextUtils.isEmpty(phone)) {
                    SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录失败", "", "");
                } else {
                    SkipUtil.skipToAddUserOperate(LoginActivity.this, getOwnerName(), 21, 0, "登录失败", "", "",phone);
                }
                closeProgress();
                JLog.e("code=" + code + " msg=" + msg + " ex=" + ex + "\n" + obj);
                // A 402 with a PlatformDb means the third-party account needs a phone. Its data
                // and openType are packed into SerialThirdInfo for BindPhoneActivity, and no
                // failure toast is shown. Any other code shows the failure toast.
                if (code == CODE_ERROR_THIRD) {
                    if (obj != null && obj instanceof PlatformDb) {
                        PlatformDb platformDb = (PlatformDb) obj;
                        toBindPhone(SerialThirdInfo.from(platformDb, openType));
                    }
                } else {
                    toast("登录失败");
                }
            }
        });
    }

    /**
     * 去绑定手机
     */
    private void toBindPhone(SerialThirdInfo serialThirdInfo) {
        // The result comes back through onActivityResult under CODE_REQUEST_BIND.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("ex_third", serialThirdInfo);
        startActivityForResult(intent, CODE_REQUEST_BIND);
    }


    /**
     * Handles the messages of handler on its looper thread: countdown ticks, a stop request, and a
     * third-party login carrying a PlatformDb.
     */
    private void parseMsg(Message msg) {
        switch (msg.what) {
            case WHAT_TIMW:
                // Removing any queued tick first keeps a single chain of ticks alive, even when a
                // countdown is restarted while one is running.
                handler.removeMessages(WHAT_TIMW);
                time++;
                // Example: time starts at 0 and the first tick after 1 s shows 1. Tick 60 shows 60
                // and schedules another, and tick 61 exceeds Time_Count, so the retry text comes
                // back and the button unlocks.
                if (time > Time_Count) {
                    btnCode.setText(R.string.get_agin);
                    btnCode.setEnabled(true);
                } else {
                    handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                    btnCode.setText(String.format(getString(R.string.has_send_s), time));
                }
                break;
            // Cuts a countdown short and unlocks the button at once; the button text is left as it
            // is.
            case WHAT_TIMW_STOP:
                handler.removeMessages(WHAT_TIMW);
                btnCode.setEnabled(true);
                break;
            case WHAT_LOGIN_THIRD:
                //第三方登录
                if (msg.obj != null && msg.obj instanceof PlatformDb) {
                    login((PlatformDb) msg.obj);
                }
                break;
        }

    }

    /**
     * Authorizes the platform of the given name with its own listener. On success it hands the
     * PlatformDb to handler as WHAT_LOGIN_THIRD, so login runs on handler's thread.
     */
    private void thirdLogin(String type) {
        Platform plat = ShareSDK.getPlatform(type);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                PlatformDb platformDb = platform.getDb();
                if (platformDb != null) {
                    JLog.e(platformDb.exportData());
                    Message msg = handler.obtainMessage(WHAT_LOGIN_THIRD, platformDb);
                    handler.sendMessage(msg);
                } else {
                    JLog.e("login failed the platform db is null");
                }


                JLog.e("map=" + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                JLog.e("login get error");
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        plat.authorize();

    }


    /**
     * Starts third-party sign-in. A still-valid earlier authorization is removed first so the
     * platform asks again and returns fresh data. Then this activity is registered as listener,
     * and showUser(null) requests the signed-in user's own profile, which is answered through
     * onComplete with ACTION_USER_INFOR.
     */
    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }

        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * What codes for handlerLogin, posted by the three PlatformActionListener callbacks below.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    /**
     * Built when the activity is constructed, so it runs on that thread's looper; the ShareSDK
     * callbacks post here so login runs there. Returning false lets Handler also call its own
     * handleMessage, which does nothing for these codes.
     */
    private Handler handlerLogin = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String text = "";
            switch (msg.what) {
                case MSG_AUTH_CANCEL:
                    //取消授权
                    platform.removeAccount(true);
                    text = "授权取消";
                    Toast.makeText(LoginActivity.this, text, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
                case MSG_AUTH_ERROR:
                    //授权错误
                    platform.removeAccount(true);
                    text = "授权失败";
                    Toast.makeText(LoginActivity.this, text, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
                case MSG_AUTH_COMPLETE:
                    //授权成功
                    Platform platform = (Platform) msg.obj;
                    PlatformDb db = platform.getDb();
                    login(db);

                    break;
            }
            return false;
        }
    });


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        JLog.e("onComplete:" + platform.getName() + "  UserId:" + platform.getId());
        // Only the user-info action leads to a login; other actions are only logged.
        if (action == Platform.ACTION_USER_INFOR) {
            platform.getDb();
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = platform;
            handlerLogin.sendMessage(msg);
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        JLog.e(" ThirdLogin onError:" + platform.getName() + "  UserId:" + platform.getId() + "MSG = " + throwable.getMessage() + "----" + throwable.getLocalizedMessage());
        // Only a failed user-info request shows the failure toast, but the dialog is dismissed for
        // any action.
        if (action == Platform.ACTION_USER_INFOR) {
            handlerLogin.sendEmptyMessage(MSG_AUTH_ERROR);

        }
        throwable.printStackTrace();

        dialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        dialog.dismiss();
        handlerLogin.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    /**
     * Joins four string resources into one line and makes the second and fourth parts clickable.
     * They open UserAgreementActivity with rule_type 0 for the agreement and 1 for the privacy
     * policy. Span bounds are summed lengths: with parts of 4, 6, 1 and 6 characters, the spans
     * cover 4 to 10 and 11 to 17, end exclusive.
     */
    private void initRule() {
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.user_content4)
                + getResources().getString(R.string.user_agreement) + getResources().getString(R.string.user_content2)
                + getResources().getString(R.string.privacy_policy));
        spannableString.setSpan(new Clickable(this, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                mIntent.putExtra("rule_type", 0);
                startActivity(mIntent);
            }
        }, true), getResources().getString(R.string.user_content4).length(), getResources().getString(R.string.user_content4).length()
                + getResources().getString(R.string.user_agreement).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new Clickable(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(LoginActivity.this, UserAgreementActivity.class);
                mIntent.putExtra("rule_type", 1);
                startActivity(mIntent);
            }
        }, true), getResources().getString(R.string.user_content4).length()
                + getResources().getString(R.string.user_agreement).length()
                + getResources().getString(R.string.user_content2).length(), getResources().getString(R.string.user_content4).length()
                + getResources().getString(R.string.user_agreement).length()
                + getResources().getString(R.string.user_content2).length()
                + getResources().getString(R.string.privacy_policy).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spannableString);
        // LinkMovementMethod is what lets a TextView pass taps to its clickable spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private CheckCodeFragment codeFragment;

    /**
     * When the code dialog reports READ_OK, starts the same countdown as the puzzle path and keeps
     * the image code and its id from the message bundle.
     */
    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment dialogFragment, Message msg) {
            JLog.i("Log", "what" + msg.what);
            if (msg.what == CheckCodeFragment.READ_OK) {
                btnCode.setEnabled(false);
                time = 0;
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                Bundle bundle = msg.getData();
                imageCode = bundle.getString("code");
                captchaId = bundle.getString("id");
            }
        }
    };
}
