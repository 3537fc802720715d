// Stand-in for the launcher framework's com.android.launcher3.BubbleTextView: an app or shortcut
// icon with its label underneath.
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.android.launcher3.model.data.ItemInfoWithIcon;
import com.android.launcher3.model.data.WorkspaceItemInfo;

public class BubbleTextView extends TextView {
    protected int mIconSize;
    private Drawable mIcon;

    public BubbleTextView(Context context) {
        this(context, null, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        DeviceProfile grid = InvariantDeviceProfile.INSTANCE.get(context).getDeviceProfile(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView, defStyle, 0);
        mIconSize = a.getDimensionPixelSize(R.styleable.BubbleTextView_iconSizeOverride,
                grid.iconSizePx);
        a.recycle();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, grid.iconTextSizePx);
        setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setTextColor(Color.WHITE);
        setShadowLayer(2, 0, 1, 0x88000000);
    }

    public void applyFromWorkspaceItem(WorkspaceItemInfo info) {
        applyFromItemInfoWithIcon(info);
    }

    public void applyFromItemInfoWithIcon(ItemInfoWithIcon info) {
        setIcon(info.newIcon(getContext()));
        setText(info.title);
        setContentDescription(info.contentDescription != null ? info.contentDescription : info.title);
        setTag(info);
    }

    /** Loads the full icon when the item still has the low-res placeholder. */
    public void verifyHighRes() {
        if (getTag() instanceof ItemInfoWithIcon) {
            ItemInfoWithIcon info = (ItemInfoWithIcon) getTag();
            if (info.usingLowResIcon()) {
                // The icon is reloaded on the calling thread and applied at once here, while the
                // launcher framework's view asks the icon cache to load the full icon in the
                // background and applies it when the load finishes.
                LauncherAppState.getInstance(getContext()).getIconCache().getTitleAndIcon(info, false);
                applyFromItemInfoWithIcon(info);
            }
        }
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        if (icon != null) icon.setBounds(0, 0, mIconSize, mIconSize);
        setCompoundDrawables(null, icon, null, null);
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public int getIconSize() {
        return mIconSize;
    }

    public void setTextVisibility(boolean visible) {
        setTextColor(visible ? Color.WHITE : Color.TRANSPARENT);
        setShadowLayer(2, 0, 1, visible ? 0x88000000 : Color.TRANSPARENT);
    }
}
