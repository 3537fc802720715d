/*
 * A two-button dialog with optional title and button texts. The setters only store strings and
 * return this for chaining. onCreate inflates the layout and copies those strings into the views
 * once. A click reports the choice through OnCloseListener.
 */
package com.tallalix.freemelite.themeclub.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tallalix.freemelite.themeclub.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public Context hostContext;
    public TextView titleView;
    public TextView contentView;
    public String content;
    public TextView submitView;
    public TextView cancelView;

    /**
     * May be null; the buttons still work, but no one is told which button was pressed.
     */
    public OnCloseListener closeListener;

    public String title;
    public String positiveText;
    public String negativeText;


    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommonDialog(Context context) {
        super(context);
        hostContext = context;
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        hostContext = context;
    }

    public CommonDialog(Context context, int theme, String content) {
        super(context, theme);
        this.hostContext = context;
        this.content = content;
    }

    public CommonDialog(Context context,int theme,String content,OnCloseListener listener){
        super(context, theme);
        this.hostContext = context;
        this.content = content;
        this.closeListener = listener;
    }

    /**
     * Requires the layout to be set first, so it runs only from onCreate, after setContentView.
     * Title and button texts replace the layout defaults only when non-empty. Values set after the
     * dialog is first created never reach the views.
     */
    public final void initViews(){
        contentView = findViewById(R.id.content);
        titleView = findViewById(R.id.title);
        submitView = findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        contentView.setText(content);
        if (!TextUtils.isEmpty(positiveText)){
            submitView.setText(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)){
            cancelView.setText(negativeText);
        }
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }

    }

    /**
     * Cancel reports false and then dismisses. Submit reports true but does not dismiss, so the
     * listener must close the dialog it receives when that is wanted.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel){
            if (closeListener != null){
                closeListener.onClick(this,false);
            }
            dismiss();
        }else if (id == R.id.submit){
            if (closeListener != null){
                closeListener.onClick(this,true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme_club_dialog_commom);
        // Touches outside the dialog do not close it. Closing goes through the buttons, or through
        // the back key unless cancelable is turned off.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument selects
     * this method, which only stores the text for initViews.
     */
    public CommonDialog setTitle(String text){
        this.title = text;
        return this;
    }

    public CommonDialog setPositiveButton(String text){
        this.positiveText = text;
        return this;
    }

    public CommonDialog setNegativeButton(String text){
        this.negativeText = text;
        return this;
    }
}
