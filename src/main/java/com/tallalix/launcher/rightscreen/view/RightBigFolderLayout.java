/*
 * Shows one list of workspace shortcuts as a 2 × 2 grid card with a subtitle; the type code picks
 * the subtitle text and the analytics event. bindItems must run before anything that needs the
 * launcher: it stores the launcher, the content view and its size config, clears the grid, fills
 * the cells, pads empty cells with blank views, and attaches click and long-click listeners. Up to
 * four shortcuts appear as icons. With five or more, the fourth cell becomes a folder icon holding
 * every item from the fourth on. Taps launch the shortcut or pass the folder to the content view,
 * and long presses start a drag through the content view.
 */
package com.tallalix.launcher.rightscreen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.DDU.launcher.R;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.icons.FastBitmapDrawable;
import com.android.launcher3.icons.IconCache;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.touch.ItemClickHandler;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.analytics.AnalyticsDelegate;
import com.tallalix.launcher.rightscreen.bean.RightFolderInfo;
import com.tallalix.launcher.rightscreen.callback.FolderOpenCallBack;
import com.tallalix.launcher.rightscreen.callback.RightContentDragListener;
import com.tallalix.launcher.rightscreen.utils.RightSize;

import java.util.List;

public class RightBigFolderLayout extends LinearLayout {

    public RightContentView contentView;
    public LayoutInflater inflater;
    public TextView subTitle;
    /**
     * Holds COMMON_APP or INSTALL_APP from bindItems, and decides the subtitle, the folder title
     * and the click event.
     */
    public int folderType;
    public Launcher launcher;
    public RightSize sizeConfig;
    public IconCache iconCache;
    public GridLayout gridContainer;
    public View overlayView;
    public int iconTextSize;
    public RightContentDragListener dragListener;
    /**
     * Type codes passed to bindItems. Any other value leaves the subtitle and the folder title
     * unset.
     */
    public static final int COMMON_APP = -2;
    public static final int INSTALL_APP = -1;
    public static final int ITEM_TYPE_RECOMMEND = 7;
    public static final int ITEM_TYPE_COMMON = 8;

    public RightBigFolderLayout(Context context) {
        this(context, null);
    }

    public RightBigFolderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightBigFolderLayout(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        LauncherAppState app = LauncherAppState.getInstance(context);
        inflater = LayoutInflater.from(context);

        iconCache = app.getIconCache();

        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so the lookups below search the inflated content.
        overlayView = inflater.inflate(R.layout.overlay_right_bigfolder_layout, this);
        subTitle = findViewById(R.id.tv_sub_title);
        gridContainer = findViewById(R.id.container);
    }

    public void setRightContentDragListener(RightContentDragListener rightContentDragListener) {
        this.dragListener = rightContentDragListener;
    }
    /**
     * Uses launcher, so it works only after bindItems has stored one. The bounds form a square of
     * the device icon size.
     */
    public void resizeIconDrawable(Drawable icon) {
        icon.setBounds(0, 0, launcher.getDeviceProfile().iconSizePx, launcher.getDeviceProfile().iconSizePx);
    }

    public FastBitmapDrawable createIconDrawable(Bitmap iconBitmap) {
        FastBitmapDrawable iconDrawable = new FastBitmapDrawable(iconBitmap);
        iconDrawable.setFilterBitmap(true);
        resizeIconDrawable(iconDrawable);
        return iconDrawable;
    }

    /**
     * Replaces the shortcut's title with a string resource for one specific target package, then
     * shows the shortcut's stored icon bitmap as a square drawable.
     */
    public void applyFromShortcutInfo(final WorkspaceItemInfo info, IconCache iconCache,ImageView imageview) {
        Bitmap icon = info.bitmap.icon;

        if (info.getTargetComponent()!=null &&
                "com.ume.browser".equals(info.getTargetComponent().getPackageName())) {
            info.title = getResources().getString(R.string.tallalix_browser);
            getResources().getDrawable(R.mipmap.tallalix_browser);
        }
        if (info.getTargetComponent()!=null) {
            "com.android.droi.searchbox".equals(info.getTargetComponent().getPackageName());
        }
        Partner.getInteger(getContext(),"desk_zmCalendar_show", 0);
        imageview.setImageDrawable(createIconDrawable(icon));
    }

