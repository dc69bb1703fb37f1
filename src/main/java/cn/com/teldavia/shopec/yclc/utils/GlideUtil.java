/*
 * Loads image URLs into ImageViews through Glide, showing the placeholder both while loading and
 * on failure.
 */
package cn.com.teldavia.shopec.yclc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Image loading with Glide 3.
 */
public class GlideUtil {

    public static void loadImg(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** The image cut to a circle. */
    public static void loadImgCircle(Context context, final ImageView imageView, String url, int placeholder) {
        // asBitmap makes the target receive a Bitmap, and centerCrop fills the view before
        // rounding.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(placeholder).error(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the default bitmap display with a circular
                        // RoundedBitmapDrawable.
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }
}
