/*
 * Supplies a fallback folder name: when the suggestion infos hold labels but every one is null or
 * empty, the default folder name string is set as the last suggestion.
 */
package com.tallalix.launcher.folder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.DDU.launcher.R;
import com.android.launcher3.folder.FolderNameInfos;
import com.android.launcher3.folder.FolderNameProvider;
import com.android.launcher3.model.data.WorkspaceItemInfo;

import java.util.ArrayList;

@Keep
public class TallalixFolderNameProvider extends FolderNameProvider {
    /**
     * Nothing is kept from this context; each lookup uses the context passed to
     * getSuggestedFolderName.
     */
    public TallalixFolderNameProvider(Context context) {
    }

    @Override
    public void getSuggestedFolderName(
            Context context,
            ArrayList<WorkspaceItemInfo> arrayList, FolderNameInfos folderNameInfos) {

        // Null infos, null labels or an empty array leave the suggestions untouched; the fallback
        // applies only when at least one slot exists and none of them holds text.
        if (folderNameInfos != null && folderNameInfos.getLabels() != null
                && folderNameInfos.getLabels().length > 0) {

            boolean canContinue = false;
            CharSequence[] labels = folderNameInfos.getLabels();
            for (CharSequence label : labels) {
                if (!TextUtils.isEmpty(label)) {
                    canContinue = true;
                    break;
                }
            }

            if (!canContinue) {
                setAsLastSuggestion(folderNameInfos,
                        context.getResources().getString(R.string.my_folder_name));
            }
        }
    }
}
