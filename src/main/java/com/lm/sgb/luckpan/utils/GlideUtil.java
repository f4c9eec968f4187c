package com.lm.sgb.luckpan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts: Fillet loads centre-cropped with rounded corners (10 px unless given),
 * normal loads as is, FilletVideoFrame shows one frame of a video with rounded corners.
 * The model is whatever Glide accepts: a url or path, a drawable id, a File or Uri.
 */
public class GlideUtil {
    private static final int DEFAULT_RADIUS = 10;

    private GlideUtil() {
    }

    public static void Fillet(Context context, Object model, ImageView imageView) {
        Fillet(context, model, imageView, DEFAULT_RADIUS);
    }

    public static void Fillet(Context context, Object model, ImageView imageView, int radius) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void Fillet(int placeholder, Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transform(new CenterCrop(), new RoundedCorners(DEFAULT_RADIUS)))
                .into(imageView);
    }

    public static void normal(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void normal(int placeholder, Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** frameTimeMicros: the position of the frame in the video, in microseconds. */
    public static void FilletVideoFrame(Context context, String videoPath, ImageView imageView, long frameTimeMicros) {
        Glide.with(context).load(videoPath)
                .apply(RequestOptions.frameOf(frameTimeMicros)
                        .set(VideoDecoder.FRAME_OPTION, android.media.MediaMetadataRetriever.OPTION_CLOSEST)
                        .transform(new CenterCrop(), new RoundedCorners(DEFAULT_RADIUS)))
                .into(imageView);
    }
}
