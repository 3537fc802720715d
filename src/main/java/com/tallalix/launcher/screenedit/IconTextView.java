/*
 * A text view that forces every compound drawable into an iconSize square and scales itself down
 * slightly while pressed. The constructor reads the icon size from a styled attribute or a default
 * dimension. It keeps the icon size, text size and drawable padding in dp and sp. On a
 * configuration change they are converted back to pixels with the new density and reapplied
 * through setCompoundDrawables.
 */
package com.tallalix.launcher.screenedit;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.tallalix.launcher.utils.DimenUtils;

/**
 * 支持配置图标大小的TextView
 */

public class IconTextView extends AppCompatTextView {
    public static final float PRESSED_SCALE = 0.92f;

    /**
     * The edge length in pixels given to each compound drawable's bounds.
     */
    public int iconSize = -1;

    public float iconSizeDp;
    public float textSizeSp;
    public float drawablePaddingDp;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs,
                com.android.launcher3.R.styleable.IconTextView, defStyle, 0);
        // Index 0 is the first attribute of the IconTextView styleable. When it is absent, the
        // icon_textview_default_icon_size dimension is used.
        iconSize = a.getDimensionPixelSize(0,
                context.getResources().getDimensionPixelSize(R.dimen.icon_textview_default_icon_size));
        a.recycle();
        iconSizeDp = DimenUtils.px2dp(context, iconSize);

        textSizeSp = DimenUtils.px2sp(context, getTextSize());
        drawablePaddingDp = DimenUtils.px2dp(context, getCompoundDrawablePadding());

        Drawable[] drawables = getCompoundDrawables();
        // Passes the drawables read from XML back through the override below, so they get iconSize
        // bounds now that the size is known.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }


    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        if (left != null) {
            // Bounds decide the drawn size whatever the image's intrinsic size: a 96 px image is
            // drawn in a 48 px square when iconSize is 48.
            left.setBounds(0, 0, iconSize, iconSize);
        }
        if (top != null) {
            top.setBounds(0, 0, iconSize, iconSize);
        }
        if (right != null) {
            right.setBounds(0, 0, iconSize, iconSize);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, iconSize, iconSize);
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Scale follows the pressed state: 0.92 while pressed and 1 once released.
        updatePressedScale();
    }

    public final void updatePressedScale() {
        if (isPressed()) {
            applyScale(PRESSED_SCALE);
        } else {
            applyScale(1f);
        }
    }

    public final void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Casts the parent to ViewGroup and re-reads the top padding resource for the new
        // configuration. The left, right and bottom values copied to the parent come from this
        // view's own padding.
        ViewGroup group = (ViewGroup) getParent();
        group.setPadding(getPaddingLeft(), getResources().getDimensionPixelSize(R.dimen.overview_panel_main_menu_padding_top), getPaddingRight(), getPaddingBottom());
        group.requestLayout();

        // Converts the stored dp back with the new density: 48 dp at density 3 gives 144 px.
        iconSize = (int) (iconSizeDp * getResources().getDisplayMetrics().density);
        // The one-argument setTextSize takes sp, so the stored value is scaled again for the
        // current configuration.
        setTextSize(textSizeSp);
        setCompoundDrawablePadding(DimenUtils.dp2px(getContext(), drawablePaddingDp));

        Drawable[] drawables = getCompoundDrawables();
        // Reapplying the drawables resizes them to the new iconSize.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        invalidate();
    }
}
