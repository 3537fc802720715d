/*
 * Binds a layout rooted at a RightContentView to typed references for twelve child views. These
 * include two RightBigFolderLayout containers, a RightDragLayer, a NestedScrollView and a
 * RecyclerView. Both inflate overloads end in bind, which looks the twelve IDs up in a fixed order
 * and stops at the first one that is absent. In that case it throws a NullPointerException naming
 * that ID. A binding that is returned has every field non-null and holds only these final view
 * references.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.rightscreen.view.RightBigFolderLayout;
import com.tallalix.launcher.rightscreen.view.RightContentView;
import com.tallalix.launcher.rightscreen.view.RightDragLayer;

/**
 * OverlayRightContentLayout绑定类
 * 用于绑定overlay_right_content_layout布局中的视图组件
 *
 */
public final class OverlayRightContentLayoutBinding implements ViewBinding {
  
  /**
   * 根视图 - RightContentView类型的自定义布局
   */
  @NonNull
  private final RightContentView rootView;

  // === 布局组件视图引用 ===
  
  /**
   * 大容器
   */
  @NonNull
  public final LinearLayout bigContainer;

  /**
   * 底部根布局
   */
  @NonNull
  public final LinearLayout bottomRoot;

  /**
   * 第一个大文件夹容器 - RightBigFolderLayout实例
   */
  @NonNull
  public final RightBigFolderLayout container1;

  /**
   * 第二个大文件夹容器 - RightBigFolderLayout实例
   */
  @NonNull
  public final RightBigFolderLayout container2;

  /**
   * 拖拽层 - RightDragLayer实例
   */
  @NonNull
  public final RightDragLayer dragLayer;

  /**
   * 空状态视图
   */
  @NonNull
  public final TextView emptyView;

  /**
   * 精确搜索按钮
   */
  @NonNull
  public final ImageView exactSearch;

  /**
   * FrameLayout容器
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * 内容线性布局
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 嵌套滚动视图
   */
  @NonNull
  public final NestedScrollView nestscrollview;

  /**
   * 列表视图 - RecyclerView实例
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * 搜索布局
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * 构造方法 - 私有构造函数，由bind调用
   * @param rootView 根视图
   * @param bigContainer 大容器
   * @param bottomRoot 底部根布局
   * @param container1 第一个文件夹容器
   * @param container2 第二个文件夹容器
   * @param dragLayer 拖拽层
   * @param emptyView 空状态视图
   * @param exactSearch 精确搜索按钮
   * @param flContainer FrameLayout容器
   * @param llContent 内容容器
   * @param nestscrollview 嵌套滚动视图
   * @param rvList 列表视图
   * @param searchLayout 搜索布局
   */
  private OverlayRightContentLayoutBinding(@NonNull RightContentView rootView,
      @NonNull LinearLayout bigContainer, @NonNull LinearLayout bottomRoot,
      @NonNull RightBigFolderLayout container1, @NonNull RightBigFolderLayout container2,
      @NonNull RightDragLayer dragLayer, @NonNull TextView emptyView,
      @NonNull ImageView exactSearch, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView nestscrollview,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout searchLayout) {
    // Only assigns fields; the non-null guarantee for each argument comes from the checks in bind.
    this.rootView = rootView;
    this.bigContainer = bigContainer;
    this.bottomRoot = bottomRoot;
    // container1 and container2 have the same type but come from distinct IDs. Swapping them in
    // bind's constructor call would compile and silently swap the fields.
    this.container1 = container1;
    this.container2 = container2;
    this.dragLayer = dragLayer;
    this.emptyView = emptyView;
    this.exactSearch = exactSearch;
    this.flContainer = flContainer;
    this.llContent = llContent;
    this.nestscrollview = nestscrollview;
    this.rvList = rvList;
    this.searchLayout = searchLayout;
  }

  /**
   * 获取根视图
   * @return RightContentView实例
   */
  @Override
  @NonNull
  public RightContentView getRoot() {
    // Returns the root typed as RightContentView, the type bind cast it to.
    return rootView;
  }

  /**
   * 通过LayoutInflater创建新的绑定实例
   * @param inflater 布局加载器
   * @return 新的绑定实例
   */
  @NonNull
  public static OverlayRightContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * 通过LayoutInflater创建新的绑定实例（支持父容器）
   * @param inflater 布局加载器
   * @param parent 父视图容器
   * @param attachToParent 是否附加到父容器
   * @return 新的绑定实例
   */
  @NonNull
  public static OverlayRightContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the RightContentView, not the parent.
    View root = inflater.inflate(R.layout.overlay_right_content_layout, parent, false);
    if (attachToParent) {
      // Attaching happens after inflating and before binding. With attachToParent true and a null
      // parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 通过已存在的根视图创建绑定实例
   * 通过ViewBindings.findChildViewById查找所有子视图并绑定
   * @param rootView 根视图
   * @return 新的绑定实例
   * @throws NullPointerException 当某个必要的视图ID找不到时抛出
   */
  @NonNull
  public static OverlayRightContentLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives the break and can be
    // used to build the error message.
    int id;
    // Each break jumps past the return to the error path. For example, if big_container through
    // fl_container are found but ll_content is not, id equals R.id.ll_content there, and
    // nestscrollview, rv_list and search_layout are never searched.
    missingId: {
      // 查找并绑定大容器视图
      id = R.id.big_container;
      LinearLayout bigContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigContainer == null) {
        break missingId;
      }

      // 查找并绑定底部根布局
      id = R.id.bottom_root;
      LinearLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      // 查找并绑定第一个文件夹容器
      id = R.id.container1;
      // Assigning to a RightBigFolderLayout variable throws ClassCastException if another view
      // type carries this ID, rather than breaking out.
      RightBigFolderLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // 查找并绑定第二个文件夹容器
      id = R.id.container2;
      RightBigFolderLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      // 查找并绑定拖拽层
      id = R.id.drag_layer;
      RightDragLayer dragLayer = ViewBindings.findChildViewById(rootView, id);
      if (dragLayer == null) {
        break missingId;
      }

      // 查找并绑定空状态视图
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // 查找并绑定精确搜索按钮
      id = R.id.exact_search;
      ImageView exactSearch = ViewBindings.findChildViewById(rootView, id);
      if (exactSearch == null) {
        break missingId;
      }

      // 查找并绑定FrameLayout容器
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // 查找并绑定内容容器
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // 查找并绑定嵌套滚动视图
      id = R.id.nestscrollview;
      NestedScrollView nestscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestscrollview == null) {
        break missingId;
      }

      // 查找并绑定列表视图
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // 查找并绑定搜索布局
      id = R.id.search_layout;
      // search_layout is the last lookup. Only after it succeeds is the root cast to
      // RightContentView, which throws ClassCastException if the root has another type.
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // 所有视图绑定成功，创建并返回绑定实例
      return new OverlayRightContentLayoutBinding((RightContentView) rootView, bigContainer,
          bottomRoot, container1, container2, dragLayer, emptyView, exactSearch, flContainer,
          llContent, nestscrollview, rvList, searchLayout);
    }
    // 如果某个必要的视图ID找不到，抛出异常
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, in the form package:id/entry,
    // identifying which lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