    /**
     * Clears the grid first, so each call replaces the previous cells instead of adding to them.
     */
    public void bindItems(int type, List<WorkspaceItemInfo> list, Launcher launcher, RightDragLayer dragLayer, RightContentView contentView, FolderOpenCallBack folderOpenCallBack){
        this.launcher = launcher;
        this.folderType = type;
        iconTextSize = launcher.getDeviceProfile().iconTextSizePx;
        this.contentView = contentView;
        // The content view also serves as the drag listener for long presses.
        setRightContentDragListener(contentView);
        sizeConfig = contentView.getSizeConfig();
        gridContainer.removeAllViews();
        if (type == COMMON_APP) {
            subTitle.setText(getResources().getString(R.string.common_use_app));
        } else if (type == INSTALL_APP) {
            subTitle.setText(getResources().getString(R.string.new_install_app_right));
        }
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize);
        // Cells fill left to right, top to bottom. With exactly four items the fourth is an icon
        // at row 1, column 1. With more, that cell is a folder, and index 4 reaches the else
        // branch and ends the loop, so six items give three icons and a folder of three.
        for (int i = 0; i < list.size(); i++) {
            View v = null;
            int rowIndex = 0;
            int columnIndex = 0;
            if (i == 0) {
                v = createItemView(list.get(i));
                rowIndex = 0;
                columnIndex = 0;
            } else if (i == 1) {
                v = createItemView(list.get(i));
                rowIndex = 0;
                columnIndex = 1;
            } else if (i == 2) {
                v = createItemView(list.get(i));
                rowIndex = 1;
                columnIndex = 0;
            } else if (i == 3 && list.size() == 4) {
                v = createItemView(list.get(i));
                rowIndex = 1;
                columnIndex = 1;
            } else if (i == 3 && list.size() > 4) {
                RightFolderInfo folderInfo = new RightFolderInfo();
                folderInfo.contents.addAll(list.subList(3,list.size()));
                if (type == COMMON_APP) {
                    folderInfo.title = getResources().getString(R.string.common_use_app);
                } else if (type == INSTALL_APP) {
                    folderInfo.title = getResources().getString(R.string.new_install_app_right);
                }
                folderInfo.folderCallBack = folderOpenCallBack;
                v = RightFolderIcon.fromXml(R.layout.folder_icon_right, launcher, this, folderInfo,
                iconCache, dragLayer, false, contentView, false, type,
                contentView.getSizeConfig(), sizeConfig.bigFolerEachWidth);
                // Keeps a back-reference from the folder data to its icon. The cast assumes
                // fromXml returns a RightFolderIcon.
                folderInfo.icon = (RightFolderIcon) v;
                rowIndex = 1;
                columnIndex = 1;
            } else {
                break;
            }
            if (v != null) {
                GridLayout.Spec rowSpec = GridLayout.spec(rowIndex);
                GridLayout.Spec columnSpec = GridLayout.spec(columnIndex);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
                params.width = sizeConfig.bigFolerEachWidth;
                params.height = sizeConfig.bigFolerEachWidth;
                // Column 0 gets the outer padding at its start and half the gap at its end, and
                // column 1 the reverse, so the two half gaps meet as one full gap. With padding 20
                // and gap 10, the left cell has margins of 20 and 5, the right cell 5 and 20.
                if (columnIndex == 0) {
                    params.setMarginStart(sizeConfig.bigFolderPadding);
                    params.setMarginEnd(sizeConfig.bigFolderGap / 2);
                } else if (rowIndex == 0 && columnIndex == 1) {
                    params.setMarginStart(sizeConfig.bigFolderGap / 2);
                    params.setMarginEnd(sizeConfig.bigFolderPadding);
                } else if (rowIndex == 1 && columnIndex == 1 && list.size() > 4) {
                    params.setMarginStart(sizeConfig.bigFolderGap / 2);
                    params.setMarginEnd(sizeConfig.bigFolderPadding);
                } else if (rowIndex == 1 && columnIndex == 1 && list.size() == 4) {
                    params.setMarginStart(sizeConfig.bigFolderGap / 2);
                    params.setMarginEnd(sizeConfig.bigFolderPadding);
                }
                // Row 0 sits one padding below the top. Row 1 sits one full gap below row 0 and
                // keeps one padding beneath it.
                params.topMargin = sizeConfig.bigFolderPadding;
                if (rowIndex == 1) {
                    params.topMargin = sizeConfig.bigFolderGap;
                    params.bottomMargin = sizeConfig.bigFolderPadding;
                }
                params.setGravity(Gravity.CENTER);

                gridContainer.addView(v, params);
            }
        }
        // Blank views fill each empty cell so the card keeps its 2 × 2 size. Three items leave
        // only row 1, column 1 empty, and four or more need no blanks.
        if (list.size() == 0) {
            addPlaceholder(0,0);
            addPlaceholder(0,1);
            addPlaceholder(1,0);
            addPlaceholder(1,1);
        } else if (list.size() == 1) {
            addPlaceholder(0,1);
            addPlaceholder(1,0);
            addPlaceholder(1,1);
        } else if (list.size() == 2) {
            addPlaceholder(1,0);
            addPlaceholder(1,1);
        } else if (list.size() == 3) {
            addPlaceholder(1,1);
        }
        // Listeners are attached after the placeholders, so the blank cells get them too. Their
        // taps match neither instanceof branch.
        attachItemListeners();
    }

    /**
     * Uses the same size and margin rules as the item cells in bindItems, so a blank cell takes
     * exactly the space an icon would. It needs the sizeConfig that bindItems stores.
     */
    public final void addPlaceholder(final int rowIndex,final int columnIndex) {
        View placeHolder = new View(getContext());
        GridLayout.Spec rowSpec = GridLayout.spec(rowIndex);
        GridLayout.Spec columnSpec = GridLayout.spec(columnIndex);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
        params.width = sizeConfig.bigFolerEachWidth;
        params.height = sizeConfig.bigFolerEachWidth;
        if (columnIndex == 0) {
            params.setMarginStart(sizeConfig.bigFolderPadding);
            params.setMarginEnd(sizeConfig.bigFolderGap / 2);
        } else if (rowIndex == 0 && columnIndex == 1) {
            params.setMarginStart(sizeConfig.bigFolderGap / 2);
            params.setMarginEnd(sizeConfig.bigFolderPadding);
        } else if (rowIndex == 1 && columnIndex == 1) {
            params.setMarginStart(sizeConfig.bigFolderGap / 2);
            params.setMarginEnd(sizeConfig.bigFolderPadding);
        } else if (rowIndex == 1 && columnIndex == 1) {
            params.setMarginStart(sizeConfig.bigFolderGap / 2);
            params.setMarginEnd(sizeConfig.bigFolderPadding);
        }
        params.topMargin = sizeConfig.bigFolderPadding;
        if (rowIndex == 1) {
            params.topMargin = sizeConfig.bigFolderGap;
            params.bottomMargin = sizeConfig.bigFolderPadding;
        }
        params.setGravity(Gravity.CENTER);
        gridContainer.addView(placeHolder, params);
    }

    @SuppressLint("InflateParams")
    public final View createItemView(WorkspaceItemInfo info){
        ImageView imageview = new ImageView(getContext());
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        applyFromShortcutInfo(info, iconCache,imageview);
        imageview.setTag(info);
        return imageview;
    }

    public final void attachItemListeners() {
        for (int i = 0; i < gridContainer.getChildCount(); i++) {
            gridContainer.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any folder is open, the grid ignores taps and long presses, and a long
                    // press then returns false so it stays unconsumed.
                    if (contentView.isAnyFolderOpen()) {
                      return;
                    }
                    if (v instanceof ImageView) {
                        // Launches through the launcher's shortcut click handler with no source
                        // view, then logs the event for this card's type.
                        ItemClickHandler.onClickAppShortcut(null, (WorkspaceItemInfo) v.getTag(), launcher);
                        if (folderType == COMMON_APP) {
                            AnalyticsDelegate.onRightScreenClickEvent(launcher,"right_screen_click_common_use_app");
                        } else if (folderType == INSTALL_APP) {
                            AnalyticsDelegate.onRightScreenClickEvent(launcher,"right_screen_click_new_install_app");
                        }
                    } else if (v instanceof RightFolderIcon) {
                        RightFolderIcon folder = (RightFolderIcon)v;
                        // Folders are not opened here. The content view receives the folder data
                        // and the card type.
                        contentView.onClickItem(folder.getFolderInfo(),folderType);
                    }
                }
            });
            gridContainer.getChildAt(i).setOnLongClickListener(new OnLongClickListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.N)
                public boolean onLongClick(View v) {
                    if (contentView.isAnyFolderOpen()) {
                      return false;
                    }
                    // Starts a drag only for icon cells and only once a listener is set. Other
                    // cells still return true, which consumes the long press.
                    if (v instanceof ImageView && dragListener != null) {
                        dragListener.beginDrag(v,(WorkspaceItemInfo) v.getTag());
                    }
                    return true;
                }
            });
        }
    }
}
