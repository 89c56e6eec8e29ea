/*
 * Base screen for the app: it sets up the status bar, injects and binds views, builds an optional
 * toolbar from intent extras, and offers shared helpers for dialogs, toasts, login and point
 * rewards. Each lifecycle callback reports a state code to GeneraLifeObser, and the activity is
 * removed from it on destroy. Dialog fragments go through fragmentDialogShowHelper, which is told
 * about resume, pause, save and destroy. Login runs through toLogin, onActivityResult and the
 * onLoginSuc/onLoginUnSuc hooks, with userExpiredCode tying expiry notices to login. Subclasses
 * fill in the protected hooks and call initButterknifeBiner to set their layout.
 */
package com.tornerex.bazhou.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.briberen.generalibrary.ui.dialog.AlertDialogFragment;
import com.briberen.generalibrary.ui.util.FragmentDialogShowHelper;
import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.SiChuanFocusApplication;
import com.tornerex.bazhou.beans.ActionBean;
import com.tornerex.bazhou.beans.IntegralAddBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.ui.activities.LoginActivity;
import com.tornerex.bazhou.utils.StatusBarUtil;
import com.tornerex.bazhou.utils.UserManager;

import org.xutils.x;

public class BaseActivity extends AppCompatActivity {
    /**
     * Request code that toLogin uses and onActivityResult matches before it calls the login hooks.
     */
    protected static final int CODE_REQUEST_LOGIN = 303;

    //阅读设置更改调节键值
    public static final String DO_UP_POS = "do_up_pos";

    public static final String EX_TYPE = "ex_type";
    public static final String EX_TITLE = "ex_title";
    public static final String EX_TYPE_NEWS = "ex_type_news";
    //已经加载的item
    public static final String EX_NEWS_ITEM = "ex_news_item";
    //数据实体
    public static final String EX_DATA = "ex_data";
    public static final String EX_ID = "ex_id";
    //评论的实体
    public static final String EX_JSON = "ex_json";
    //跳转网页
    public static final String EX_URL = "ex_url";
    public static final String EX_HTML = "ex_html";
    //评论类型
    public static final String EX_COMMENT_TYPE = "ex_comment_type";
    //栏目类型
    public static final String EX_COLUMN_TYPE = "ex_column_type";

    /**
     * Set by initButterknifeBiner and released in onDestroy; stays null if that method is never
     * called.
     */
    protected Unbinder mBaseUnbinder;

