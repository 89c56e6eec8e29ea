/*
 * Binds one grid cell to a FocusColumn, loading its icon from a URL with Glide and showing its
 * channel name. A click anywhere on the cell goes to the inherited internalClick listener, along
 * with the cell's adapter position.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.FocusColumn;

/**
 * Each click on the cell is passed on as itemView, the clicked view and the current adapter
 * position, so the adapter's listener can look up the FocusColumn itself.
 */
public class RvGrideVH extends BaseRecylerHolder<FocusColumn> implements View.OnClickListener {


    @BindView(R.id.subscription_no_img)
    ImageView subscriptionNoImg;
    @BindView(R.id.subscription_no_name)
    CustomFontTextView subscriptionNoName;


    /**
     * Registers this holder as the click listener of the whole row view. Clicks are therefore
     * handled in onClick and not on the child views.
     */
    public RvGrideVH(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        // Fills the @BindView fields from itemView. They stay null until this has run, so setData
        // depends on it having been called first.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View view) {
        // internalClick may be unset, and then clicks are ignored rather than throwing.
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }

    @Override
    public void setData(FocusColumn focusColumn) {
        // The image request is tied to the ImageView's own context, so Glide follows that view's
        // lifecycle.
        Glide.with(subscriptionNoImg.getContext()).load(Uri.parse(focusColumn.getIconUrl())).into(subscriptionNoImg);
        subscriptionNoName.setText(focusColumn.getChannelName());
    }
}
