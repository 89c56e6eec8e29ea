package com.tornerex.bazhou.ui.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;

import java.util.List;

/**
 * Holder of the anchor lists: knows the screen it is shown in (for the click tracking) and the
 * tracking pairs of its place.
 */
public abstract class BaseAnchorHolder<T> extends BaseAbsHolder<T> {
    protected Activity activity;
    protected Fragment fragment;
    protected List<Pair<String, String>> pairs;

    public BaseAnchorHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPairs(List<Pair<String, String>> pairs) {
        this.pairs = pairs;
    }
}
