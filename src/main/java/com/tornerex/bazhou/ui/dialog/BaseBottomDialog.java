/*
 * Base bottom-sheet dialog fragment that inflates the layout from getLayoutId and binds
 * ButterKnife views to it. It then runs initView and initData in that order, so subclasses can use
 * bound fields in both. onStart makes the sheet container transparent and onDestroy releases the
 * binding.
 */
package com.tornerex.bazhou.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tornerex.bazhou.R;

public class BaseBottomDialog extends BottomSheetDialogFragment {
    protected Unbinder unbinder;

    @Override
    public void onStart() {
        //这一句是解决底部Dialog展示的时候，下面会有一个半透明的边界的问题的！
        super.onStart();
        // The lookup runs after super.onStart, once the dialog's views exist; the cast expects the
        // sheet container to be a FrameLayout.
        View view = getDialog().findViewById(R.id.design_bottom_sheet);
        ((FrameLayout) view).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    /*******************************
     *         通用方法
     *******************************/

    /**
     * @return 获取当前视图的布局
     */
    protected int getLayoutId() {
        return R.layout.dialog_picker;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container);
        if (view != null) {
            // Binding is skipped when inflation returns null, leaving unbinder null, which
            // onDestroy checks.
            unbinder = ButterKnife.bind(this, view);
        }
        initView();
        initData();
        return view;
    }

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroy() {
        // Unbind failures are swallowed so super.onDestroy still runs.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
