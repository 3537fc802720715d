/*
 * Binds the recommendation grid folder layout, rooted at a RecommendFolder, to typed references
 * for its pager, content wrapper, footer, info and setting icons, name editor, page indicator,
 * tab, GridFolderPage and a nested error view. Either inflate overload inflates the layout and
 * hands its root to bind. bind resolves ten children by id in a fixed order. The error view is
 * found as a plain View and wrapped in its own CommonFolderErrorBinding, so its inner views are
 * reached through folderPageError. A missing id ends in a NullPointerException naming it.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.folder.FolderNameEditText;
import com.android.launcher3.folder.FolderPagedView;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.tallalix.launcher.folder.GridFolderPage;
import com.tallalix.launcher.folder.cloudfolder.RecommendFolder;

public final class GridFolderRecommendIconNormalizedBinding implements ViewBinding {
  @NonNull
  private final RecommendFolder rootView;

  @NonNull
  public final FolderPagedView folderContent;

  @NonNull
  public final FrameLayout folderContentWrapper;

  @NonNull
  public final LinearLayout folderFooter;

  @NonNull
  public final ImageView folderInfo;

  @NonNull
  public final FolderNameEditText folderName;

  /**
   * Holds a binding object rather than a View. It was built from the view found under
   * folder_page_error.
   */
  @NonNull
  public final CommonFolderErrorBinding folderPageError;

  @NonNull
  public final PageIndicatorDots folderPageIndicator;

  @NonNull
  public final ImageView folderSetting;

  /**
   * This is a FrameLayout, unlike the LinearLayout folder_tab of the plain grid folder binding, so
   * code shared between the two can rely only on the ViewGroup type they have in common.
   */
  @NonNull
  public final FrameLayout folderTab;

  @NonNull
  public final GridFolderPage gridFolderPage;

  private GridFolderRecommendIconNormalizedBinding(@NonNull RecommendFolder rootView,
      @NonNull FolderPagedView folderContent, @NonNull FrameLayout folderContentWrapper,
      @NonNull LinearLayout folderFooter, @NonNull ImageView folderInfo,
      @NonNull FolderNameEditText folderName, @NonNull CommonFolderErrorBinding folderPageError,
      @NonNull PageIndicatorDots folderPageIndicator, @NonNull ImageView folderSetting,
      @NonNull FrameLayout folderTab, @NonNull GridFolderPage gridFolderPage) {
    this.rootView = rootView;
    this.folderContent = folderContent;
    this.folderContentWrapper = folderContentWrapper;
    this.folderFooter = folderFooter;
    this.folderInfo = folderInfo;
    this.folderName = folderName;
    this.folderPageError = folderPageError;
    this.folderPageIndicator = folderPageIndicator;
    this.folderSetting = folderSetting;
    this.folderTab = folderTab;
    this.gridFolderPage = gridFolderPage;
  }

  @Override
  @NonNull
  public RecommendFolder getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFolderRecommendIconNormalizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFolderRecommendIconNormalizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching, so the inflated layout itself is
    // returned. Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_folder_recommend_icon_normalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFolderRecommendIconNormalizedBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that could not be found.
    int id;
    missingId: {
      id = R.id.folder_content;
      FolderPagedView folderContent = ViewBindings.findChildViewById(rootView, id);
      if (folderContent == null) {
        break missingId;
      }

      id = R.id.folder_content_wrapper;
      FrameLayout folderContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (folderContentWrapper == null) {
        break missingId;
      }

      id = R.id.folder_footer;
      LinearLayout folderFooter = ViewBindings.findChildViewById(rootView, id);
      if (folderFooter == null) {
        break missingId;
      }

      id = R.id.folder_info;
      ImageView folderInfo = ViewBindings.findChildViewById(rootView, id);
      if (folderInfo == null) {
        break missingId;
      }

      id = R.id.folder_name;
      FolderNameEditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_page_error;
      // Found as a plain View because it is not stored directly: it becomes the root of its own
      // nested binding.
      View folderPageError = ViewBindings.findChildViewById(rootView, id);
      if (folderPageError == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining lookups, so whatever
      // CommonFolderErrorBinding.bind checks runs ahead of folder_page_indicator and the later
      // ids.
      CommonFolderErrorBinding binding_folderPageError = CommonFolderErrorBinding.bind(folderPageError);

      id = R.id.folder_page_indicator;
      PageIndicatorDots folderPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderPageIndicator == null) {
        break missingId;
      }

      id = R.id.folder_setting;
      ImageView folderSetting = ViewBindings.findChildViewById(rootView, id);
      if (folderSetting == null) {
        break missingId;
      }

      id = R.id.folder_tab;
      FrameLayout folderTab = ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.grid_folder_page;
      GridFolderPage gridFolderPage = ViewBindings.findChildViewById(rootView, id);
      if (gridFolderPage == null) {
        break missingId;
      }

      // Casting the root to RecommendFolder throws ClassCastException if the layout root is
      // another type. The nested error binding is passed in place of the raw view.
      return new GridFolderRecommendIconNormalizedBinding((RecommendFolder) rootView, folderContent,
          folderContentWrapper, folderFooter, folderInfo, folderName, binding_folderPageError,
          folderPageIndicator, folderSetting, folderTab, gridFolderPage);
    }
    // Reached only through a break. The message shows the resource name of the first id in the
    // order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
