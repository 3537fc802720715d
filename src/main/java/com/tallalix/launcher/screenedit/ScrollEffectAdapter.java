package com.tallalix.launcher.screenedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.DDU.launcher.R;
import com.tallalix.launcher.config.LauncherConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The workspace scroll effects offered in the edit panel's gallery. Picking one stores it as
 * LauncherConfig.workspaceScrollEffect and marks it as the selected one.
 */
public class ScrollEffectAdapter extends GridGalleryAdapter {

    public final Context context;
    public final String[] effectValues;
    public final String[] effectNames;
    /** The item views handed out, so a pick can update the mark on every page. */
    public final List<View> itemViews = new ArrayList<>();

    public ScrollEffectAdapter(Context context) {
        this.context = context;
        effectValues = context.getResources().getStringArray(R.array.workspace_scroll_effect_values);
        effectNames = context.getResources().getStringArray(R.array.workspace_scroll_effect_entries);
    }

    @Override
    public int getCount() {
        return effectValues.length;
    }

    @Override
    public Object getItem(int position) {
        return effectValues[position];
    }

    /** The stored effect; with none stored (and no partner default) the first one. */
    public String getCurrentEffect() {
        String effect = LauncherConfig.getWorkspaceScrollEffect();
        return TextUtils.isEmpty(effect) ? effectValues[0] : effect;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconTextView view = convertView instanceof IconTextView ? (IconTextView) convertView
                : (IconTextView) LayoutInflater.from(context)
                        .inflate(R.layout.scroll_effect_item, parent, false);
        if (!itemViews.contains(view)) {
            itemViews.add(view);
        }
        view.setText(effectNames[position]);
        view.setTag(effectValues[position]);
        view.setSelected(effectValues[position].equals(getCurrentEffect()));
        view.setOnClickListener(v -> selectEffect((String) v.getTag()));
        return view;
    }

    public void selectEffect(String effect) {
        LauncherConfig.setWorkspaceScrollEffect(effect);
        for (View view : itemViews) {
            view.setSelected(effect.equals(view.getTag()));
        }
    }
}
