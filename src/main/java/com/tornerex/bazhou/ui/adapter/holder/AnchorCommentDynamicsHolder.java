/*
 * Binds one anchor dynamic: circle-cropped avatar or a default icon, name, time, expandable text
 * and like count, then at most one media block. A video cover takes priority. Otherwise a single
 * image goes to the one-picture block, and two or more images fill up to six grid slots; rl_type
 * is hidden when no block shows. The public click methods use the item stored by setData, so
 * before the first bind they do nothing. Avatar and play taps go to the internal-click listener,
 * and picture taps open the image viewer.
 */
package com.tornerex.bazhou.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.briberen.generalibrary.ui.widget.TextViewExpandableAnimation;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.beans.ADynamicsItem;
import com.tornerex.bazhou.ui.utils.GlideCircleTransform;
import com.tornerex.bazhou.ui.utils.GlideUtil;

import java.util.List;

/**
 * 评论详情顶部的主播动态：头像、名字、时间、内容，一张图、多张图（最多 6 张）或视频封面，点赞数。
 * 点头像和播放交给列表的点击监听，点图片看大图。
 */
public class AnchorCommentDynamicsHolder extends BaseAbsHolder<ADynamicsItem> {
    protected ImageView img;
    protected CustomFontTextView name;
    protected CustomFontTextView time;
    protected TextViewExpandableAnimation intro;
    protected RecyclerView pic_list;
    protected View divider;
    protected ViewGroup video_rl;
    protected CustomEXImageView oneImage;
    protected ImageView coverImage;
    protected View singleTemp;
    protected ImageView play;
    protected ViewGroup four_ll;
    protected CustomEXImageView img1;
    protected CustomEXImageView img2;
    protected CustomEXImageView img3;
    protected CustomEXImageView img4;
    protected CustomEXImageView img5;
    protected CustomEXImageView img6;
    protected ViewGroup rl_type;
    protected CustomFontTextView tvUp;

    private ADynamicsItem item;

    public AnchorCommentDynamicsHolder(Context context, View itemView, List<ADynamicsItem> list) {
        super(context, itemView);
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ADynamicsItem data) {
        item = data;
        name.setText(data.getAnchorName());
        time.setText(data.getCreateTime());
        intro.setText(data.getContent());
        tvUp.setText(String.valueOf(data.getCountDigg()));
        if (!TextUtils.isEmpty(data.getAnchorAvatar())) {
            GlideUtil.getGlid(context, data.getAnchorAvatar()).transform(new GlideCircleTransform(context)).into(img);
        } else {
            img.setImageResource(R.mipmap.icon_circle_avatar);
        }
        // Every media block is hidden first because holders are recycled; a row that showed a
        // video must not keep it when rebound to a post with only images.
        pic_list.setVisibility(View.GONE);
        singleTemp.setVisibility(View.GONE);
        video_rl.setVisibility(View.GONE);
        four_ll.setVisibility(View.GONE);
        List<String> images = data.getImages();
        // The video cover wins even when the item also has images.
        if (!TextUtils.isEmpty(data.getVideoCover())) {
            video_rl.setVisibility(View.VISIBLE);
            GlideUtil.loadImgLarge169Def(context, data.getVideoCover(), coverImage);
        } else if (ListUtils.isListValued(images) && images.size() == 1) {
            singleTemp.setVisibility(View.VISIBLE);
            GlideUtil.loadImgLarge169Def(context, images.get(0), oneImage);
        } else if (ListUtils.isListValued(images)) {
            four_ll.setVisibility(View.VISIBLE);
            CustomEXImageView[] views = {img1, img2, img3, img4, img5, img6};
            for (int i = 0; i < views.length; i++) {
                // Slots past the image count become INVISIBLE, which keeps their space in the
                // grid; for example, 4 images fill slots 0 to 3 and hide slots 4 and 5, and any
                // image after the sixth is not shown.
                views[i].setVisibility(i < images.size() ? View.VISIBLE : View.INVISIBLE);
                if (i < images.size()) {
                    GlideUtil.loadImgWith11Def(context, images.get(i), views[i]);
                }
            }
        }
        // Computed from the blocks just set; for example, a text-only post with no cover and no
        // images hides rl_type entirely.
        rl_type.setVisibility(video_rl.getVisibility() == View.VISIBLE || singleTemp.getVisibility() == View.VISIBLE
                || four_ll.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void homePageClick(View view) {
        doInternalClick(view);
    }

    public void playClick(View view) {
        doInternalClick(view);
    }

    /**
     * The single picture or the video cover, full size.
     */
    public void onlyImgClick(View view) {
        // item is null until setData has run once.
        if (item == null) {
            return;
        }
        // Same priority as setData: the video cover first, then the first image; for example, an
        // empty cover with images [a, b] opens a, and with neither, nothing opens.
        String url = !TextUtils.isEmpty(item.getVideoCover()) ? item.getVideoCover()
                : ListUtils.isListValued(item.getImages()) ? item.getImages().get(0) : null;
        if (!TextUtils.isEmpty(url)) {
            GlideUtil.lookImg(context, url);
        }
    }

    public void imgClick(View view) {
        if (item == null || !ListUtils.isListValued(item.getImages())) {
            return;
        }
        // The array order matches the slot order in setData, so tapping img3 matches i = 2 and
        // opens the viewer at the third image; an id not in the array opens nothing.
        int[] ids = {R.id.item_anchor_dynamics_home_page_img1, R.id.item_anchor_dynamics_home_page_img2,
                R.id.item_anchor_dynamics_home_page_img3, R.id.item_anchor_dynamics_home_page_img4,
                R.id.item_anchor_dynamics_home_page_img5, R.id.item_anchor_dynamics_home_page_img6};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                GlideUtil.lookImgs(context, item.getImages(), i);
                return;
            }
        }
    }
}
