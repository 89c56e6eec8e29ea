/*
 * Singleton that greys out a view and its children by drawing them on a hardware layer whose paint
 * carries a saturation colour matrix.
 */
package com.tornerex.bazhou.ui.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * 灰色模式：按饱和度绘制一个View（0 全灰，1 原色）
 */
public class SaturationView {
    private static SaturationView instance;

    public static synchronized SaturationView getInstance() {
        if (instance == null) {
            instance = new SaturationView();
        }
        return instance;
    }

    /**
     * Draws view (and its children) through a saturation filter; 1 or more restores the normal
     * drawing.
     */
    public void saturationView(View view, float saturation) {
        if (view == null) {
            return;
        }
        if (saturation >= 1f) {
            // Dropping the layer also drops the filter paint, so full colour needs no extra layer.
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Values between 0 and 1 blend toward grey; for example, 0.5 gives half the saturation.
        matrix.setSaturation(saturation);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
