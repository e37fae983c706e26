package com.hengyu.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hengyu.common.R;

public class ImageLoadUtils {

    private static final ImageLoadUtils INSTANCE = new ImageLoadUtils();

    public static ImageLoadUtils getInstance() {
        return INSTANCE;
    }

    /** Loads a picture (URL or local path) into view. */
    public void loadImage(Context context, String path, ImageView view) {
        loadRoundImage(context, path, view, 0);
    }

    /** Loads url into view with corners of radius px; a missing image shows common_image_erro. */
    public void loadRoundImage(Context context, String url, ImageView view, int radius) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.common_image_erro).error(R.mipmap.common_image_erro);
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(context).load(url).apply(options).into(view);
    }
}
