/*
 * PictureSelector image loader backed by Glide, shared through one instance from
 * createGlideEngine. Every load first checks the context with ImageLoaderUtils.assertValidRequest
 * and does nothing if that check fails. Previews go to the plain ImageView, folder covers reuse
 * the grid loader, and grid thumbnails are requested at a fixed size.
 */
package com.zenvotia.supplier.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 图片加载引擎(Glide)
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    /** 加载图片 */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ImageLoaderUtils.assertValidRequest(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /** 预览大图：用普通 ImageView 显示 */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The long-image view is hidden and the callback is never invoked. Every preview loads
        // into the regular ImageView through the basic loader.
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        loadImage(context, url, imageView);
    }

    /** 相册目录封面 */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        loadGridImage(context, url, imageView);
    }

    /** 图片列表 */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (ImageLoaderUtils.assertValidRequest(context)) {
            // Thumbnails are decoded at 200 by 200 pixels and center-cropped, so grid cells fill
            // without distortion and the full-size image is not decoded.
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }
    }
}
