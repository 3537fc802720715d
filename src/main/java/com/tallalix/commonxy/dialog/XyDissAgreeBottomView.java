/*
 * Confirmation view for rejecting the terms, inflated into itself with OK and Cancel buttons wired
 * to the abstract agree and cancel. A non-empty tip text replaces the layout's message. dismiss
 * closes the dialog through superCancel, because CommonDialog.cancel calls dismiss and calling
 * cancel here would recurse.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tallalix.commonxy.R;

public abstract class XyDissAgreeBottomView extends BottomView {

    public View contentView;

    public XyDissAgreeBottomView(Context context) {
      // With an empty tip text the layout's own message stays.
      this(context, "");
    }
    public XyDissAgreeBottomView(Context context, String tipText) {
        super(context);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.xy_dissagree_bottomview, this, true);
        if (!TextUtils.isEmpty(tipText)) {
            ((TextView)contentView.findViewById(R.id.content)).setText(tipText);
        }
        bindClickListeners();
    }

    public abstract void agree();
    public abstract void cancel();

    @Override
    public void dismiss() {
        getBottomDialog().superCancel();
    }

    public final void bindClickListeners() {
        contentView.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                agree();
            }
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               cancel();
            }
        });
    }
}
