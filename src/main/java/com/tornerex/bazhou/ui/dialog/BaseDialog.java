/*
 * Base full-screen dialog whose content is inflated from getLayoutResId, anchored to the bottom,
 * and animated with the enter and exit animations of getAnimationStyle. onCreate builds the view,
 * starts the enter animation and sets up the window, then calls initView and initData.
 * lazyLoadData runs when an enter animation starts, and refreshData runs on each later onStart.
 * cancel only starts the exit animation; the shared DialogAnimationListener calls cancelImpl,
 * which does the real cancel, when that animation ends or at once when none can play. destroy
 * tears down the animation, the binding and the references.
 */
package com.tornerex.bazhou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class BaseDialog extends Dialog {

    /**
     * Cleared after the first onStart, so later starts call refreshData instead of leaving loading
     * to initData.
     */
    protected  boolean isFirstLoad=true; //是否首次加载
    //isCreated=true  已经调用了onCreate()
    private boolean isCreated = false;
    private View contentView;
    private Unbinder unbinder;
    /**
     * Loaded animations cached by direction, 0 for enter and 1 for exit, so each is read from the
     * theme only once until cancelImpl clears the cache.
     */
    private WeakHashMap<Integer, Animation> animMap = new  WeakHashMap<>();
    /**
     * One listener is used for both directions; bind in playAnimation resets which dialog and
     * which direction it acts on.
     */
    private DialogAnimationListener animationListener  = new DialogAnimationListener();
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        this(context,R.style.DialogTheme_Base);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        contentView = LayoutInflater.from(context).inflate(getLayoutResId(),null);
        butterKnifeBind(contentView);
        FrameLayout.LayoutParams params = getLayoutParams();
        setContentView(contentView,params);
        // If no enter animation can be played, the listener's end callback is called directly and
        // does nothing for an enter.
        playAnimation(true);
        Window window = getWindow();
        if (window != null) {
            final WindowManager.LayoutParams decorParams = window.getAttributes();
            // The window fills the screen with a transparent background, and the bottom gravity
            // from getLayoutParams places the content inside it.
            decorParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            decorParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(decorParams);
            if (Build.VERSION.SDK_INT >= 21) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            window.setBackgroundDrawable(getBackgroundDrawable());
        }
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        initView(contentView);
        initData();
    }

    /*
    *            /             Animation        /
    */
    @StyleRes
    protected Integer getAnimationStyle() {
        return R.style.timepopupdialoganimation;
    }

    protected FrameLayout.LayoutParams getLayoutParams(){
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    protected Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    protected void butterKnifeBind(View v){
        try{
            unbinder = ButterKnife.bind(this,v);
        }catch (Exception e){
        }
    }

    /**
     * Does not close directly: the dialog stays until the exit animation ends, when the listener
     * calls cancelImpl.
     */
    @Override
    public void cancel(){
        playAnimation(false);
    }

    protected void playAnimation(boolean show){
        if (animationListener != null) {
            animationListener.bind(this,show);
        }
        Integer animStyle = getAnimationStyle();
        // With no style, view or context, the end callback fires directly, so an exit still
        // cancels at once. contentView and context are nulled by destroy.
        if (animStyle == null || contentView == null || context == null) {
            if (animationListener != null) {
                animationListener.onAnimationEnd(null);
            }
            return;
        }

        Resources.Theme theme;
        if ((theme = context.getTheme()) != null) {
            int index = show ? 0 : 1;
            try {
                Animation animation = animMap.get(index);
                if (animation != null) {
                    playAnim(animation, animationListener);
                    return;
                }

                // Index 0 reads windowEnterAnimation and 1 reads windowExitAnimation from the
                // style. A missing resource gives 0 and falls through to the direct end callback.
                TypedArray a = theme.obtainStyledAttributes(
                        animStyle,
                        new int[]{android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation});
                int anim = a.getResourceId(index, 0);
                a.recycle();

                if (anim > 0) {
                    animation = AnimationUtils.loadAnimation(context, anim);
                    if (animation != null) {
                        animMap.put(index, animation);
                        playAnim(animation, animationListener);
                        return;
                    }
                }
                if (animationListener != null) {
                    animationListener.onAnimationEnd(null);
                }
            } catch (Resources.NotFoundException e) {
                // A resource that cannot be found is handled like having no animation, so cancel
                // still completes.
                if (animationListener != null) {
                    animationListener.onAnimationEnd(null);
                }
                return;
            }
            return;
        }
        if (animationListener != null) {
            animationListener.onAnimationEnd(null);
        }
    }

    protected void playAnim(Animation animation, Animation.AnimationListener animationListener){
        if (animationListener != null) {
            animation.setAnimationListener(animationListener);
        }

        contentView.startAnimation(animation);
    }

    /**
     * Clears the running animation and the cache before the real Dialog.cancel, so a later show
     * loads the animations again.
     */
    private void cancelImpl(){
        if(contentView != null){
            contentView.clearAnimation();
        }
        animMap.clear();
        super.cancel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onBackPressed goes through Dialog's cancelable check and then cancel, so a closing touch
        // also plays the exit animation.
        if (isShowing()  && shouldCloseOnTouch(event)) {
            onBackPressed();
            return true;
        }

        return super.onTouchEvent(event);
    }

    private boolean shouldCloseOnTouch(MotionEvent event) {
        // Closes only when outside taps cancel and the content exists. That means either a release
        // for which Utils.isBound holds against the content, or an ACTION_OUTSIDE event.
        return isCanceledOnTouchOutside()
                     && contentView != null
                     && ((event.getAction() == MotionEvent.ACTION_UP
                                  && Utils.isBound(event, contentView))
                                 || event.getAction() == MotionEvent.ACTION_OUTSIDE);
    }

    /*******************************
     *         通用方法
     *******************************/
    @LayoutRes
    protected abstract int getLayoutResId();
    public abstract void initView(View contentView);
    public abstract void initData();

    /**
     * Both default to true and are applied in onCreate, so subclasses override these instead of
     * calling the setters.
     */
    protected  boolean  isCancelable (){return  true;}
    protected  boolean  isCanceledOnTouchOutside(){return true;}

    public View getContentView() {
        return contentView;
    }

    public void lazyLoadData(){}
    public void refreshData(){}
    public void  destroy(){
        // After this the dialog cannot animate again: contentView and context are null, so
        // playAnimation falls straight to the end callback.
        cancelImpl();
        if (animationListener != null) {
            animationListener.clear();
        }
        if(unbinder != null && unbinder != Unbinder.EMPTY){
            unbinder.unbind();
            unbinder = null;
        }
        context = null;
        contentView = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!isFirstLoad) {//非首次加载，刷新数据，首次加载的交给initData方法的去加载
            refreshData();
        }
        isFirstLoad = false;
    }

    public static final class DialogAnimationListener implements Animation.AnimationListener {

        /**
         * Held weakly so the shared listener does not keep the dialog reachable.
         */
        private WeakReference<BaseDialog> dialog;
        private boolean isEnter = true;
        public void clear() {
            if (dialog != null) {
                dialog.clear();
            }
        }

        public void bind(BaseDialog baseDialog, boolean enter) {
            dialog = new WeakReference<>(baseDialog);
            isEnter = enter;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // lazyLoadData runs only when an enter animation really starts, never on the path with
            // no animation.
            if (isEnter) {
                BaseDialog baseDialog = dialog.get();
                if (baseDialog != null) {
                    baseDialog.lazyLoadData();
                }
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Only the end of an exit cancels; the end of an enter, and direct calls made for an
            // enter, are ignored.
            if (!isEnter) {
                BaseDialog baseDialog = dialog.get();
                if (baseDialog != null) {
                    baseDialog.cancelImpl();
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
