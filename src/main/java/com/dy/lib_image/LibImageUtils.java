package com.dy.lib_image;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Loads pictures into ImageViews through Glide: as a circle (optionally ringed) or as a
 * centre-cropped picture with rounded corners, with placeholder and error images.
 */
public class LibImageUtils {

    private static final LibImageUtils INSTANCE = new LibImageUtils();

    public static LibImageUtils getInstance() {
        return INSTANCE;
    }

    public void initCircleImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /** Circle with a ring borderWidth px wide in the colour resource borderColorRes. */
    public void initCircleImage(Context context, int borderWidth, int borderColorRes, String url,
                                int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context, borderWidth, ContextCompat.getColor(context, borderColorRes)))
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /** Centre-cropped with corners of the given radius in px. */
    public void initRoundImage(Context context, String url, int radius, int placeholder, int error, ImageView imageView) {
        if (radius > 0) {
            Glide.with(context).load(url)
                    .transform(new CenterCrop(), new RoundedCorners(radius))
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        } else {
            Glide.with(context).load(url)
                    .transform(new CenterCrop())
                    .placeholder(placeholder)
                    .error(error)
                    .into(imageView);
        }
    }
}
