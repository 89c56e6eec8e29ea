// Stand-in for the PictureSelector library's PictureExternalPreviewActivity, written from its callers
// (GlideUtil, HomePicAdapter): a full-screen preview of one picture from the list of LocalMedia passed
// as "previewSelectList", starting at "position" ("type" is passed too); a tap shows the next picture,
// and after the last one closes the preview.
package com.luck.picture.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureExternalPreviewActivity extends Activity {
    private List<LocalMedia> images = new ArrayList<>();
    private int position;
    private ImageView imageView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable list = getIntent().getSerializableExtra("previewSelectList");
        if (list instanceof List) {
            images = (List<LocalMedia>) list;
        }
        position = getIntent().getIntExtra("position", 0);
        imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position + 1 < images.size()) {
                    position++;
                    show();
                } else {
                    finish();
                }
            }
        });
        setContentView(imageView);
        show();
    }

    private void show() {
        if (position >= 0 && position < images.size()) {
            Glide.with(this).load(images.get(position).getPath()).into(imageView);
        }
    }
}
