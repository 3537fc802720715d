// Stand-in for the launcher framework's com.android.launcher3.settings.PreferenceHighlighter:
// scrolls to the preference a settings link named and marks it.
package com.android.launcher3.settings;

import android.view.View;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

public class PreferenceHighlighter implements Runnable {
    private static final int HIGHLIGHT_COLOR = 0x33FFFFFF;

    private final RecyclerView mRecyclerView;
    private final int mPosition;
    private final Preference mPreference;

    public PreferenceHighlighter(RecyclerView rv, int position, Preference preference) {
        mRecyclerView = rv;
        mPosition = position;
        mPreference = preference;
    }

    @Override
    public void run() {
        mRecyclerView.scrollToPosition(mPosition);
        mRecyclerView.post(() -> {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mPosition);
            if (holder != null) {
                View v = holder.itemView;
                // This stub uses a plain tint that is cleared after 1.5 s, whereas the launcher's
                // class draws a fading highlight as a RecyclerView item decoration.
                v.setBackgroundColor(HIGHLIGHT_COLOR);
                v.postDelayed(() -> v.setBackground(null), 1500);
            }
        });
    }
}
