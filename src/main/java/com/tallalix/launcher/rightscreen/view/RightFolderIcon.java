package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.DDU.launcher.R;
import com.android.launcher3.BubbleTextView;
import com.android.launcher3.Launcher;
import com.android.launcher3.icons.IconCache;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;
import com.tallalix.launcher.rightscreen.callback.RightContentDragListener;
import com.tallalix.launcher.rightscreen.utils.RightSize;

import java.util.List;

/**
 * A category folder of the right screen as an icon: a square preview of its first apps (2 x 2),
 * with its name below in the category list, or alone as the last cell of a big card. Its
 * RightFolder is made on first use.
 */
public class RightFolderIcon extends LinearLayout {
    private static final int PREVIEW_COLUMNS = 2;

    private Launcher mLauncher;
    private RightFolderInfo mInfo;
    private RightContentDragListener mDragListener;
    private RightFolder mFolder;
    private BubbleTextView mFolderName;
    private ImageView mPreviewBackground;

    public RightFolderIcon(Context context) {
        this(context, null);
    }

    public RightFolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mFolderName = findViewById(R.id.folder_icon_name);
        mPreviewBackground = findViewById(R.id.preview_background);
    }

    /** A folder of the category list: preview of size.folderIconSizePx and its name. */
    public static RightFolderIcon fromXml(int resId, Launcher launcher, ViewGroup group,
            RightFolderInfo folderInfo, IconCache iconCache, RightDragLayer dragLayer,
            RightContentView contentView, RightSize size) {
        return fromXml(resId, launcher, group, folderInfo, iconCache, dragLayer, true, contentView,
                true, 0, size, size.folderIconSizePx);
    }

    /**
     * @param showName whether the name shows below the preview
     * @param withBackground whether the preview draws its own card (the big cards have one)
     * @param type the folder's kind (RightBigFolderLayout.COMMON_APP / INSTALL_APP, 0 for a
     *             category); the card that holds the icon reports it
     * @param width the preview's side
     */
    public static RightFolderIcon fromXml(int resId, Launcher launcher, ViewGroup group,
            RightFolderInfo folderInfo, IconCache iconCache, RightDragLayer dragLayer,
            boolean showName, RightContentView contentView, boolean withBackground, int type,
            RightSize size, int width) {
        RightFolderIcon icon = (RightFolderIcon) LayoutInflater.from(group.getContext())
                .inflate(resId, group, false);
        icon.mLauncher = launcher;
        icon.mInfo = folderInfo;
        icon.mDragListener = contentView;
        icon.setTag(folderInfo);
        icon.mFolderName.setText(folderInfo.title);
        icon.mFolderName.setVisibility(showName ? VISIBLE : GONE);
        icon.mFolderName.setCompoundDrawablePadding(size.iconDrawablePaddingPx);
        int padding = withBackground ? size.previewPadding : 0;
        int gap = withBackground ? size.previewGap : size.bigFolderPreviewGap;
        icon.mPreviewBackground.setImageBitmap(
                drawPreview(folderInfo.contents, width, padding, gap, withBackground));
        icon.mPreviewBackground.setLayoutParams(new LayoutParams(width, width));
        icon.setContentDescription(folderInfo.title);
        return icon;
    }

    /** The first apps' icons in a 2 x 2 grid, on a rounded card when withBackground. */
    private static Bitmap drawPreview(List<WorkspaceItemInfo> contents, int side, int padding,
            int gap, boolean withBackground) {
        side = Math.max(side, 1);
        Bitmap preview = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (withBackground) {
            paint.setColor(0x33FFFFFF);
            canvas.drawRoundRect(new RectF(0, 0, side, side), side / 6f, side / 6f, paint);
            paint.setAlpha(255);
        }
        int cell = (side - 2 * padding - (PREVIEW_COLUMNS - 1) * gap) / PREVIEW_COLUMNS;
        int count = Math.min(contents.size(), PREVIEW_COLUMNS * PREVIEW_COLUMNS);
        for (int i = 0; i < count; i++) {
            Bitmap icon = contents.get(i).bitmap.icon;
            if (icon == null) {
                continue;
            }
            int left = padding + (i % PREVIEW_COLUMNS) * (cell + gap);
            int top = padding + (i / PREVIEW_COLUMNS) * (cell + gap);
            canvas.drawBitmap(icon, null, new Rect(left, top, left + cell, top + cell), paint);
        }
        return preview;
    }

    public RightFolderInfo getFolderInfo() {
        return mInfo;
    }

    /** The folder this icon opens, made once with the folder's apps. */
    public RightFolder getFolder() {
        if (mFolder == null) {
            mFolder = new RightFolder(getContext(), mInfo, mLauncher, mDragListener);
        }
        return mFolder;
    }
}
