/*
 * A Glide bitmap transformation that centre-crops the source to the target's aspect ratio and
 * paints it with rounded corners. transform finds the largest crop of that ratio and scales the
 * radius to it. It draws a rounded rectangle through a shader shifted to the crop's centre, then
 * squares off each corner whose flag is false by painting a plain rectangle over it. All four
 * flags start false, so unless setNeedCorner is called no corner stays rounded. getId folds radius
 * and flags into Glide's cache key.
 */
package com.tornerex.bazhou.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CornerTransform extends BitmapTransformation {
    private boolean isLeftTop;
    private boolean isRightTop;
    private boolean isLeftBottom;
    private boolean isRightBotoom;

    /**
     * The flags are read on each transform and are part of getId, so they should be set before the
     * transformation is used.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBotoom) {
        isLeftTop = leftTop;
        isRightTop = rightTop;
        isLeftBottom = leftBottom;
        isRightBotoom = rightBotoom;
    }
    private BitmapPool mBitmapPool;
    private float radius; // 圆角的弧度
    public CornerTransform(Context context, float radius) {
        super(context);
        this.mBitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = 0;
        int height = 0;
        // Wide target: keep the source width and cut the height; a 200x100 target on a 400x300
        // source gives 400x200. If that height is too tall, as for a 400x100 source, the height is
        // kept and the width becomes 100 / 0.5 = 200.
        if (outWidth > outHeight) {
            float scale = outHeight * 1.0f / outWidth;
            width = toTransform.getWidth();
            height = (int) (toTransform.getWidth() * scale);
            if (height > toTransform.getHeight()) {
                height = toTransform.getHeight();
                width = (int) (toTransform.getHeight() * 1.0f / scale);
            }
        } else if (outWidth < outHeight) {
            float scale = outWidth * 1.0f / outHeight;
            height = toTransform.getHeight();
            width = (int) (toTransform.getHeight() * scale);
            if (width > toTransform.getWidth()) {
                width = toTransform.getWidth();
                height = (int) (toTransform.getWidth() * 1.0f / scale);
            }
        } else {
            // A square output uses the shorter source side for both sides.
            width = height = Math.min(toTransform.getWidth(), toTransform.getHeight());
        }
        // The crop is later shown at target size, so the radius is scaled by crop height over
        // target height; the 400x200 crop for a 100-high target doubles it.
        float radius = this.radius * height / outHeight;
        Bitmap result = mBitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Half the leftover on each axis, e.g. dy = (300 - 200) / 2 = 50, so shifting the shader
        // by -50 shows the middle of the source.
        int dx = (toTransform.getWidth() - width) / 2;
        int dy = (toTransform.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (!isLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!isRightTop) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!isLeftBottom) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!isRightBotoom) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return BitmapResource.obtain(result, mBitmapPool).get();
    }

    @Override
    public String getId() {
        // The key holds the class name, radius and corner flags, so differing instances do not share it.
        return getClass().getName() + "-" + radius + "-" + isLeftTop + "-" + isRightTop + "-" + isLeftBottom + "-" + isRightBotoom;
    }
}
