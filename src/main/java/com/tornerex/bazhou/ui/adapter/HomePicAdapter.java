/*
 * Shows an ImageUr list as a picture grid capped at nine cells. Tapping any cell opens
 * PictureExternalPreviewActivity on the full image list, starting at the tapped image.
 */
package com.tornerex.bazhou.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.bazhou.R;
import com.tornerex.bazhou.application.Constances;
import com.tornerex.bazhou.beans.ImageUr;
import com.tornerex.bazhou.ui.adapter.holder.HomePicHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePicAdapter extends BaseHolderAbsAdapter<ImageUr, HomePicHolder> {
    public HomePicAdapter(Context context, List<ImageUr> data) {
        super(context, data);
    }

    @Override
    public HomePicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_anchor_pic_item, parent, false);
        return new HomePicHolder(context, view);
    }

    @Override
    public int getItemCount() {
        // With 12 images only the first 9 are shown, but the preview built below still holds all
        // 12.
        if (data.size() > 9) {
            return 9;
        }
        return data.size();
    }

    @Override
    public void onBindViewHolder(HomePicHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳入大图查看
                List<LocalMedia> listAll = new ArrayList<>();
                // Built from the whole data list, so the first nine preview entries keep the same
                // indexes as the grid cells and the tapped position lines up.
                for (ImageUr imageUr: data){
                    LocalMedia local = new LocalMedia();
                    // getImageUrl is treated as a path relative to the host.
                    local.setPath(Constances.HOST + imageUr.getImageUrl());
                    listAll.add(local);
                }
                Intent intent = new Intent(context, PictureExternalPreviewActivity.class);
                // The list is cast to Serializable to fit the extra; ArrayList implements
                // Serializable.
                intent.putExtra("previewSelectList", (Serializable) listAll);
                intent.putExtra("type", 1);
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }
}
