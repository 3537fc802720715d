// Stand-in for the launcher framework's com.android.launcher3.folder.FolderNameProvider: suggests
// names for a folder from its items (the app plugs its own in by class name).
package com.android.launcher3.folder;

import android.content.Context;

import com.android.launcher3.model.data.WorkspaceItemInfo;

import java.util.ArrayList;

public class FolderNameProvider {
    public static final int SUGGEST_MAX = 4;

    public void getSuggestedFolderName(Context context, ArrayList<WorkspaceItemInfo> workspaceItemInfos,
            FolderNameInfos nameInfos) {
    }

    /** Puts the label in the last free slot of the suggestions. */
    protected void setAsLastSuggestion(FolderNameInfos nameInfos, CharSequence label) {
        CharSequence[] labels = nameInfos.getLabels();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] == null || labels[i].length() == 0) {
                nameInfos.setLabel(i, label);
                return;
            }
        }
        nameInfos.setLabel(labels.length - 1, label);
    }
}
