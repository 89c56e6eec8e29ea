/*
 * Finds the title-bar views of an activity once, in the constructor, and then offers chained
 * setters that switch the bar between a logo layout and a text-title layout and set texts, colours
 * and visibility. The activity is held only through a weak reference, so the calls that need it
 * later (finishing it, resolving a colour) do nothing once it has been collected. If the layout
 * has a back image, a click on it first runs any listener given to setBackClickListener and then
 * finishes the activity. Every setter returns this, so calls can be chained.
 */
package com.tornerex.bazhou.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;

import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;

import java.lang.ref.WeakReference;

public class TitleUtils {
    /**
     * A weak reference does not stop the activity from being garbage collected, so every use must
     * handle get() returning null.
     */
    private WeakReference<Activity> activityWeak;

    private CustomFontTextView title;

    private ImageView backImg;
    private ImageView locationMid,logoImg;

    private CustomFontTextView exit;

    private View.OnClickListener backClickListener;

    /**
     * The caller's listener runs before finish(), so a registered listener cannot prevent the
     * activity from closing.
     */
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(backClickListener != null){
                backClickListener.onClick(v);
            }
            if(activityWeak != null){
                Activity activity = activityWeak.get();
                if(activity != null){
                    activity.finish();
                }
            }
        }
    };

    /**
     * findViewById returns null for ids the layout lacks; only the back image is checked here, so
     * setters touching the other views assume those views exist.
     */
    public TitleUtils(Activity activity){
        activityWeak = new WeakReference<>(activity);
        title = activity.findViewById(R.id.title_top_title);
        exit = activity.findViewById(R.id.title_top_edit);

        backImg = activity.findViewById(R.id.title_top_back);
        if (backImg != null) {
            backImg.setOnClickListener(backClick);
        }
        locationMid = activity.findViewById(R.id.title_top_logo_dingwei);
        logoImg = activity.findViewById(R.id.title_top_logo);
    }

    public TitleUtils setBackVisible(boolean visible){
        backImg.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TitleUtils setTitle(@StringRes int stringRes){
        title.setText(stringRes);
        return this;
    }
    /**
     * With isShow true the title and locationMid are shown and the logo and exit text hidden; with
     * false it is the reverse; the back image is hidden in both cases.
     */
    public TitleUtils setLogin(boolean isShow){
        logoImg.setVisibility(isShow?View.GONE:View.VISIBLE);
        title.setVisibility(isShow?View.VISIBLE:View.GONE);
        backImg.setVisibility(View.GONE);
        exit.setVisibility(isShow?View.GONE:View.VISIBLE);
        locationMid.setVisibility(isShow?View.VISIBLE:View.GONE);
        return this;
    }
    public TitleUtils setLogo(boolean isShow){
        logoImg.setVisibility(isShow?View.VISIBLE:View.GONE);
        locationMid.setVisibility(isShow?View.VISIBLE:View.GONE);
        return this;
    }
    /**
     * Calls setLogo(true) first, so setting an image also makes both the logo and locationMid
     * visible.
     */
    public TitleUtils setLogo(@DrawableRes int resid){
        setLogo(true);
        logoImg.setImageResource(resid);
        return this;
    }

    /**
     * A null string is shown as an empty title rather than passed to setText.
     */
    public TitleUtils setTitle(String str){
        if(str == null){
            title.setText("");
        }else {
            title.setText(str);
        }
        return this;
    }

    /**
     * The text is set even when visible is false, so it is already in place if the view is shown
     * later.
     */
    public TitleUtils setExit(boolean visible,String str){
        exit.setVisibility(visible ? View.VISIBLE : View.GONE);
        exit.setText(str);
        return this;
    }

    /**
     * setLogo(false) hides the logo and locationMid, then the title is made visible, putting the
     * bar into text mode.
     */
    public TitleUtils useAndSetTxTitle(String str){
        setLogo(false);
        title.setVisibility(View.VISIBLE);
        setTitle(str);
        return this;
    }

    public TitleUtils useAndSetTxTitle(int resString){
        setLogo(false);
        title.setVisibility(View.VISIBLE);
        setTitle(resString);
        return this;
    }

    public TitleUtils setBackClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        return this;
    }

    /**
     * From API 23 (M) the Context.getColor overload is used, below it Resources.getColor; if the
     * activity is gone the title colour is left unchanged.
     */
    public TitleUtils setTitleColor(@ColorRes int resColor){
        // null means no color could be resolved
        Integer color = null;
        if(activityWeak != null){
            Activity activity = activityWeak.get();
            if(activity != null){
                color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        activity.getColor(resColor) : activity.getResources().getColor(resColor);
            }
        }
        if(color != null){
            title.setTextColor(color);
        }
        return this;
    }

}
