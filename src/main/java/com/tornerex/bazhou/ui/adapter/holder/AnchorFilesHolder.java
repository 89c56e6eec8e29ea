/*
 * Shows one anchor's file entry in a list item, with avatar, name, current work and intro, and
 * opens AnchorHomePageActivity when the whole item is tapped. setData fills the views and stores
 * the info URL and name, which onClick later sends as intent extras. initInject binds the
 * annotated fields through ButterKnife.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.AFileItem;
import com.tornerex.bazhou.ui.activities.AnchorHomePageActivity;
import com.tornerex.bazhou.ui.utils.GlideUtil;

public class AnchorFilesHolder extends BaseAnchorHolder<AFileItem> implements View.OnClickListener {

    @BindView(R.id.item_anchor_file_avatar)
    protected CustomEXImageView avatar;
    @BindView(R.id.item_anchor_file_name)
    protected CustomFontTextView name;
    @BindView(R.id.item_anchor_file_column)
    protected CustomFontTextView columnName;
    @BindView(R.id.item_anchor_file_intro)
    protected CustomFontTextView intro;

    private String anchorUrl;
    private String title;

    public AnchorFilesHolder(Context context, View itemView) {
        super(context, itemView);
        // The holder itself is the item's click listener, so onClick reads whatever setData stored
        // last for this position.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AFileItem item) {
        // TextUtils.isEmpty is true for null as well as "", so a missing value shows as blank text
        // instead of reaching setText as null.
        name.setText(!TextUtils.isEmpty(item.getAnchorName()) ? item.getAnchorName() : "");
        columnName.setText(!TextUtils.isEmpty(item.getCurrentWork()) ? item.getCurrentWork() : "");
        intro.setText(!TextUtils.isEmpty(item.getAnchorIntro()) ? item.getAnchorIntro() : "");
        // Stored unfiltered; a null or empty URL is caught later by the isEmpty check in onClick.
        anchorUrl = item.getAnchorInfoUrl();
        title = item.getAnchorName();

        // The else branch sets the placeholder explicitly so that a recycled holder does not keep
        // the previous anchor's avatar.
        if (!TextUtils.isEmpty(item.getAnchorAvatar()))
            GlideUtil.getGlideWith34Def(context, item.getAnchorAvatar()).into(avatar);
        else
            avatar.setImageResource(R.mipmap.icon_def_3_4);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, AnchorHomePageActivity.class);
        // Only open the anchor page when the info URL points to a JSON document
        if (!TextUtils.isEmpty(anchorUrl)) {
            // The suffix check is case-sensitive: "info.json" opens the page, while "info.JSON" or
            // "info.html" does nothing.
            if (anchorUrl.endsWith(".json")) {
                intent.putExtra("ex_url", anchorUrl);
                intent.putExtra("ex_title", title);
                context.startActivity(intent);
            }
        }
    }
}
