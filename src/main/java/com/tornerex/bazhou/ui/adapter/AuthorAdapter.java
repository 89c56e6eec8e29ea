/*
 * Inflates item_author cells into AuthorHolder and gives each holder the activity, fragment and
 * pairs set on the adapter; binding is left to the base class. The three setters have to be called
 * before cells are created. The values are copied into a holder only in onCreateViewHolder, so a
 * later setter call never reaches holders that already exist.
 */
package com.tornerex.bazhou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.AFileItem;
import com.tornerex.bazhou.ui.adapter.holder.AuthorHolder;

import java.util.List;

/**
 * 主播档案格子：每格一个主播（头像、名字），点击进入主播主页
 */
public class AuthorAdapter extends BaseHolderAbsAdapter<AFileItem, AuthorHolder> {
    private Activity activity;
    private Fragment fragment;
    private List<Pair<String, String>> pairs;

    public AuthorAdapter(Context context, List<AFileItem> data) {
        super(context, data);
    }

    @Override
    public AuthorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_author, parent, false);
        AuthorHolder holder = new AuthorHolder(context, view);
        // Any of these is still null if its setter was not called before this cell was created.
        holder.setActivity(activity);
        holder.setFragment(fragment);
        holder.setPairs(pairs);
        return holder;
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
