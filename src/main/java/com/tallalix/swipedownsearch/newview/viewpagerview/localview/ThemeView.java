/*
 * Builds theme rows from TN_Suggestion items and applies the chosen theme through
 * SwipeSearchViewStatic. createItemView binds each row and wires two tap targets to applyTheme,
 * which reports the click for analytics, hands the theme's data and the nearest activity to the
 * host, then sends a click event.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.ThemeItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;
import com.tallalix.swipedownsearch.utils.Utils;

/**
 * Card for theme matches (suggestions whose data is the theme package). Each row shows the
 * preview thumbnail, name and size; its action applies the theme through the host.
 */
public class ThemeView extends CommonSearchItemView {

    public ThemeView(BaseNewCardBinding binding) {
        super(binding);
    }

    public ThemeView(BaseSearchCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int position) {
        ThemeItemViewBinding themeItemViewBinding = ThemeItemViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container, false);
        // Items are cast without a check, so every item in this card must be a non-null
        // TN_Suggestion.
        TN_Suggestion theme = (TN_Suggestion) items.get(position);
        themeItemViewBinding.name.setText(theme.getShowTitle());
        themeItemViewBinding.size.setText(theme.getFileSize());
        byte[] thumb = theme.getThumb();
        // A missing or empty thumbnail leaves the layout's own image; decodeByteArray returns null
        // for bytes it cannot decode, which clears the image.
        if (thumb != null && thumb.length > 0) {
            themeItemViewBinding.image.setImageBitmap(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
        }
        // The action button and the whole card do the same thing.
        themeItemViewBinding.action.setOnClickListener(v -> applyTheme(position, theme));
        themeItemViewBinding.cardView.setOnClickListener(v -> applyTheme(position, theme));
        return themeItemViewBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.theme_title));
    }

    public final void applyTheme(int position, TN_Suggestion theme) {
        onItemClickForAnalytics(position, theme.getData());
        // findActivity walks the context chain, so the host receives null when the card's context
        // wraps no Activity.
        SwipeSearchViewStatic.get().applyNewTheme(theme.getData(), Utils.findActivity(context));
        EventConstantStaticV2.clickEventReport("themeclub_item_click");
    }
}
