/*
 * Glide first cuts the image to a circle of the requested size, then a white stroke is drawn on
 * top when borderWidth is positive. equals, hashCode and the disk cache key all depend only on
 * borderWidth. Glide therefore treats transforms with the same width as one and caches different
 * widths apart.
 */
package com.welnelio.controller.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that cuts the image to a circle and draws a white ring of borderWidth
 * pixels along its edge.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.welnelio.controller.ui.GlideCircleTransform";

    private int borderWidth;

    public GlideCircleTransform(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // Zero or a negative width returns the plain circle crop.
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidth);
            // The stroke is centred on the circle, so the radius shrinks by half the width to keep
            // the ring inside: a 100x100 result with width 4 gets radius 48 and a ring from 46 to
            // 50.
            float radius = Math.min(result.getWidth(), result.getHeight()) / 2f - borderWidth / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, radius, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderWidth;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth).getBytes(Charset.forName("UTF-8")));
    }
}
