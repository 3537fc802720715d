/*
 * Abstract confirm bar for deleting all history, inflated into itself and tied to a dialog. The
 * cancel button cancels that dialog, and the OK button calls ok(), which subclasses implement.
 */
package com.tallalix.swipedownsearch.newview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.swipedownsearch.databinding.DeleteallhistoryBottomviewBinding;

public abstract class DeleteAllHistoryBottomView extends ConstraintLayout {

    public DeleteallhistoryBottomviewBinding binding;
    public Dialog dialog;

    public DeleteAllHistoryBottomView(Context context, Dialog dialog) {
        super(context);
        // The layout is attached directly to this ConstraintLayout, making this view its root.
        binding = DeleteallhistoryBottomviewBinding.inflate(LayoutInflater.from(context), this, true);

        this.dialog = dialog;
        setupListeners();
    }

    public final void setupListeners() {
        // ok() decides everything, including whether to close the dialog; nothing here dismisses
        // it.
        binding.ok.setOnClickListener(view -> ok());

        binding.cancel.setOnClickListener(view -> dialog.cancel());
    }

    public abstract void ok();
}
