/*
 * Stand-in for youth Banner 1.4 (com.youth.banner): the loader that puts one banner image (any
 * path object the app hands in) into an ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
