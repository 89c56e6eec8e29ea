/*
 * Shows one anchor's avatar and name, and opens AnchorHomePageActivity when the item is tapped.
 * setData copies the url, name and id into fields. The click handler, attached once in the
 * constructor to the whole item view, reads those fields back, so a tap uses the data from the
 * latest setData call.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gridsum.tracker.GridsumWebDissector;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.AFileItem;
import com.tornerex.bazhou.ui.activities.AnchorHomePageActivity;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AuthorHolder extends BaseAnchorHolder<AFileItem> implements View.OnClickListener {
    @BindView(R.id.iv_anchor_avatar)
    protected ImageView ivPic;

    @BindView(R.id.tv_anchor_name)
    protected CustomFontTextView tvName;

    private String homePageUrl;

    private String title;

    private String anchorId;

    public AuthorHolder(Context context, View itemView) {
        super(context, itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(AFileItem item) {
        homePageUrl = item.getAnchorInfoUrl();
        title = item.getAnchorName();
        anchorId = item.getAnchorId();
        // A null or empty name shows the fallback text.
        tvName.setText(TextUtils.isEmpty(item.getAnchorName()) ? "主播" : item.getAnchorName());
        // With no avatar url the default icon is set directly, so a recycled row does not keep an
        // earlier avatar. With a url, the same icon is the placeholder and the error image while
        // the circle-cropped picture loads.
        if (!TextUtils.isEmpty(item.getAnchorAvatar())) {
            GlideUtil.getGlid(context, item.getAnchorAvatar()).error(R.mipmap.icon_circle_avatar).placeholder(R.mipmap.icon_circle_avatar)
                    .transform(new GlideCircleTransform(context)).into(ivPic);
        } else {
            ivPic.setImageResource(R.mipmap.icon_circle_avatar);
        }
    }

    @Override
    public void onClick(View v) {
      //点击进入主播个人档案
        Intent intent = new Intent(context, AnchorHomePageActivity.class);
        // Only a non-empty url ending in ".json" sends a tracking event and opens the page; any
        // other value, including null, shows a short error toast. For example, "a/b.json" opens
        // the page, while "a/b.html" shows the toast.
        if (!TextUtils.isEmpty(homePageUrl)) {
            if (homePageUrl.endsWith(".json")) {
                //埋点数据
                List<Pair<String, String>> list = new ArrayList<>();
                list.add(new Pair<>("页面", "首页"));
                list.add(new Pair<>("栏目", "主播"));
                list.add(new Pair<>("位置", "主播档案"));
                list.add(new Pair<>("行为类型", "点击"));
                GridsumWebDissector.getInstance().trackEvent(fragment, "",title, "", 200, list);

                // The page receives the url, title and id under the keys ex_url, ex_title and
                // ex_id.
                intent.putExtra("ex_url", homePageUrl);
                intent.putExtra("ex_title", title);
                intent.putExtra("ex_id", anchorId);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "数据错误", Toast.LENGTH_SHORT).show();
        }

    }
}
