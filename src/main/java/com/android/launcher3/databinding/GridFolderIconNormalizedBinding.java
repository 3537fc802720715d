/*
 * Binds the normalized grid folder layout, rooted at a GridFolder, to typed references for its
 * content pager, footer, name editor, page indicator dots, tab and GridFolderPage. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up the six children by id
 * in a fixed order and throws a NullPointerException naming the first one missing. The finished
 * binding holds only final references into that one view tree.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.folder.FolderNameEditText;
import com.android.launcher3.folder.FolderPagedView;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.tallalix.launcher.folder.GridFolder;
import com.tallalix.launcher.folder.GridFolderPage;

/**
 * bind is the only path to the private constructor, so every public field is non-null once an
 * instance exists.
 */
public final class GridFolderIconNormalizedBinding implements ViewBinding {
  @NonNull
  private final GridFolder rootView;

  @NonNull
  public final FolderPagedView folderContent;

  @NonNull
  public final LinearLayout folderFooter;

  @NonNull
  public final FolderNameEditText folderName;

  @NonNull
  public final PageIndicatorDots folderPageIndicator;

  @NonNull
  public final LinearLayout folderTab;

  @NonNull
  public final GridFolderPage gridFolderPage;

  private GridFolderIconNormalizedBinding(@NonNull GridFolder rootView,
      @NonNull FolderPagedView folderContent, @NonNull LinearLayout folderFooter,
      @NonNull FolderNameEditText folderName, @NonNull PageIndicatorDots folderPageIndicator,
      @NonNull LinearLayout folderTab, @NonNull GridFolderPage gridFolderPage) {
    this.rootView = rootView;
    this.folderContent = folderContent;
    this.folderFooter = folderFooter;
    this.folderName = folderName;
    this.folderPageIndicator = folderPageIndicator;
    this.folderTab = folderTab;
    this.gridFolderPage = gridFolderPage;
  }

  @Override
  @NonNull
  public GridFolder getRoot() {
    return rootView;
  }

  @NonNull
  public static GridFolderIconNormalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridFolderIconNormalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated layout. parent, when non-null,
    // still supplies LayoutParams, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_folder_icon_normalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridFolderIconNormalizedBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the missing view. For example, if the
    // first four lookups succeed and folder_tab is absent, the message shows folder_tab's resource
    // name.
    int id;
    missingId: {
      id = R.id.folder_content;
      FolderPagedView folderContent = ViewBindings.findChildViewById(rootView, id);
      if (folderContent == null) {
        break missingId;
      }

      id = R.id.folder_footer;
      LinearLayout folderFooter = ViewBindings.findChildViewById(rootView, id);
      if (folderFooter == null) {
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
      LinearLayout folderTab = ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.grid_folder_page;
      GridFolderPage gridFolderPage = ViewBindings.findChildViewById(rootView, id);
      if (gridFolderPage == null) {
        break missingId;
      }

      // The root is cast to GridFolder, so a layout whose root has another type throws
      // ClassCastException here.
      return new GridFolderIconNormalizedBinding((GridFolder) rootView, folderContent, folderFooter,
          folderName, folderPageIndicator, folderTab, gridFolderPage);
    }
    // Reached only through a break. getResourceName formats the id as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
