/*
 * Binds the freezer user folder layout, rooted at a FreezerFolder, to typed references for its
 * pager, content wrapper, footer, freezer layout and thaw icon, name editor, page indicator, tab,
 * tip container and GridFolderPage. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up the ten children by id in declaration order and throws a
 * NullPointerException naming the first id not found. Because the private constructor is reached
 * only from bind, a returned binding has every field set, all pointing into one view tree.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.folder.FolderNameEditText;
import com.android.launcher3.folder.FolderPagedView;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.tallalix.launcher.folder.GridFolderPage;
import com.tallalix.launcher.freezer.FreezerFolder;

public final class GridFreezerUserFolderBinding implements ViewBinding {
  @NonNull
  private final FreezerFolder rootView;

  @NonNull
  public final FolderPagedView folderContent;

  @NonNull
  public final FrameLayout folderContentWrapper;

  @NonNull
  public final LinearLayout folderFooter;

  @NonNull
  public final LinearLayout folderFreezerLayout;

  @NonNull
  public final ImageView folderFreezerThaw;

  @NonNull
  public final FolderNameEditText folderName;

  @NonNull
  public final PageIndicatorDots folderPageIndicator;

  /**
   * The tab is a RelativeLayout in this layout. Code written against the other folder bindings
   * cannot assume the same container type for folderTab.
   */
  @NonNull
  public final RelativeLayout folderTab;

  /**
   * Typed as LinearLayout. If the view at freezer_tip_tv is declared with another type, bind
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public final LinearLayout freezerTipTv;

  @NonNull
  public final GridFolderPage gridFolderPage;

  private GridFreezerUserFolderBinding(@NonNull FreezerFolder rootView,
      @NonNull FolderPagedView folderContent, @NonNull FrameLayout folderContentWrapper,
      @NonNull LinearLayout folderFooter, @NonNull LinearLayout folderFreezerLayout,
      @NonNull ImageView folderFreezerThaw, @NonNull FolderNameEditText folderName,
      @NonNull PageIndicatorDots folderPageIndicator, @NonNull RelativeLayout folderTab,
      @NonNull LinearLayout freezerTipTv, @NonNull GridFolderPage gridFolderPage) {
    this.rootView = rootView;
    this.folderContent = folderContent;
    this.folderContentWrapper = folderContentWrapper;
    this.folderFooter = folderFooter;
    this.folderFreezerLayout = folderFreezerLayout;
    this.folderFreezerThaw = folderFreezerThaw;
    this.folderName = folderName;
    this.folderPageIndicator = folderPageIndicator;
    this.folderTab = folderTab;
    this.freezerTipTv = freezerTipTv;
    this.gridFolderPage = gridFolderPage;
  }

  @Override
  @NonNull
  public FreezerFolder getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFreezerUserFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root element's layout_* attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFreezerUserFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not the parent, is returned. Attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_freezer_user_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFreezerUserFolderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it holding the id of the absent view.
    int id;
    // Any null lookup jumps past the return to the throw. With folder_freezer_thaw and
    // freezer_tip_tv both absent, only folder_freezer_thaw is reported, because it is checked
    // first.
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

      id = R.id.folder_freezer_layout;
      LinearLayout folderFreezerLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderFreezerLayout == null) {
        break missingId;
      }

      id = R.id.folder_freezer_thaw;
      ImageView folderFreezerThaw = ViewBindings.findChildViewById(rootView, id);
      if (folderFreezerThaw == null) {
        break missingId;
      }

      id = R.id.folder_name;
      FolderNameEditText folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_page_indicator;
      PageIndicatorDots folderPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (folderPageIndicator == null) {
        break missingId;
      }

      id = R.id.folder_tab;
      RelativeLayout folderTab = ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.freezer_tip_tv;
      LinearLayout freezerTipTv = ViewBindings.findChildViewById(rootView, id);
      if (freezerTipTv == null) {
        break missingId;
      }

      id = R.id.grid_folder_page;
      GridFolderPage gridFolderPage = ViewBindings.findChildViewById(rootView, id);
      if (gridFolderPage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a FreezerFolder.
      return new GridFreezerUserFolderBinding((FreezerFolder) rootView, folderContent,
          folderContentWrapper, folderFooter, folderFreezerLayout, folderFreezerThaw, folderName,
          folderPageIndicator, folderTab, freezerTipTv, gridFolderPage);
    }
    // getResourceName converts the failing int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