    public static final String EX_COLLECT_ITEM = "ex_collect_item";
    private ProgressDialog dialog;
    protected AlertDialogFragment permissionDialog;
    protected ActionBean actionBean;
    private View toolbarView;
    public static String TAG_PERMISSION = "tag_permission" ;
    /**
     * Never read or written in this class; it is left for subclasses.
     */
    protected int loginMode;
    protected SiChuanFocusApplication mApplication;
    protected boolean isThisShowing;
    protected FragmentDialogShowHelper fragmentDialogShowHelper;
    /**
     * Last expiry tag already reported; a repeat of the same tag is ignored until a successful
     * login resets it to 0.
     */
    protected int userExpiredCode;
    /**
     * Read only in onCreate, so a subclass must call setThisImmersive before super.onCreate for it
     * to take effect.
     */
    private boolean isThisImmersive = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isThisShowing = false;
        // Appends this instance's hash in hex to the shared static tag, which showPermissionDialog
        // then uses as its fragment tag.
        TAG_PERMISSION += Integer.toHexString(this.hashCode());
        super.onCreate(savedInstanceState);
        GeneraLifeObser.changeLifeState(this, 2);
        mApplication = (SiChuanFocusApplication) getApplication();
        // Orientation and window-feature requests are made before initInject so they come before
        // any content is set up.
        if (isThisImmersive) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        initInject();
        if (isThisImmersive) {
            // In immersive mode the root is made to fit system windows, the status bar is made
            // translucent, and then fitting is turned off so content draws under the bar. If dark
            // status-bar icons can't be set, a faint translucent bar colour is used instead.
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, 0x20000000);
            }
        } else {
            // Otherwise the status bar is plain white.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        }
        fragmentDialogShowHelper = new FragmentDialogShowHelper();
    }

    protected void setStatusBarColor(@ColorInt int color){
        StatusBarUtil.setStatusBarColor(this,color);
    }

    protected void setNavigationBarColor(@ColorInt int color){
        StatusBarUtil.setNavigationBarColor(this,color);
    }

    @Override
    public void onStart() {
        // Any exception from super.onStart or the state report is swallowed, so onStart never
        // throws.
        try {
            super.onStart();
            GeneraLifeObser.changeLifeState(this, 4);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GeneraLifeObser.changeLifeState(this, 5);
        isThisShowing = true;
        // Registers this screen with UserManager as the active one on every resume.
        UserManager.setActiveAC(this);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onResume(getSupportFragmentManager());
        }
    }

    @Override
    protected void onPause() {
        // The flag is cleared before the helper is paused, so isThisShowing() is already false
        // while the pause is handled.
        isThisShowing = false;
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onPause();
        }
        GeneraLifeObser.changeLifeState(this, 6);
        super.onPause();

    }

    @Override
    public void onStop() {
        GeneraLifeObser.changeLifeState(this, 7);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                // userExpiredCode is reset after the success hook, so the next onUserExpired call
                // shows its notice even if it carries the same tag as before.
                onLoginSuc();
                userExpiredCode = 0;
            } else {
                onLoginUnSuc();
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Drops the back button's anonymous listener, which holds a reference to this activity.
        final View topBack = findViewById(R.id.title_top_back);
        if (topBack != null) {
            topBack.setOnClickListener(null);
        }
        toolbarView = null;
        actionBean = null;
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onDestory();
            fragmentDialogShowHelper = null;
        }
        if (mBaseUnbinder != null) {
            mBaseUnbinder.unbind();
        }
        GeneraLifeObser.changeLifeState(this, 9);
        GeneraLifeObser.removeLife(this);
        super.onDestroy();
    }

    public void setThisImmersive(boolean isThisImmersive) {
        this.isThisImmersive = isThisImmersive;
    }

    /**
     * Default message hook that returns 0; subclasses override it to handle messages.
     */
    public int onOtherCallback(Message msg) {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper is notified before the state is saved by super.
        if (fragmentDialogShowHelper != null) {
            fragmentDialogShowHelper.onSaveStation();
        }
        super.onSaveInstanceState(outState);
    }

    protected void initInject() {
        // xUtils annotation injection, called from onCreate between the window setup and the
        // status-bar setup.
        x.view().inject(this);
    }

    protected void initButterknifeBiner(int layoutRes) {
        // -1 means no toolbar stub.
        initButterknifeBiner(layoutRes, -1);
    }


    protected void initButterknifeBiner(int layoutRes, int toolbarStubId) {
        // The layout must be set first so that initToolbar can find R.id.toolbar, and binding
        // happens last so that views inside the inflated toolbar can be bound too.
        setContentView(layoutRes);
        if (toolbarStubId != -1) {
            initToolbar(toolbarStubId);
        }
        mBaseUnbinder = ButterKnife.bind(this);
    }


    /**
     * Also writes the title into the intent as "activity_tittle", so a later initToolbar shows it
     * again. The title view is hidden and the logo shown when the text is empty; for example ""
     * hides the title and shows the logo.
     */
    protected void setTitle(String tilte) {
        final Intent intent = getIntent();
        if (intent != null) {
            final View title = findViewById(R.id.title_top_title);
            final View logo = findViewById(R.id.title_top_logo);
            intent.putExtra("activity_tittle", tilte);
            if (title instanceof TextView) {
                ((TextView) title).setText(tilte);
            }
            final boolean hasTitle = !TextUtils.isEmpty(tilte);
            title.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
            if (logo != null) {
                logo.setVisibility(hasTitle ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * The stub is looked up inside R.id.toolbar and inflated at most once, since toolbarView stays
     * set after the first call. After that the toolbar is filled from the intent: the
     * "activity_tittle" title, an optional ActionBean under "activity_action", and "backEnable",
     * which defaults to true.
     */
    protected void initToolbar(int toolbarStubId) {
        final View root = findViewById(R.id.toolbar);
        if (root != null) {
            final ViewStub stub = root.findViewById(toolbarStubId);
            if (stub != null && toolbarView == null) {
                toolbarView = stub.inflate();
            }
            final Intent intent = getIntent();
            if (intent != null) {
                try {
                    String tittle = intent.getStringExtra("activity_tittle");
                    View topBack = findViewById(R.id.title_top_back);

                    final TextView top_action = findViewById(R.id.title_top_action);
                    actionBean = (ActionBean) intent.getSerializableExtra("activity_action");


                    if (top_action != null) {
                        // The action text view is shown only when an ActionBean came with the
                        // intent, and it takes that bean's name.
                        final boolean isActVisi = actionBean != null;
                        top_action.setVisibility(isActVisi ? View.VISIBLE : View.GONE);
                        if (isActVisi) {
                            top_action.setText(actionBean.getName());
                        }

                    }

                    setTitle(tittle);
                    if (topBack != null) {
                        topBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        });
                        boolean enable = intent.getBooleanExtra("backEnable", true);
                        topBack.setVisibility(enable ? View.VISIBLE : View.GONE);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    public boolean isThisShowing() {
        return isThisShowing;
    }

    /**
     * Uses the activity's toString() as the owner tag for network requests, for example in
     * addInvitation.
     */
    public String getOwnerName() {
        return this + "";
    }


    /**
     * Shows the expiry notice once per tag. Two calls with tag 7 give one hook call and one toast,
     * and a third call with 7 after a successful login shows it again.
     */
    public void onUserExpired(final int codeTag) {
        if (userExpiredCode != codeTag) {
            userExpiredCode = codeTag;
            onUserExpired();
            toast(R.string.login_expired_please_relogin);
        }
    }

    protected void onUserExpired() {
        //登陆过期需要单独出来处理的
    }

    protected void onLoginSuc() {

    }

    protected void onLoginUnSuc() {
    }

    protected void toLogin() {
        Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
        startActivityForResult(intent, CODE_REQUEST_LOGIN);
    }


    /**
     * Skips the call if the dialog fragment is already added. Otherwise the helper does the
     * showing, so fragmentDialogShowHelper must not yet be nulled by onDestroy.
     */
    public void safeShowDialog(@NonNull DialogFragment dialog, @NonNull String tag) {
        if (!dialog.isAdded()) {
            fragmentDialogShowHelper.showDialog(getSupportFragmentManager(), dialog,tag);
        }
    }

    /**
     * 如果想要处理permissionDialog的View事件,可以重写onPermissionDialogViewClick()
     */
    protected void showPermissionDialog(String permissionStr , boolean isDescriptionCustom, int modeTag) {
        // The dialog and its listeners are created only on the first call. Later calls only change
        // the mode tag and message and show it again under TAG_PERMISSION.
        if (permissionDialog == null) {
            permissionDialog = new AlertDialogFragment()
                    .setLayoutRes(R.layout.fragment_alert_dialog_new);
            permissionDialog.setOnViewInit(new AlertDialogFragment.OnViewInit() {
                @Override
                public void onViewInit(Dialog dialog, Bundle savedInstanceState) {
                    // Colours the OK button red each time the dialog's views are set up.
                    permissionDialog.getOkView().setTextColor(ContextCompat.getColor(BaseActivity.this,R.color.colorRedMain));
                }
            });
            permissionDialog.setOnViewClick(new AlertDialogFragment.OnViewClick() {
                @Override
                public boolean onViewClick(View view, int viewId, int selectType) {
                    return onPermissionDialogViewClick(view, viewId, selectType);
                }
            });
        }
        permissionDialog.setModeTag(modeTag);
        if (!isDescriptionCustom) {
            // Unless the text is custom, the need_permission string is put in front of the given
            // permission text.
            permissionStr = getString(R.string.need_permission) + permissionStr;
        }
        permissionDialog.setMsgStr(permissionStr);
        permissionDialog.show(getSupportFragmentManager(), TAG_PERMISSION);
    }

    /**
     * Default handler returns true for every click; subclasses override it to react to the
     * permission dialog.
     */
    protected boolean onPermissionDialogViewClick(View view, int viewId, int selectType) {
        return true;
    }

    protected void showProgress(String msg, boolean isAbleCancel) {
        // One ProgressDialog is reused until closeProgress drops it. A null message becomes "",
        // and show is skipped when the dialog is already up or the activity is finishing or
        // destroyed.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        msg = msg == null ? "" : msg;
        dialog.setMessage(msg);
        dialog.setCancelable(isAbleCancel);
// 设置ProgressDialog 是否可以按退
        if (!dialog.isShowing() && !isFinishing() && !isDestroyed())
            dialog.show();
    }

    protected void showProgress(String msg) {
        showProgress(msg, true);
    }

    protected void closeProgress() {
        if (dialog != null) {
            // The dialog is nulled after dismissing, so the next showProgress builds a new one.
            dialog.dismiss();
            dialog = null;
        }
    }

    public void toast(String msg) {
        // Null or empty text shows nothing; the resource-id overloads below have no such check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public void toast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Restyles the toast's message view, found by the system "message" id, as white 15sp text on a
     * rounded black background, then centres the toast. Styling is skipped when the toast has no
     * view or that view has no text view.
     */
    public void toastInCenter(String msg) {
        final Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        final View view = toast.getView();
        if (view != null) {
            TextView tv = view.findViewById(Resources.getSystem().getIdentifier("message", "id", "android"));
            if (tv != null) {
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(15.0f);
            }
            view.setBackgroundResource(R.drawable.bg_corners_black_toast);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * 增加积分
     * @param type  积分规则类型
     * @param isFinishView 增加积分完成后直接关闭界面
     */
    protected void addInvitation(final int type, final boolean isFinishView){
        // Does nothing unless a user is logged in. The request sends the rule type, the user's
        // phone number as userId, and the token.
        if (UserManager.getInstance().getUser()!=null) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("ruleType", type);
            params.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            params.put("token", UserManager.getInstance().getUser().getToken());

            NetUtils.getNetAdapter().postAddIntegral(getOwnerName(), params, new AbsNetCallBack<IntegralAddBean>(IntegralAddBean.class) {
                @Override
                public void onEnd() {
                    super.onEnd();
                    // Whether it succeeded or failed, the ending closes the screen when asked to
                    // and then calls onInvitationEnd with the same type.
                    if (isFinishView){
                        BaseActivity.this.finish();
                    }
                    onInvitationEnd(type);
                }

                @Override
                public void onError(Throwable ex, String errorMsg) {
                    super.onError(ex, errorMsg);
                    // The sign-in is the user's own tap: the server's refusal (signed today already) is shown.
                    if (type == 1) {
                        BaseActivity.this.toastInCenter(errorMsg);
                    }

                }



                @Override
                public void onSuc(IntegralAddBean result) {
                    String msg = "";
                    // The confirmation text follows the rule type in the server's reply, not the
                    // requested one; for ruleType 2 with integral 5 it reads " 评论成功，奖励5积分~". Types
                    // outside 1–10 leave msg empty, and no toast is shown.
                    switch (result.getRuleType()) {
                        case 1:
                            msg = " 签到成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 2:
                            msg = " 评论成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 3:
                            msg = " 转发成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 4:
                            msg = " 投稿成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 5:
                            msg = " 投稿被采用，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 6:
                            msg = " 分享邀请码成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 7:
                            msg = " 注册成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 8:
                            msg = " 提交邀请码成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 9:
                            msg = " 点赞成功，奖励"+result.getIntegral()+"积分~";
                            break;
                        case 10:
                            msg = " 阅读新闻，奖励"+result.getIntegral()+"积分~";
                            break;
                    }
                    if (!TextUtils.isEmpty(msg)) {
                        BaseActivity.this.toastInCenter(msg);
                    }
                }
            });

        }
    }

    /**
     * After an addInvitation request has ended (the sign-in page shows its new state).
     */
    protected void onInvitationEnd(int type) {
    }

}
