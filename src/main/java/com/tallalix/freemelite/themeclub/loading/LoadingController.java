/*
 * Builds two centered image-and-text columns, one for loading and one for errors, and stacks them
 * above a content view so that one of them, or neither, is visible at a time. The Builder collects
 * images, texts and retry listeners, and build runs the constructor, which creates both columns,
 * attaches them and then hides them. After that, showLoading, showError, showNetworkError and
 * dismissLoading only switch visibility, start or stop the loading image's animation, and swap the
 * error column's text and retry listener.
 */
package com.tallalix.freemelite.themeclub.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallalix.freemelite.themeclub.R;

/**
 * Lays a loading view or an error view (with retry on click) over a content view. The content
 * view is wrapped in a FrameLayout in its parent; a content view without a parent gets the
 * overlay as its own last child.
 */
public class LoadingController {
    /**
     * Kept after construction because showError and showNetworkError read its context, message and
     * listeners each time they are called.
     */
    private final Builder builder;
    private final LinearLayout loadingView;
    private final LinearLayout errorView;
    private final TextView errorText;
    /**
     * Listener of the error now on screen. Each showErrorView call replaces it, and a click on the
     * error column reads it, so a click after showNetworkError runs the network retry.
     */
    private LoadingInterface.OnClickListener retryListener;

    private LoadingController(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        // Both columns must exist before attach, which adds them to the view tree.
        loadingView = column(context, builder.loadingImageResource, builder.loadingMessage);
        errorView = column(context, builder.errorImageResource, builder.errorMessage);
        // Index 1 is the TextView, because column adds the image first and the text second.
        errorText = (TextView) errorView.getChildAt(1);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is null when the error being shown had no listener set on the Builder, and
                // then a click does nothing.
                if (retryListener != null) {
                    retryListener.onClick();
                }
            }
        });
        // dismissLoading then hides both overlays, so the content shows until a show method is
        // called.
        attach(builder.contentView);
        dismissLoading();
    }

    /**
     * Each column is clickable, so taps on it are used up and don't reach the content underneath.
     * A resource id of 0, the Builder's default, leaves the image empty; the loading drawable is
     * then null and no animation runs.
     */
    private static LinearLayout column(Context context, int imageRes, String message) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setClickable(true);
        ImageView image = new ImageView(context);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        // getChildAt(0) and getChildAt(1) in the other methods rely on this image-then-text order.
        column.addView(image);
        column.addView(text);
        return column;
    }

    /**
     * When the content has a parent, it is swapped for a FrameLayout that holds content, loading
     * and error in that order, so both overlays are drawn above it. A content view without a
     * parent gets the overlays as its own last children if it is a ViewGroup, and no overlay at
     * all otherwise.
     */
    private void attach(View content) {
        FrameLayout.LayoutParams match = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            // Index and layout params are read before the removal so the frame takes the content's
            // exact slot and size rules. For example, the second child of a LinearLayout stays
            // second with the same weight.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout frame = new FrameLayout(builder.context);
            // A generated id cannot clash with the ids that come from resources.
            frame.setId(View.generateViewId());
            parent.addView(frame, index, params);
            // Inside the frame the content fills the whole frame, whatever its old params were.
            frame.addView(content, match);
            frame.addView(loadingView, match);
            frame.addView(errorView, match);
        } else if (content instanceof ViewGroup) {
            ((ViewGroup) content).addView(loadingView, new ViewGroup.LayoutParams(match));
            ((ViewGroup) content).addView(errorView, new ViewGroup.LayoutParams(match));
        }
    }

    /**
     * The error column is hidden first so the two overlays never show together. The animation
     * starts only when the loading image is an AnimationDrawable, and it keeps running until
     * stopAnimation.
     */
    public void showLoading() {
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        Drawable drawable = ((ImageView) loadingView.getChildAt(0)).getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /**
     * Uses the Builder's error message and error retry listener as they stand when this is called.
     */
    public void showError() {
        showErrorView(builder.errorMessage, builder.onErrorRetryClickListener);
    }

    /**
     * Shows the same error column, but with the no-network string and the network retry listener
     * in place of the Builder's own message and listener.
     */
    public void showNetworkError() {
        showErrorView(builder.context.getString(R.string.themeclub_no_network),
                builder.onNetworkErrorRetryClickListener);
    }

    private void showErrorView(String message, LoadingInterface.OnClickListener listener) {
        // Stopping the animation first keeps it from running while the loading column is hidden.
        stopAnimation();
        loadingView.setVisibility(View.GONE);
        errorText.setText(message);
        retryListener = listener;
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * retryListener is left as it was. It only matters again once an error is shown, and showing
     * one replaces it.
     */
    public void dismissLoading() {
        stopAnimation();
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * The drawable of the image at child 0 is read on each call; a null or non-animated drawable
     * is skipped.
     */
    private void stopAnimation() {
        Drawable drawable = ((ImageView) loadingView.getChildAt(0)).getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
    }

    /**
     * Every value is optional: image ids default to 0 (no image), and messages and listeners
     * default to null. Each build makes a new controller that wraps the content again, so a second
     * build on the same content puts a new frame inside the first one.
     */
    public static class Builder {
        private final Context context;
        private final View contentView;
        private int loadingImageResource;
        private int errorImageResource;
        private String loadingMessage;
        private String errorMessage;
        private LoadingInterface.OnClickListener onErrorRetryClickListener;
        private LoadingInterface.OnClickListener onNetworkErrorRetryClickListener;

        /**
         * The content view needs a parent, or must be a ViewGroup, for any overlay to be attached.
         */
        public Builder(Context context, View contentView) {
            this.context = context;
            this.contentView = contentView;
        }

        public Builder setLoadingImageResource(int resId) {
            loadingImageResource = resId;
            return this;
        }

        public Builder setErrorImageResoruce(int resId) {
            errorImageResource = resId;
            return this;
        }

        public Builder setLoadingMessage(String message) {
            loadingMessage = message;
            return this;
        }

        public Builder setErrorMessage(String message) {
            errorMessage = message;
            return this;
        }

        public Builder setOnErrorRetryClickListener(LoadingInterface.OnClickListener listener) {
            onErrorRetryClickListener = listener;
            return this;
        }

        public Builder setOnNetworkErrorRetryClickListener(LoadingInterface.OnClickListener listener) {
            onNetworkErrorRetryClickListener = listener;
            return this;
        }

        /**
         * The constructor attaches the overlays right away, so the content view should already be
         * in its final parent.
         */
        public LoadingController build() {
            return new LoadingController(this);
        }
    }
}
