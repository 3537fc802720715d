/*
 * Inflates or wraps a folder layout whose root is a RightFolder, exposing its paged content,
 * footer, name editor, page indicator dots, a tab layout and a GridFolderPage. Both inflate
 * overloads end in bind, which looks the six children up by id in that order and throws on the
 * first absent one, so a returned binding always holds every child. The root is cast to
 * RightFolder only after all lookups succeed, and a child found under an expected id but of
 * another class fails with a ClassCastException.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.android.launcher3.R;
import com.android.launcher3.folder.FolderNameEditText;
import com.android.launcher3.pageindicators.PageIndicatorDots;
import com.tallalix.launcher.folder.GridFolderPage;
import com.tallalix.launcher.rightscreen.view.RightFolder;
import com.tallalix.launcher.rightscreen.view.RightFolderPagedView;

public final class UserFolderRightBinding implements ViewBinding {
  @NonNull
  private final RightFolder rootView;

  @NonNull
  public final RightFolderPagedView folderContent;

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

  private UserFolderRightBinding(@NonNull RightFolder rootView,
      @NonNull RightFolderPagedView folderContent, @NonNull LinearLayout folderFooter,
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
  public RightFolder getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFolderRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFolderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; the manual addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_folder_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFolderRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.folder_content;
      // Shares the folder_content id with the plain folder layout but casts to
      // RightFolderPagedView, so a view of the plain paged type under this id throws
      // ClassCastException.
      RightFolderPagedView folderContent = (RightFolderPagedView) ViewBindings.findChildViewById(rootView, id);
      if (folderContent == null) {
        break missingId;
      }

      id = R.id.folder_footer;
      LinearLayout folderFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderFooter == null) {
        break missingId;
      }

      id = R.id.folder_name;
      FolderNameEditText folderName = (FolderNameEditText) ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.folder_page_indicator;
      PageIndicatorDots folderPageIndicator = (PageIndicatorDots) ViewBindings.findChildViewById(rootView, id);
      if (folderPageIndicator == null) {
        break missingId;
      }

      id = R.id.folder_tab;
      LinearLayout folderTab = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (folderTab == null) {
        break missingId;
      }

      id = R.id.grid_folder_page;
      // Last lookup; any earlier null skips it entirely.
      GridFolderPage gridFolderPage = (GridFolderPage) ViewBindings.findChildViewById(rootView, id);
      if (gridFolderPage == null) {
        break missingId;
      }

      // All six children are non-null here, since every failed lookup jumps to the throw below.
      return new UserFolderRightBinding((RightFolder) rootView, folderContent, folderFooter,
          folderName, folderPageIndicator, folderTab, gridFolderPage);
    }
    // id holds the first failed lookup; if folder_tab is missing, grid_folder_page is never
    // searched and the message names folder_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
