/*
 * Builds the photo rows of a search result card on top of CommonSearchItemView, which supplies
 * context, container, items, keyword and the card binding. createItemView turns each Photos item's
 * suggestion into a row: it highlights the keyword in the title, shows a count, loads a thumbnail
 * and wires a click. setupHeader sets the gallery label after the base header setup.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Photos;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.PhotosItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;

public class PhotoView extends CommonSearchItemView {

    public PhotoView(BaseSearchCardBinding binding) {
        super(binding);
    }

    public PhotoView(BaseNewCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int index) {
        // The row is inflated against container with attachToRoot false, so it gets matching
        // layout params but is not added here.
        PhotosItemViewBinding itemBinding = PhotosItemViewBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container,
                false);
        Photos photos = (Photos) items.get(index);
        TN_Suggestion tn_suggestion = photos.getTn_suggestion();
        if (tn_suggestion != null) {
            String title = tn_suggestion.getShowTitle();
            if (!TextUtils.isEmpty(title)) {
                SpannableString spannableString = new SpannableString(title);
                // Only the first case-insensitive match is colored. For example, title "Beach
                // Trip" with keyword "trip" gives index 6 and a span from 6 to 10. keyword must be
                // non-null at this point.
                int indexOfKeyword = title.toLowerCase().indexOf(keyword.toLowerCase());
                if (indexOfKeyword != -1) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            context.getResources().getColor(R.color.search_keyword_text_color));
                    spannableString.setSpan(colorSpan, indexOfKeyword, indexOfKeyword + keyword.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemBinding.text.setText(spannableString);
            }
            // The suggestion's extra data is shown as the count text without any formatting.
            itemBinding.count.setText(tn_suggestion.getExtraData());
            bindClick(itemBinding.getRoot(), tn_suggestion);
        }
        // The preview URL is read outside the null check above, so a null suggestion surfaces here
        // as an exception that is logged, and the icon is left unset.
        try {
            Glide.with(context).asBitmap().load(tn_suggestion.getPreviewUrl()).centerCrop().into(itemBinding.icon);
        } catch (Exception ex) {
            LogUtil.e("PhotoView", "preview url :" + ex);
        }
        return itemBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.localgallery));
    }

    public final void bindClick(View itemView, final TN_Suggestion tn_suggestion) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported before the launch, so it is counted even if starting the
                // activity fails.
                EventConstantStaticV2.clickEventReport("photos_click");
                tn_suggestion.startActivityForSearch(context);
            }
        });
    }
}
