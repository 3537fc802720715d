// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsFullSheet: the full widget picker,
// a sheet over the home screen (the launcher's layouts and bindings name it too). It lists the custom widget
// manager's widgets, then the widget service's providers; a tap adds one to a free area of the current page.
package com.android.launcher3.widget.picker;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.LauncherState;
import com.android.launcher3.R;
import com.android.launcher3.model.data.LauncherAppWidgetInfo;
import com.android.launcher3.widget.LauncherAppWidgetProviderInfo;

import java.util.List;
import java.util.stream.Collectors;

public class WidgetsFullSheet extends AbstractFloatingView {
    /** Floating view type of the widget picker. */
    public static final int TYPE_WIDGETS_FULL_SHEET = 1 << 4;

    public WidgetsFullSheet(Context context) {
        super(context, null);
    }

    public WidgetsFullSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the picker in the launcher's drag layer; "no widgets" shows when there is none. */
    public static WidgetsFullSheet show(Launcher launcher, boolean animate) {
        WidgetsFullSheet sheet = (WidgetsFullSheet) launcher.getLayoutInflater()
                .inflate(R.layout.widgets_full_sheet, launcher.getDragLayer(), false);
        sheet.mIsOpen = true;
        launcher.getDragLayer().addView(sheet);
        List<LauncherAppWidgetProviderInfo> widgets = launcher.getCustomWidgetManager().stream()
                .collect(Collectors.toList());
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(launcher).getInstalledProviders()) {
            widgets.add(LauncherAppWidgetProviderInfo.fromProviderInfo(launcher, info));
        }
        sheet.findViewById(R.id.no_widgets_text).setVisibility(widgets.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = sheet.findViewById(R.id.search_widgets_list_view);
        list.setLayoutManager(new LinearLayoutManager(launcher));
        list.setAdapter(sheet.new WidgetsAdapter(widgets));
        return sheet;
    }

    /**
     * Puts the widget in the first free area of its size on the current page and into the favorites
     * table: a custom widget under its manager's id, another bound to a new id of the launcher's host.
     */
    void addToWorkspace(LauncherAppWidgetProviderInfo info) {
        Launcher launcher = Launcher.getLauncher(getContext());
        int screenId = launcher.getWorkspace().getCurrentScreenId();
        CellLayout page = launcher.getWorkspace().getScreenWithId(screenId);
        int[] cell = new int[2];
        if (page == null || !page.findCellForSpan(cell, info.spanX, info.spanY)) {
            Toast.makeText(launcher, R.string.out_of_space, Toast.LENGTH_SHORT).show();
            return;
        }
        int appWidgetId;
        if (info.isCustomWidget()) {
            appWidgetId = launcher.getCustomWidgetManager().getWidgetIdForCustomProvider(info.provider);
        } else {
            appWidgetId = launcher.getAppWidgetHost().allocateAppWidgetId();
            if (!AppWidgetManager.getInstance(launcher).bindAppWidgetIdIfAllowed(appWidgetId,
                    info.getProfile(), info.provider, null)) {
                launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
                return;
            }
        }
        LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(appWidgetId, info.provider);
        if (info.isCustomWidget()) item.itemType = Favorites.ITEM_TYPE_CUSTOM_APPWIDGET;
        item.spanX = info.spanX;
        item.spanY = info.spanY;
        launcher.getModelWriter().addItemToDatabase(item, Favorites.CONTAINER_DESKTOP, screenId,
                cell[0], cell[1]);
        launcher.getWorkspace().addInScreenFromBind(launcher.createWidgetView(item), item);
        close(true);
        launcher.getStateManager().goToState(LauncherState.NORMAL);
    }

    /** One row a widget: its label with its icon. */
    private class WidgetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<LauncherAppWidgetProviderInfo> mWidgets;

        WidgetsAdapter(List<LauncherAppWidgetProviderInfo> widgets) {
            mWidgets = widgets;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(Launcher.getLauncher(getContext()).getLayoutInflater()
                    .inflate(R.layout.widget_cell, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LauncherAppWidgetProviderInfo info = mWidgets.get(position);
            Launcher launcher = Launcher.getLauncher(getContext());
            TextView name = holder.itemView.findViewById(R.id.widget_name);
            name.setText(info.loadLabel(launcher.getPackageManager()));
            Drawable icon = info.loadIcon(launcher, getResources().getDisplayMetrics().densityDpi);
            int size = launcher.getDeviceProfile().iconSizePx;
            icon.setBounds(0, 0, size, size);
            name.setCompoundDrawablesRelative(icon, null, null, null);
            holder.itemView.setOnClickListener(v -> addToWorkspace(info));
        }

        @Override
        public int getItemCount() {
            return mWidgets.size();
        }
    }

    @Override
    protected void handleClose(boolean animate) {
        mIsOpen = false;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_WIDGETS_FULL_SHEET) != 0;
    }
}
