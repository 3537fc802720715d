// Stand-in for the launcher framework's com.android.launcher3.folder.FolderIcon: a folder on the
// home screen, drawn as a preview of its first items with its title; a click opens it.
package com.android.launcher3.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.Launcher;
import com.android.launcher3.R;
import com.android.launcher3.icons.FastBitmapDrawable;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.views.DoubleShadowBubbleTextView;

import java.util.List;

public class FolderIcon extends FrameLayout implements FolderInfo.FolderListener {
    /** Items drawn in the preview, two by two. */
    private static final int PREVIEW_ITEMS = 4;

    protected Launcher mLauncher;
    protected FolderInfo mInfo;
    protected Folder mFolder;
    public DoubleShadowBubbleTextView mFolderName;
    protected final PreviewBackground mBackground = new PreviewBackground();

    public FolderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static FolderIcon fromXml(int resId, Launcher launcher, ViewGroup group, FolderInfo info) {
        FolderIcon icon = (FolderIcon) launcher.getLayoutInflater().inflate(resId, group, false);
        icon.mLauncher = launcher;
        icon.mInfo = info;
        icon.setTag(info);
        icon.mFolderName = icon.findViewById(R.id.folder_icon_name);
        icon.mFolderName.setText(info.title);
        icon.mFolderName.setTag(info);
        ((LayoutParams) icon.mFolderName.getLayoutParams()).gravity = android.view.Gravity.CENTER_HORIZONTAL;
        icon.updatePreview();
        Folder folder = launcher.createFolder(info);
        folder.bind(info);
        folder.setFolderIcon(icon);
        icon.mFolder = folder;
        info.addListener(icon);
        icon.mFolderName.setOnClickListener(launcher.getItemOnClickListener());
        return icon;
    }

    public Folder getFolder() {
        return mFolder;
    }

    public PreviewBackground getFolderBackground() {
        return mBackground;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (mInfo != null && mFolderName != null) updatePreview();
    }

    /** The first items' icons, two by two on a plate. */
    private void updatePreview() {
        // The preview is drawn once into a bitmap set as the title's icon, always as a two-by-two
        // grid on a fixed-colour plate; the launcher's FolderIcon draws it live, placing one to
        // four items by its own layout rule and taking the plate colour from the theme.
        int size = InvariantDeviceProfile.INSTANCE.get(getContext()).iconBitmapSize;
        Bitmap preview = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(preview);
        Paint plate = new Paint(Paint.ANTI_ALIAS_FLAG);
        plate.setColor(0x66FFFFFF);
        if (mBackground.getBackgroundDrawable() != null) {
            mBackground.getBackgroundDrawable().setBounds(0, 0, size, size);
            mBackground.getBackgroundDrawable().draw(canvas);
        } else {
            canvas.drawRoundRect(new RectF(0, 0, size, size), size / 5f, size / 5f, plate);
        }
        List<WorkspaceItemInfo> items = mInfo.contents;
        float cell = size / 2f;
        float pad = size / 12f;
        for (int i = 0; i < Math.min(PREVIEW_ITEMS, items.size()); i++) {
            Bitmap b = items.get(i).bitmap.icon;
            float left = (i % 2) * cell + pad;
            float top = (i / 2) * cell + pad;
            canvas.drawBitmap(b, null, new RectF(left, top, left + cell - 2 * pad, top + cell - 2 * pad), null);
        }
        mFolderName.setIcon(new FastBitmapDrawable(preview));
    }

    @Override
    public void onAdd(WorkspaceItemInfo item, int rank) {
        updatePreview();
    }

    @Override
    public void onRemove(List<WorkspaceItemInfo> items) {
        updatePreview();
    }
}
