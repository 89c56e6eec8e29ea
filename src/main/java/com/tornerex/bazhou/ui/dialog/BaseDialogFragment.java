/*
 * Base dialog fragment that shows a full-screen, transparent, undimmed window and places the
 * inflated layout at the bottom of a wrapping FrameLayout. onCreateDialog makes the dialog
 * untitled and not cancelable. onCreateView builds the wrapper and calls initView, then initData,
 * and onActivityCreated sets up the window. show ignores repeat calls while already showing or
 * added, and reloads data through initData instead.
 */
package com.tornerex.bazhou.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tornerex.bazhou.R;
import com.tornerex.bazhou.ui.utils.Utils;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    private boolean isShowing = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            setupWindow(window);
        }
    }

    private void setupWindow(Window window) {
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // With dimAmount 0, the dim flag leaves the area behind the dialog undimmed.
            layoutParams.dimAmount = 0f;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.timepopupdialoganimation);
        }
    }

    private boolean isShow() {
        return isShowing;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return setupDialog(dialog);
    }

    private Dialog setupDialog(Dialog dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and the window's own outside tap never close it; closing on outside taps is left to
        // the wrapper's touch listener in onCreateView.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Nullable
    @Override
    @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        final View view = inflater.inflate(getLayoutRes(), container);
        // Only when a subclass returns true does a release for which Utils.isBound holds against
        // the content dismiss the dialog. Every touch on the wrapper is consumed either way.
        if (canceledOnTouchOutside()) {
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP && Utils.isBound(event, view)) {
                        BaseDialogFragment.this.dismiss();
                    }
                    return true;
                }

            });
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams params;
        // Reuses the inflated view's FrameLayout params when it has them. Either way the view ends
        // up full width, content height and aligned to the bottom of the wrapper.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams) layoutParams;
        } else {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        view.setLayoutParams(params);
        layout.addView(view);
        // These run on every view creation, so data loading repeats if the view is created again.
        initView(view);
        initData();
        return layout;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A second show while already showing or added only reloads the data. isShowing is reset
        // in onDestroy or when the show itself fails.
        if (isShowing || isAdded()) {
            // A repeat show reloads data into the existing dialog instead of adding a second
            // fragment.
            initData();
            return;
        }
        isShowing = true;
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // initData still runs even though no dialog was added.
            e.printStackTrace();
            isShowing = false;
            initData();
        }
    }

    protected boolean canceledOnTouchOutside() {
        return false;
    }

    /**
     * Layout inflated in onCreateView and wrapped in the bottom-aligned FrameLayout.
     */
    protected abstract int getLayoutRes();

    protected abstract void initData();

    protected abstract void initView(View view);
}
