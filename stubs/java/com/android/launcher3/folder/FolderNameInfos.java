// Stand-in for the launcher framework's com.android.launcher3.folder.FolderNameInfos: the
// suggested names of a new folder, best first.
package com.android.launcher3.folder;

public class FolderNameInfos {
    private final CharSequence[] mLabels = new CharSequence[FolderNameProvider.SUGGEST_MAX];

    public CharSequence[] getLabels() {
        return mLabels;
    }

    public void setLabel(int index, CharSequence label) {
        if (index >= 0 && index < mLabels.length) {
            mLabels[index] = label;
        }
    }
}
