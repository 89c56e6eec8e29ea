/*
 * Binds a third-party login to a phone number. The activity gets a SerialThirdInfo through the
 * EX_THIRD extra, checks the phone and code the user types, and posts them together with the
 * third-party identity to the login endpoint. The code button opens a CheckCodeFragment; when that
 * reports READ_OK, the shared time counter and the Handler run a once-per-second count on the
 * button until it is enabled again. After a successful login the returned user is stored in
 * UserManager, the result is set to -1 (RESULT_OK) and the activity finishes.
 */
package com.tornerex.bazhou.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.briberen.generalibrary.ui.dialog.BaseDialogFragment;
import com.briberen.generalibrary.ui.widget.CustomFontEditText;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.base.BaseActivity;
import com.tornerex.bazhou.beans.FUsers;
import com.tornerex.bazhou.beans.SerialThirdInfo;
import com.tornerex.bazhou.beans.SingleResult;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.dialog.CheckCodeFragment;
import com.tornerex.bazhou.ui.utils.TitleUtils;
import com.tornerex.bazhou.utils.UserManager;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Intent extra key; the caller must put a SerialThirdInfo under it, or onCreate closes the
     * activity at once.
     */
    public static final String EX_THIRD = "ex_third";
    @BindView(R.id.login_et_phone)
    protected CustomFontEditText etPhone;
    @BindView(R.id.login_et_code)
    protected CustomFontEditText etCode;
    @BindView(R.id.login_btn_code)
    protected CustomFontTextView btnCode;
    @BindView(R.id.login_btn_login)
    protected CustomFontTextView btnLogin;
    private CheckCodeFragment codeFragment;
    private final int WHAT_TIMW = 901;
    private final int WHAT_TIMW_STOP = 902;
    /**
     * Number of one-second ticks the code button stays locked after a code is sent.
     */
    private final int Time_Count = 60;
    private Handler handler;
    /**
     * Seconds counted in the current countdown; it is reset to 0 each time a countdown starts.
     */
    private int time;
    private SerialThirdInfo thirdInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleUtils titleUtils = new TitleUtils(this);
        thirdInfo = (SerialThirdInfo) getIntent().getSerializableExtra(EX_THIRD);
        // Created on the main thread, so parseMsg runs there and can change views directly.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg != null) {
                    parseMsg(msg);
                }
            }
        };

        // Without third-party data there is nothing to bind, so the user sees an error and the
        // activity closes.
        if (thirdInfo == null) {
            toast("错误的第三方登录信息");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks, so no message reaches parseMsg after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initInject() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.login_btn_code, R.id.login_btn_login, R.id.login_img_back})
    public void loginClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.login_img_back: {
                finish();
            }
            break;
            case R.id.login_btn_login: {
                // Each check shows its own toast when it fails, and checkCode runs only if the
                // phone passes.
                if (checkPhone() && checkCode()) {
                    login();
                }
            }
            break;
            case R.id.login_btn_code: {
                if (checkPhone()) {
                    // The dialog is created once and reused; its callback and phone are set again
                    // before every show, so it always gets the current number.
                    if (codeFragment == null) {
                        codeFragment = new CheckCodeFragment();
                    }
                    codeFragment.setCallBack(callBack);
                    codeFragment.setPhone(etPhone.getText().toString().trim());
                    codeFragment.show(getSupportFragmentManager(), "CODE_TAG");
                }
            }
            break;
        }
    }

    private boolean checkPhone() {
        // The pattern needs an optional leading 0, then 1 followed by 1–9, then nine more digits:
        // "13812345678" passes, while "12345" and "10812345678" fail. The untrimmed text must
        // match as a whole, so surrounding spaces fail even though setPhone receives the trimmed
        // value.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || !etPhone.getText().toString().matches("0?(11|12|13|14|15|16|17|18|19)[0-9]{9}")) {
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
     * Locks the code button while the request is open; success starts the one-second count from 0,
     * and failure shows a toast and enables the button again.
     */
    private synchronized void getCode() {
        btnCode.setEnabled(false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("phoneNumber", etPhone.getText().toString());
        NetUtils.getNetAdapter().postGetSingle(getOwnerName(), "getAuthCode", params, new AbsNetCallBack<SingleResult>(null) {
            @Override
            public void onSuc(SingleResult singleResult) {
                time = 0;
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);

            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                super.onError(e, errorMsg);
                toast(R.string.get_verification_failed);
                btnCode.setEnabled(true);
            }
        });
    }

    /**
     * The login button stays disabled and the progress dialog stays up until one of the callbacks
     * below resets them.
     */
    private synchronized void login() {
        btnLogin.setEnabled(false);
        showProgress("正在登录中...");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isOpenLogin", true);
        params.put("openAvatar", thirdInfo.getOpenAvatar());
        params.put("openId", thirdInfo.getOpenId());
        params.put("openName", thirdInfo.getOpenName());
        params.put("openType", thirdInfo.getOpenType());
        params.put("authCode", etCode.getText().toString());
        params.put("phoneNumber", etPhone.getText().toString());

        NetUtils.getNetAdapter().postLogin(getOwnerName(), params, new AbsNetCallBack<FUsers>(null) {
            @Override
            public void onSuc(FUsers fUsers) {
                // A null user is treated as a failure without a toast: only the button and the
                // progress dialog are reset.
                if (fUsers != null) {
                    btnLogin.setEnabled(true);
                    toast(R.string.login_suc);
                    // The third-party avatar is used only when the server returned none, so a
                    // server avatar is kept.
                    if (TextUtils.isEmpty(fUsers.getAvatar()) && !TextUtils.isEmpty(thirdInfo.getOpenAvatar())) {
                        fUsers.setAvatar(thirdInfo.getOpenAvatar());
                    }
                    fUsers.setBindType(thirdInfo.getOpenType());
                    UserManager.getInstance().setUser(BindPhoneActivity.this, fUsers);

                    closeProgress();
                    setResult(-1);
                    //统计
                    StatisticsMainInit.appLogin(fUsers.getPhoneNumber());
                    finish();
                } else {
                    btnLogin.setEnabled(true);
                    closeProgress();
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                super.onError(e, errorMsg);
                btnLogin.setEnabled(true);
                closeProgress();
                toast(R.string.bind_phone_failed);
            }

            @Override
            public FUsers doInBackground(FUsers data) {
                return super.doInBackground(data);
            }
        });
    }

    private void parseMsg(Message msg) {
        int what = msg.what;
        switch (what) {
            default:
                break;
            case WHAT_TIMW: {
                // Clearing pending ticks first leaves a single tick chain, even if two starts were
                // queued.
                handler.removeMessages(WHAT_TIMW);
                // time starts at 0 and the first tick makes it 1, so the button shows 1 through
                // 60; the 61st tick, about 61 seconds after the start, restores the button.
                time++;
                if (time > Time_Count) {
                    btnCode.setText(R.string.get_agin);
                    btnCode.setEnabled(true);
                } else {
                    handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
                    btnCode.setText(String.format(getString(R.string.has_send_s), time));
                }

            }
            break;
            case WHAT_TIMW_STOP: {
                // Cancels pending ticks and enables the button again, but leaves its current text
                // as it is.
                handler.removeMessages(WHAT_TIMW);
                btnCode.setEnabled(true);
            }
            break;
        }
    }

    /**
     * Only READ_OK is handled; any other message from the fragment leaves the button and the
     * counter unchanged.
     */
    public BaseDialogFragment.ICallBack callBack = new BaseDialogFragment.ICallBack() {
        @Override
        public void onCallBackMsg(BaseDialogFragment dialogFragment, Message msg) {
            int what = msg.what;
            if (what == CheckCodeFragment.READ_OK) {
                btnCode.setEnabled(false);
                time = 0;
                // 验证码已发送，开始倒计时
                handler.sendEmptyMessageDelayed(WHAT_TIMW, 1000);
            }
        }
    };
}
