/*
 * Base fragment that inflates and ButterKnife-binds a layout when a subclass names one, tracks
 * whether it is the fragment the user sees, and offers reward-point requests, centred toasts and a
 * once-per-code expiry hook. Visibility comes from setUserVisibleHint and onHiddenChanged, is
 * cleared on pause and restored on resume, and a showing fragment registers itself with
 * UserManager as the active fragment. The static rebllionUrl is one value shared by every
 * instance.
 */
package com.tornerex.bazhou.base;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briberen.generalibrary.ui.fragment.BaseGeneraFragment;
import com.briberen.generalibrary.utils.GeneraLifeObser;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.IntegralAddBean;
import com.tornerex.bazhou.http.AbsNetCallBack;
import com.tornerex.bazhou.http.NetUtils;
import com.tornerex.bazhou.utils.UserManager;

public class BaseFragment extends BaseGeneraFragment {
    protected Unbinder bind;
    /**
     * Static, so one URL is shared by all BaseFragment instances and set through setRebllionUrl.
     */
    protected static String rebllionUrl;
    protected boolean isCoverStatusColor = true;
    /**
     * True while this fragment is marked as the one shown; wasShowingBeforePause keeps that mark
     * across a pause so onResume can restore it.
     */
    protected boolean isThisShowing;
    /**
     * Last expiry code handled; it starts at 0, so a code of 0 never triggers the hook.
     */
    protected int userExpiredCode;
    private boolean wasShowingBeforePause;

    @Override
    public void onDestroyView() {
        // bind is set only on the getView path, so fragments without their own layout id leave it
        // null.
        if (bind != null) {
            bind.unbind();
        }

        super.onDestroyView();
    }

    public static void setRebllionUrl(String baseUrl) {
        rebllionUrl = baseUrl;
    }

    public static String getRebllionUrl() {
        return rebllionUrl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutIdRes();

        // -1 is the "no layout" value from getLayoutIdRes, which hands view creation to the base
        // class.
        if (layoutId != -1) {
            return getView(layoutId, inflater, container);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    protected View getView(int layoutId, LayoutInflater inflater, @Nullable ViewGroup container) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(layoutId, container, false);

        bind = bindView(contentView);

        // The life state is reported to GeneraLifeObser only after binding has finished.
        GeneraLifeObser.changeLifeState(this, 3);

        return contentView;
    }

    protected Unbinder bindView(View contentView) {

        return ButterKnife.bind(this, contentView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // A fragment flagged as showing through setUserVisibleHint or onHiddenChanged, or showing
        // when it was last paused, becomes UserManager's active fragment on resume.
        if (isThisShowing || wasShowingBeforePause) {
            setThisFragmentShowing();
        }

    }

    @Override
    public void onPause() {
        // The flag is saved before it is cleared so the next onResume can re-register this
        // fragment.
        wasShowingBeforePause = isThisShowing;
        isThisShowing = false;
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both flags follow the hint, so a later pause and resume keeps the same visibility.
        isThisShowing = isVisibleToUser;
        wasShowingBeforePause = isVisibleToUser;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getOwnerName();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment counts as not showing; a shown one counts as showing across the next
        // pause.
        isThisShowing = !hidden;
        wasShowingBeforePause = !hidden;


    }

    public void willDoExit() {
    }

    protected void addInvitation(int ruleType) {
        // Nothing is sent for a logged-out user.
        if (UserManager.getInstance().getUser() != null) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("ruleType", ruleType);
            // The userId field carries the phone number, not the user id.
            arrayMap.put("userId", UserManager.getInstance().getUser().getPhoneNumber());
            arrayMap.put("token", UserManager.getInstance().getUser().getToken());
            NetUtils.getNetAdapter().postAddIntegral(getOwnerName(), arrayMap, new AbsNetCallBack<IntegralAddBean>(IntegralAddBean.class) {


                @Override
                public void onEnd() {
                    super.onEnd();

                }

                @Override
                public void onError(Throwable e, String errorMsg) {
                    super.onError(e, errorMsg);

                }

                @Override
                public void onSuc(IntegralAddBean integralAddBean) {
                    String msg = "";
                    // The message follows the rule type in the response, e.g. type 3 with integral
                    // 5 gives the forward-success text with 5 points.
                    switch (integralAddBean.getRuleType()) {
                        case 1:
                            msg = " 签到成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 2:
                            msg = " 评论成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 3:
                            msg = " 转发成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 4:
                            msg = " 投稿成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 5:
                            msg = " 投稿被采用，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 6:
                            msg = " 分享邀请码成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 7:
                            msg = " 注册成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 8:
                            msg = " 提交邀请码成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 9:
                            msg = " 点赞成功，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                        case 10:
                            msg = " 阅读新闻，奖励" + integralAddBean.getIntegral() + "积分~";
                            break;
                    }

                    // Rule types outside 1 to 10 leave the message empty, so no toast appears.
                    if (!TextUtils.isEmpty(msg)) {
                        toastInCenter(msg);
                    }
                }
            });
        }

    }

    public void toastInCenter(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (null != view) {
            // Styles the platform's message text view found by its system id; when the toast view
            // or text view is absent, the toast still shows, centred, with default styling.
            TextView textView = view.findViewById(Resources.getSystem().getIdentifier("message", "id", "android"));
            if (null != textView) {
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(15);
            }
            view.setBackgroundResource(R.drawable.bg_corners_black_toast);
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void setThisFragmentShowing() {
        // Sets the flag as well, so a fragment registered here stays marked as showing.
        isThisShowing = true;
        UserManager.setActiveFragment(this);
    }

    public boolean isThisShowing() {
        return isThisShowing;
    }

    public void onUserExpired(int code) {
        // Repeated reports of the same code run the hook once, e.g. 401 then 401 gives one call,
        // and a new code runs it again.
        if (userExpiredCode != code) {
            userExpiredCode = code;
            onUserExpired();
        }
    }

    protected void onUserExpired() {

    }

    public boolean hasShowPlayer() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    protected int getLayoutIdRes() {
        // -1 means "no own layout"; subclasses return a layout id to get inflation and binding.
        return -1;
    }
}
