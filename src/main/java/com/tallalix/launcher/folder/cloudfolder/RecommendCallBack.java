/*
 * Callbacks for a recommendation load: two start variants, then success with workspace items and
 * their CloudApp entries, failure, empty, or a prompt to agree.
 */
package com.tallalix.launcher.folder.cloudfolder;

import com.android.launcher3.model.data.WorkspaceItemInfo;

import java.util.List;

public interface RecommendCallBack {
    void startLoadingOnlyIcon();
    void startLoading();
    void loadSuccess(List<WorkspaceItemInfo> itemInfos,List<CloudApp> cloudApps);
    void loadFail();
    void loadEmpty();
    void showAgree();
}
