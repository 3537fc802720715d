/*
 * A preference row layout that toggles an anchored popup. The first call to showPopWin for the
 * hot-search key builds and shows a popup. A later call while that popup is showing only dismisses
 * it. Picking an item writes the clicked view's tag into the bound ListPreference as its new value
 * and closes the popup. The popup's right edge lines up with the row's right_image view, and its
 * top sits just below that view.
 */
package com.tallalix.swipedownsearch.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.SwipeHotSearchPopupWindow;
import com.tallalix.swipedownsearch.databinding.SwipeHotSearchPopupLayoutBinding;

public class MyDialogPreferenceItemView extends RelativeLayout {
    /**
     * Holds the popup most recently built and stays set after dismissal, so the isShowing check in
     * showPopWin chooses between closing it and building a fresh one.
     */
    public SwipeHotSearchPopupWindow popupWindow;

    public MyDialogPreferenceItemView(Context context) {
        super(context, null);
    }

    public static SwipeHotSearchPopupWindow getPopupWindow(MyDialogPreferenceItemView view) {
        return view.popupWindow;
    }

    public MyDialogPreferenceItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MyDialogPreferenceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Acts as a toggle: a call while the popup is up just closes it. A key other than the
     * hot-search one does nothing.
     */
    public void showPopWin(Context context, String key, Preference preference) {
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        if ("swipe_down_hot_search".equals(key)) {

            SwipeHotSearchPopupLayoutBinding popupBinding = SwipeHotSearchPopupLayoutBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);
            popupWindow = new SwipeHotSearchPopupWindow(context, popupBinding);
            popupWindow.setOnItemClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value is written and the popup closed only for a ListPreference; for any
                    // other preference type a click leaves the popup open.
                    if (preference instanceof ListPreference) {
                        ((ListPreference) preference).setValue((String) v.getTag());
                        getPopupWindow(MyDialogPreferenceItemView.this).dismiss();
                    }
                }
            });
            View root = popupBinding.getRoot();
            // Measured with unspecified specs before it is attached, so the popup's natural width
            // is known for placing it.
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = root.getMeasuredWidth();
            popupWindow.setOutsideTouchable(true);

            // Align the popup's right edge with the arrow image, just below it
            int[] location = new int[2];
            View rightImage = MyDialogPreferenceItemView.this.findViewById(R.id.right_image);
            rightImage.getLocationOnScreen(location);

            // Example: with the image at screen x 900 and 60 wide, and a popup 300 wide, x is 900
            // + 60 − 300 = 660, so both right edges sit at 960.
            popupWindow.showAtLocation(rightImage, Gravity.NO_GRAVITY, location[0] + rightImage.getWidth() - width, location[1] + rightImage.getHeight());
        }
    }

}
