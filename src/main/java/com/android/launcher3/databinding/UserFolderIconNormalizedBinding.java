/*
 * Inflates or wraps a folder layout whose root is a Folder and exposes four children: the paged
 * content, footer, name editor and page indicator dots. Both inflate overloads funnel into bind,
 * which searches for the children by id in that order and throws on the first absent one, so a
 * returned binding never holds a null child view. The root is cast to Folder only after all four
 * lookups succeed.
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
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderNameEditText;
import com.android.launcher3.folder.FolderPagedView;
import com.android.launcher3.pageindicators.PageIndicatorDots;

public final class UserFolderIconNormalizedBinding implements ViewBinding {
  /**
   * Root view; it is cast in bind, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final Folder rootView;

  @NonNull
  public final FolderPagedView folderContent;

  @NonNull
  public final LinearLayout folderFooter;

  @NonNull
  public final FolderNameEditText folderName;

  @NonNull
  public final PageIndicatorDots folderPageIndicator;

  private UserFolderIconNormalizedBinding(@NonNull Folder rootView,
      @NonNull FolderPagedView folderContent, @NonNull LinearLayout folderFooter,
      @NonNull FolderNameEditText folderName, @NonNull PageIndicatorDots folderPageIndicator) {
    this.rootView = rootView;
    this.folderContent = folderContent;
    this.folderFooter = folderFooter;
    this.folderName = folderName;
    this.folderPageIndicator = folderPageIndicator;
  }

  @Override
  @NonNull
  public Folder getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFolderIconNormalizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFolderIconNormalizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the view is added by
    // hand below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_folder_icon_normalized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFolderIconNormalizedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.folder_content;
      // Lookups search beneath rootView; a match whose class differs from the cast target throws
      // ClassCastException rather than breaking out.
      FolderPagedView folderContent = (FolderPagedView) ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all four children were found.
      return new UserFolderIconNormalizedBinding((Folder) rootView, folderContent, folderFooter,
          folderName, folderPageIndicator);
    }
    // id names the first failed lookup; if folder_name is absent, folder_page_indicator is never
    // searched and the message names folder_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
