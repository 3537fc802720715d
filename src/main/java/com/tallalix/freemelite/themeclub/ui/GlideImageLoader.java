/*
 * Banner image loader that has Glide load each path into the view, with the same carousel default
 * image as placeholder, error image and fallback for a null path.
 */
package com.tallalix.freemelite.themeclub.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallalix.freemelite.themeclub.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.theme_club_theme_carousel_default).error(R.mipmap.theme_club_theme_carousel_default).fallback(R.mipmap.theme_club_theme_carousel_default).into(imageView);
    }
}
