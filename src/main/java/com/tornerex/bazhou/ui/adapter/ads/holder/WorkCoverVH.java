/*
 * Shows one cover thumbnail in a grid of images. An empty string stands for the add-more slot, and
 * any other string is an image URL. When isAddImg is set, a delete icon appears on real images
 * only. Clicks on the image or on the delete icon go to the inherited internalClick listener,
 * which tells them apart by the clicked view. The container size is computed from the screen width
 * on the first bind only.
 */
package com.tornerex.bazhou.ui.adapter.ads.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jiongbull.jlog.JLog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tornerex.bazhou.R;

/**
 * Data is one string per cell: a URL, or "" for the slot that adds a cover.
 */
public class WorkCoverVH extends BaseAdsVH<String> {


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_view)
        View  imgView;
    // 用于标记是否已经对布局进行过调整。
    private boolean setLayoutParams=false;
    private int count;
    /**
     * Set once by the constructor. It decides whether the delete icon can ever show.
     */
    private boolean  isAddImg=false;


    public WorkCoverVH(ViewGroup root,boolean isAdd) {
        super(root.getContext(), root, R.layout.item_simple_img);
        this.isAddImg=isAdd;

    }

    @Override
    public void setCount(int count) {
        this.count=count;
    }

    @Override
    public void setData(String data) {
        // The computed size depends only on the screen, so a holder sizes its container once and
        // reuses the result after being recycled.
        if(!setLayoutParams){
            // Example: on a 1080px screen at density 3, 70dp is 210px, so the width is (1080 -
            // 210) / 2 = 435. The height is 435 / 3 * 2, and the integer division comes first,
            // giving 145 * 2 = 290.
            int imgWidth = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 70)) / 2;
            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth / 3 * 2;
            imgView.setLayoutParams(layoutParams);
            setLayoutParams=true;
        }
        JLog.e(img==null?"null":img.toString());
        JLog.e(imgDelete==null?"null":imgDelete.toString());
        if(img!=null){
            // An empty string shows the add-more icon instead of loading anything.
            if(!data.equals("")){
                Glide.with(context).load(data).placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3).into(img);
            }
            else {
                img.setImageResource(R.mipmap.icon_cover_more);
            }
        }
        // In add mode the delete icon shows only over a real image and is hidden on the add slot.
        // Otherwise it is always hidden.
        if(isAddImg){
            if(imgDelete!=null)
                imgDelete.setVisibility(data.equals("")?View.GONE: View.VISIBLE);
        }
        else{
            imgDelete.setVisibility(View.GONE);
        }

    }

    /**
     * One handler serves both views. The receiver checks view.getId() to tell a tap on the cover
     * from a tap on delete.
     */
    @OnClick({R.id.img, R.id.img_delete})
    public void onViewClicked(View view) {
        if (internalClick != null) {
            internalClick.onItemInternalClick(itemView, view, getAdapterPosition());
        }
    }
}
