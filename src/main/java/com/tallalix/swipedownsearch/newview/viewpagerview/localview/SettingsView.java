/*
 * Builds the settings rows of a search result card on top of CommonSearchItemView. Each Settings
 * item's suggestion title is shown with the first case-insensitive keyword match colored. The
 * row's click starts the suggestion's activity and then reports an event. Expanding the card is
 * reported through onExpandChanged, and setupHeader adds the settings label.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Settings;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.SettingsItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;

public class SettingsView extends CommonSearchItemView {

    public SettingsView(BaseSearchCardBinding binding) {
        super(binding);
    }

    public SettingsView(BaseNewCardBinding binding) {
        super(binding);
    }

    /**
     * This override does not call the base method, and it reports only when the card expands,
     * never on collapse.
     */
    @Override
    public void onExpandChanged(boolean expanded) {
        if (expanded) {
            EventConstantStaticV2.clickEventReport("setting_expand_click");
        }
    }

    @Override
    public View createItemView(int index) {
        SettingsItemViewBinding itemBinding = SettingsItemViewBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container, false);
        Settings settings = (Settings) items.get(index);
        TN_Suggestion tn_suggestion = settings.getTn_suggestion();
        // With a null suggestion the row keeps its layout defaults and gets no click, so it is
        // shown but does nothing when tapped.
        if (tn_suggestion != null) {
            String title = tn_suggestion.getShowTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // For example, title "Display brightness" with keyword "BRIGHT" matches at index 8
                // and colors 8 to 14. keyword must be non-null.
                int indexOfKeyword = title.toLowerCase().indexOf(keyword.toLowerCase());
                if (indexOfKeyword != -1) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            context.getResources().getColor(R.color.search_keyword_text_color));
                    spannableString.setSpan(colorSpan, indexOfKeyword, indexOfKeyword + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                itemBinding.text.setText(spannableString);
            }
            bindClick(itemBinding.getRoot(), tn_suggestion);
        }

        return itemBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.localsettings));
    }

    public final void bindClick(View itemView, final TN_Suggestion tn_suggestion) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch runs before the report, so if it throws, the event is not sent.
                tn_suggestion.startActivityForSearch(context);
                EventConstantStaticV2.clickEventReport("swipe_down_setting_item_click");
            }
        });
    }

}
