/*
 * Draws the source through a shader into a bitmap of the same size, first as a rounded rectangle
 * on all four corners. It then paints plain squares from the same shader over three corners, so
 * only the top corner named by cornerType keeps its curve. The radius and corner type are fixed in
 * the constructor and also make up the id.
 */
package com.im.immine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: rounds one corner of the picture with the radius in px; the other
 * corners stay square, so two of them in a row round two corners.
 */
public class GlideRoundCornersTransUtils extends BitmapTransformation {
    /**
     * Radius in pixels, which is also the side of each square painted over a corner.
     */
    private final float radius;
    private final CornerType cornerType;

    /**
     * Only the top corners can be chosen; the bottom ones are always covered by squares.
     */
    public enum CornerType {
        LEFT_TOP, RIGHT_TOP
    }

    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // Squares over the corners that stay sharp.
        if (cornerType != CornerType.LEFT_TOP) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (cornerType != CornerType.RIGHT_TOP) {
            // With radius 20 on a 100-wide bitmap this square covers x from 80 to 100 and y from 0
            // to 20.
            canvas.drawRect(w - radius, 0, w, radius, paint);
        }
        // The bottom corners are squared whatever cornerType is.
        canvas.drawRect(0, h - radius, radius, h, paint);
        canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public String getId() {
        // The corner and radius are part of the id, so results with different shapes are cached
        // apart.
        return getClass().getName() + cornerType + radius;
    }
}
