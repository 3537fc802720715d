package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.dragndrop.AddItemDragLayer;
import com.android.launcher3.widget.AddItemWidgetsBottomSheet;

/**
 * Typed handles to the views of the add_item_confirmation_activity layout. Every field is set once
 * in the constructor and holds one view that was found during bind.
 */
public final class AddItemConfirmationActivityBinding implements ViewBinding {
  @NonNull
  private final AddItemDragLayer rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final AddItemWidgetsBottomSheet addItemBottomSheet;

  @NonNull
  public final LinearLayout addItemBottomSheetContent;

  @NonNull
  public final AddItemDragLayer addItemDragLayer;

  @NonNull
  public final TextView widgetAppName;

  @NonNull
  public final WidgetCellBinding widgetCell;

  @NonNull
  public final TextView widgetDragInstruction;

  @NonNull
  public final ScrollView widgetPreviewScrollView;

  private AddItemConfirmationActivityBinding(@NonNull AddItemDragLayer rootView,
      @NonNull LinearLayout actionsContainer, @NonNull AddItemWidgetsBottomSheet addItemBottomSheet,
      @NonNull LinearLayout addItemBottomSheetContent, @NonNull AddItemDragLayer addItemDragLayer,
      @NonNull TextView widgetAppName, @NonNull WidgetCellBinding widgetCell,
      @NonNull TextView widgetDragInstruction, @NonNull ScrollView widgetPreviewScrollView) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addItemBottomSheet = addItemBottomSheet;
    this.addItemBottomSheetContent = addItemBottomSheetContent;
    this.addItemDragLayer = addItemDragLayer;
    this.widgetAppName = widgetAppName;
    this.widgetCell = widgetCell;
    this.widgetDragInstruction = widgetDragInstruction;
    this.widgetPreviewScrollView = widgetPreviewScrollView;
  }

  @Override
  @NonNull
  public AddItemDragLayer getRoot() {
    return rootView;
  }

  @NonNull
  public static AddItemConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attachToRoot stays false,
    // so the addView below is the only attach.
    View root = inflater.inflate(R.layout.add_item_confirmation_activity, parent, false);
    // A caller passing true must also pass a parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemConfirmationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break reports the first required view that
    // is absent. Reordering the lookups changes which name the error shows.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.add_item_bottom_sheet;
      AddItemWidgetsBottomSheet addItemBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (addItemBottomSheet == null) {
        break missingId;
      }

      id = R.id.add_item_bottom_sheet_content;
      LinearLayout addItemBottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (addItemBottomSheetContent == null) {
        break missingId;
      }

      // The root itself is the drag layer, so this field and getRoot() are the same object. A root
      // of any other type throws ClassCastException here.
      AddItemDragLayer addItemDragLayer = (AddItemDragLayer) rootView;

      id = R.id.widget_appName;
      TextView widgetAppName = ViewBindings.findChildViewById(rootView, id);
      if (widgetAppName == null) {
        break missingId;
      }

      id = R.id.widget_cell;
      View widgetCell = ViewBindings.findChildViewById(rootView, id);
      if (widgetCell == null) {
        break missingId;
      }
      // The nested binding checks the cell's own children and throws its own exception before the
      // drag instruction is looked up.
      WidgetCellBinding binding_widgetCell = WidgetCellBinding.bind(widgetCell);

      id = R.id.widget_drag_instruction;
      TextView widgetDragInstruction = ViewBindings.findChildViewById(rootView, id);
      if (widgetDragInstruction == null) {
        break missingId;
      }

      id = R.id.widget_preview_scroll_view;
      ScrollView widgetPreviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewScrollView == null) {
        break missingId;
      }

      return new AddItemConfirmationActivityBinding((AddItemDragLayer) rootView, actionsContainer,
          addItemBottomSheet, addItemBottomSheetContent, addItemDragLayer, widgetAppName,
          binding_widgetCell, widgetDragInstruction, widgetPreviewScrollView);
    }
    // This line is reached only through a break, so id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
