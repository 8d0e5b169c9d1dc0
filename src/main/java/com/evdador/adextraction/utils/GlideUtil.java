/*
 * Static helpers that start Glide requests into an ImageView. They cover plain loads by URL or
 * resource id, circle-cropped loads, center-cropped loads with rounded corners, and a square
 * rounded thumbnail from the first frame of a video. Each request is built from the given context,
 * so it follows that context's lifecycle. CenterCropRoundCornerTransform is a CenterCrop subclass
 * that paints the cropped bitmap through a rounded rectangle.
 */
package com.evdador.adextraction.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtil {

    /*****************************************
     *  普通图片
     ***************************************/

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void load(Context context, int resourceId, ImageView view) {
        Glide.with(context).load(resourceId).into(view);
    }

    /*****************************************
     *  圆形图片
     ***************************************/

    public static void loadCircleBitmap(Context context, Object obj, ImageView view) {
        // AUTOMATIC leaves the disk-cache choice to Glide, and CircleCrop cuts the image to a
        // centered circle.
        Glide.with(context).load(obj).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).into(view);
    }

    /**
     * 加载圆形图片，指定加载失败时的图片
     * @param context
     * @param obj net url, local url, resource id
     * @param errResId
     * @param view
     */
    public static void loadCircleBitmap(Context context, Object obj, int errResId, ImageView view) {
        // errResId is displayed only when the load fails.
        Glide.with(context).load(obj).error(errResId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).into(view);
    }

    /**
     * 圆角图片，指定圆角
     * @param context
     * @param obj
     * @param radius
     * @param view
     */
    public static void loadBitmap(Context context, Object obj, float radius, ImageView view) {
        RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));

        // Center crop runs before rounding so the corners fall on the cropped output. The radius
        // is truncated to an int, so 8.7 becomes 8.
        RequestOptions cRequestOptions = new RequestOptions()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners((int) radius)));

        Glide.with(context).load(obj).apply(cRequestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(view);

    }

    /**
     * Crops to the requested size, then draws the result through a rounded rectangle of the stored
     * radius.
     */
    public static class CenterCropRoundCornerTransform extends CenterCrop {

        private float radius;

        public CenterCropRoundCornerTransform(float radius) {
            this.radius = radius;
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;

            // The output keeps the cropped size and uses ARGB_4444. Only the rounded rectangle is
            // painted, so the corner areas receive no source pixels.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // Radius 7.6 yields the class name followed by 8.
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping first means the radius is measured in output pixels, not source pixels.
            Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, bitmap);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /*****************************************
     *  其他
     ***************************************/

    public static void loadVideoThumb(Context context, Object obj, int extraSize, float radius, ImageView view) {
        extraSize = Math.max(extraSize, 1); //尺寸至少为 1
        // override makes a square extraSize pixels on each side, and frame(0L) requests the frame
        // at time 0. RESOURCE caches the transformed bitmap rather than the source.
        RequestOptions requestOptions = new RequestOptions().override(extraSize, extraSize).frame(0L);
        RequestOptions cRequestOptions = requestOptions.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners((int) radius))).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asBitmap().load(obj).apply(cRequestOptions).into(view);
    }
}
