/*
 * Holds typed references to the views of the activity_theme_detail layout, plus four bindable
 * variables: an activity, an event handler, a view model and a themes bean. Callers get an
 * instance from the static inflate or bind factories. These all end in the data binding library's
 * inflateInternal or bind call, keyed by this layout's resource id. Callers then assign variables
 * through the abstract setters. Each getter returns the field the setter wrote. What a setter does
 * beyond storing, such as marking the binding dirty and scheduling a rebind, is decided in
 * ActivityThemeDetailBindingImpl.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.view.TextProgressBar;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

public abstract class ActivityThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llThemeNoData;

  @NonNull
  public final RecyclerView rvSimilarTheme;

  @NonNull
  public final RecyclerView rvThemeNoDataPreview;

  @NonNull
  public final RecyclerView rvThemePreview;

  @NonNull
  public final TextView textMore;

  @NonNull
  public final Button themeDetailDownload;

  @NonNull
  public final RelativeLayout themeDetailDownloadRelative;

  @NonNull
  public final LinearLayout themeDetailLinear;

  @NonNull
  public final TextProgressBar themeDetailProgressbarId;

  @NonNull
  public final RelativeLayout themeDetailRelative;

  @NonNull
  public final ScrollView themeDetailScrollView;

  /**
   * This is a binding for the included toolbar layout, not a plain view. The toolbar's own views
   * and variables are reached through it. ActivityThemeDetailBindingImpl forwards invalidation,
   * pending-binding checks, lifecycle owner and binding passes to it.
   */
  @NonNull
  public final ThemeclubTopToolbarLayoutBinding themeDetailTopToolbar;

  @NonNull
  public final TextView tvThemeDetailAuthor;

  @NonNull
  public final TextView tvThemeDetailAuthorDetail;

  @NonNull
  public final TextView tvThemeDetailDownloadCount;

  @NonNull
  public final TextView tvThemeDetailFileSize;

  @NonNull
  public final TextView tvThemeNoDataFileSize;

  @NonNull
  public final TextView tvThemeNoDataTitle;

  /**
   * Holds null until setContext runs. ActivityThemeDetailBindingImpl passes it, possibly null, to
   * the download click handler.
   */
  @Bindable
  public Activity mContext;

  @Bindable
  public ThemeDetailEventHandler mThemeDetailEvent;

  /**
   * Kept for layout expressions. In ActivityThemeDetailBindingImpl its setter only stores the
   * value and triggers no rebind.
   */
  @Bindable
  public ThemeDetailViewModel mThemeDetailViewModel;

  @Bindable
  public ThemesBean mThemesBean;

  /**
   * Receives views already located in the inflated hierarchy, in this fixed parameter order, and
   * only stores them. _localFieldCount sizes the base class's table of observed local fields;
   * ActivityThemeDetailBindingImpl passes 1, for the toolbar binding.
   */
  public ActivityThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LinearLayout llThemeNoData, RecyclerView rvSimilarTheme,
      RecyclerView rvThemeNoDataPreview, RecyclerView rvThemePreview, TextView textMore,
      Button themeDetailDownload, RelativeLayout themeDetailDownloadRelative,
      LinearLayout themeDetailLinear, TextProgressBar themeDetailProgressbarId,
      RelativeLayout themeDetailRelative, ScrollView themeDetailScrollView,
      ThemeclubTopToolbarLayoutBinding themeDetailTopToolbar, TextView tvThemeDetailAuthor,
      TextView tvThemeDetailAuthorDetail, TextView tvThemeDetailDownloadCount,
      TextView tvThemeDetailFileSize, TextView tvThemeNoDataFileSize,
      TextView tvThemeNoDataTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.llThemeNoData = llThemeNoData;
    this.rvSimilarTheme = rvSimilarTheme;
    this.rvThemeNoDataPreview = rvThemeNoDataPreview;
    this.rvThemePreview = rvThemePreview;
    this.textMore = textMore;
    this.themeDetailDownload = themeDetailDownload;
    this.themeDetailDownloadRelative = themeDetailDownloadRelative;
    this.themeDetailLinear = themeDetailLinear;
    this.themeDetailProgressbarId = themeDetailProgressbarId;
    this.themeDetailRelative = themeDetailRelative;
    this.themeDetailScrollView = themeDetailScrollView;
    this.themeDetailTopToolbar = themeDetailTopToolbar;
    this.tvThemeDetailAuthor = tvThemeDetailAuthor;
    this.tvThemeDetailAuthorDetail = tvThemeDetailAuthorDetail;
    this.tvThemeDetailDownloadCount = tvThemeDetailDownloadCount;
    this.tvThemeDetailFileSize = tvThemeDetailFileSize;
    this.tvThemeNoDataFileSize = tvThemeNoDataFileSize;
    this.tvThemeNoDataTitle = tvThemeNoDataTitle;
  }

  /**
   * Abstract, so the subclass decides whether a new value marks the binding dirty, notifies
   * observers and requests a rebind.
   */
  public abstract void setContext(@Nullable Activity context);

  @Nullable
  public Activity getContext() {
    return mContext;
  }

  public abstract void setThemeDetailEvent(@Nullable ThemeDetailEventHandler ThemeDetailEvent);

  @Nullable
  public ThemeDetailEventHandler getThemeDetailEvent() {
    return mThemeDetailEvent;
  }

  public abstract void setThemeDetailViewModel(
      @Nullable ThemeDetailViewModel ThemeDetailViewModel);

  @Nullable
  public ThemeDetailViewModel getThemeDetailViewModel() {
    return mThemeDetailViewModel;
  }

  public abstract void setThemesBean(@Nullable ThemesBean themesBean);

  @Nullable
  public ThemesBean getThemesBean() {
    return mThemesBean;
  }

  /**
   * Uses the app-wide default binding component. root may be null, and attachToRoot has
   * LayoutInflater's meaning.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant. The three-argument overload ends here with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeDetailBinding>inflateInternal(inflater, R.layout.activity_theme_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a window or parent.
   */
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeDetailBinding>inflateInternal(inflater, R.layout.activity_theme_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, instead of creating a new one, using the default
   * component.
   */
  public static ActivityThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_theme_detail, since the lookup is
    // keyed by that layout id.
    return (ActivityThemeDetailBinding)bind(component, view, R.layout.activity_theme_detail);
  }
}
