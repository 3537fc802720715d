/*
 * Binds a layout whose root is a NotificationMainView to typed references for eight child views:
 * two FrameLayouts, four TextViews, one LinearLayout and a plain View. Both inflate overloads end
 * in bind. bind looks the children up one at a time in a fixed order and stops at the first one
 * that is absent. A returned binding therefore has every field non-null; otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.notification.NotificationMainView;

/**
 * 通知内容布局ViewBinding类
 */
public final class NotificationContentBinding implements ViewBinding {
  
  /**
   * 根布局 - 通知主视图容器
   */
  @NonNull
  private final NotificationMainView rootView;

  // === 布局组件视图字段 ===

  /**
   * 头部布局
   */
  @NonNull
  public final FrameLayout header;

  /**
   * 主视图容器
   */
  @NonNull
  public final FrameLayout mainView;

  /**
   * 通知数量文本
   */
  @NonNull
  public final TextView notificationCount;

  /**
   * 通知文本
   */
  @NonNull
  public final TextView notificationText;

  /**
   * 弹出项图标
   */
  @NonNull
  public final View popupItemIcon;

  /**
   * 文本
   */
  @NonNull
  public final TextView text;

  /**
   * 文本和背景布局
   */
  @NonNull
  public final LinearLayout textAndBackground;

  /**
   * 标题文本
   */
  @NonNull
  public final TextView title;

  /**
   * 构造方法
   */
  private NotificationContentBinding(@NonNull NotificationMainView rootView,
      @NonNull FrameLayout header, @NonNull FrameLayout mainView,
      @NonNull TextView notificationCount, @NonNull TextView notificationText,
      @NonNull View popupItemIcon, @NonNull TextView text,
      @NonNull LinearLayout textAndBackground, @NonNull TextView title) {
    // Only assigns fields. Each argument has already been null-checked by bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.header = header;
    this.mainView = mainView;
    this.notificationCount = notificationCount;
    this.notificationText = notificationText;
    this.popupItemIcon = popupItemIcon;
    this.text = text;
    this.textAndBackground = textAndBackground;
    this.title = title;
  }

  /**
   * 获取根视图
   */
  @Override
  @NonNull
  public NotificationMainView getRoot() {
    // Returns the root typed as NotificationMainView, so callers need no cast.
    return rootView;
  }

  /**
   * 从LayoutInflater创建ViewBinding实例
   */
  @NonNull
  public static NotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 从LayoutInflater创建ViewBinding实例
   * 支持指定parent ViewGroup和是否附加到parent
   */
  @NonNull
  public static NotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, which is
    // the view bind needs. A supplied parent only lends layout params.
    View root = inflater.inflate(R.layout.notification_content, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 从已存在的View绑定创建ViewBinding实例
   * 通过ViewBindings.findChildViewById获取所有子View引用
   */
  @NonNull
  public static NotificationContentBinding bind(@NonNull View rootView) {
    // 依次查找子视图，缺失时跳出并报告对应的ID
    int id;
    // Only the first missing ID is reported. If both text and title are absent, the break at text
    // ends the block, and title is never looked up.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_view;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.popup_item_icon;
      // Bound as a plain View, so any view type under popup_item_icon is accepted.
      View popupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupItemIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_and_background;
      LinearLayout textAndBackground = ViewBindings.findChildViewById(rootView, id);
      if (textAndBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Even after all eight children are found, this cast throws ClassCastException if the root
      // is not a NotificationMainView.
      return new NotificationContentBinding((NotificationMainView) rootView, header, mainView,
          notificationCount, notificationText, popupItemIcon, text, textAndBackground, title);
    }
    // getResourceName turns the int ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
