/*
 * FrameLayout that calls an optional CloseInput callback on every touch event it dispatches, then
 * dispatches the event as usual. ContentFragment uses this to close the input method on any touch.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentView extends FrameLayout {

    /**
     * Null means touches are dispatched with no callback.
     */
    public CloseInput closeInput;

    public ContentView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Fires for each event, including moves and ups, before children see it. The dispatch
        // result is unchanged, so children still get the touch.
        if (closeInput != null) {
            closeInput.callback();
        }
        return super.dispatchTouchEvent(ev);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCloseInput(CloseInput closeInput) {
        this.closeInput = closeInput;
    }

    public interface CloseInput {
        void callback();
    }
}
