/*
 * A Glide transformation that copies the source into a same-sized bitmap through a bitmap shader,
 * drawing it clipped to a rounded rectangle, then strokes a border on top. The disk cache key is
 * built from the same three settings, so images transformed with different settings are cached
 * apart.
 */
package com.zensanor.android.fyqq.shell.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds an image's corners with the given radius in pixels and draws a border of the given colour
 * and width along the edge.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;
    private final String borderColor;
    private final int borderWidth;

    public GlideRoundTransform(Context context, int radius, String borderColor, int borderWidth) {
        this.radius = radius;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Glide's pool get returns a cleared bitmap, and setHasAlpha lets the parts outside the
        // rounded corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with a rect equal to the bitmap's own size draws the image one to one, without
        // stretching or tiling.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The border is stroked on its centre line, so it is moved in by half its width.
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        // The colour string has to be in a form Color.parseColor accepts, such as "#FFFFFF".
        // Otherwise it throws IllegalArgumentException.
        border.setColor(Color.parseColor(borderColor));
        border.setStrokeWidth(borderWidth);
        // With borderWidth 4, the rect moves in by 2 on each side, so the stroke spans from 0 to 4
        // pixels inside the edge and none of it is cut off.
        rect.inset(borderWidth / 2f, borderWidth / 2f);
        canvas.drawRoundRect(rect, radius, radius, border);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With radius 8, border colour "#FFFFFF" and width 2, the bytes hashed are those of
        // "GlideRoundTransform8#FFFFFF2".
        messageDigest.update(("GlideRoundTransform" + radius + borderColor + borderWidth).getBytes(StandardCharsets.UTF_8));
    }
}
