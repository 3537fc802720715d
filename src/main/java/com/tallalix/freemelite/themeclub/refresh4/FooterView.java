/*
 * Footer for a paged list that switches between three states: loading, load failed and all loaded.
 * Its layout is inflated into the view itself at construction. The child views are looked up once
 * inflation of the enclosing XML finishes. Each state method then shows one child and hides the
 * other two, and the loading state also starts the spinning circle.
 */
package com.tallalix.freemelite.themeclub.refresh4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

public class FooterView extends FrameLayout {
    public static final String TAG = "FooterView";
    public View inflatedView;

    public LinearLayout loadMoreContainer;
    public RefreshView circleView;
    public TextView loadFailView;
    public TextView loadFinishView;

    public FooterView(@NonNull Context context) {
        this(context, null);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * Because the layout is attached to this view, inflate returns this FrameLayout, so
     * inflatedView is the view itself.
     */
    public final void inflateView() {
        inflatedView = LayoutInflater.from(getContext()).
                inflate(R.layout.theme_load_more_footer_view, this, true);
    }

    public TextView getLoadFailedView() {
        return loadFailView;
    }

    /**
     * The state methods dereference these four fields, so they may only be called after this has
     * run.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        circleView = inflatedView.findViewById(R.id.load_more_circle_view);
        loadMoreContainer = inflatedView.findViewById(R.id.load_more_container);
        loadFailView = inflatedView.findViewById(R.id.load_fail_view);
        loadFinishView = inflatedView.findViewById(R.id.load_finish_view);
    }

    public void loadFail() {
        // INVISIBLE keeps a hidden child's space, so the footer height stays the same across
        // states.
        loadMoreContainer.setVisibility(INVISIBLE);
        loadFinishView.setVisibility(INVISIBLE);
        loadFailView.setVisibility(VISIBLE);
    }


    public void loadFinsh() {
        loadMoreContainer.setVisibility(INVISIBLE);
        loadFailView.setVisibility(INVISIBLE);
        loadFinishView.setVisibility(VISIBLE);
    }

    public void loadMore() {
        loadMoreContainer.setVisibility(VISIBLE);
        loadFailView.setVisibility(INVISIBLE);
        loadFinishView.setVisibility(INVISIBLE);
        circleView.startRefresh();
    }
}
