/*
 * Binds app search results into list rows: each row shows the app name, highlighted with the
 * adapter's tag when one is set, a line with file size and download count, and an icon loaded with
 * Glide. onCreateViewHolder attaches an AppSearchItemBinding to every holder the base class
 * creates, and onBindViewHolder depends on that when it casts holder.viewBinding. Tapping the row
 * reports a click event and opens the app's market page. Tapping the action button starts a market
 * download for the same package.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.fragment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.MarketInfoBean.AppSearchBean;
import com.tallalix.swipedownsearch.databinding.AppSearchItemBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.CommonAdapter;
import com.tallalix.swipedownsearch.utils.SizeConverter;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppAdapter extends CommonAdapter<AppSearchBean> {

    public AppAdapter(@NonNull Context context, int layoutId, List<AppSearchBean> items) {
        super(context, layoutId, items);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // The cast only holds because onCreateViewHolder stored an AppSearchItemBinding on the
        // holder.
        AppSearchItemBinding binding = (AppSearchItemBinding) holder.viewBinding;
        final AppSearchBean appSearchBean = getItem(position);
        if (appSearchBean != null) {
            String title = appSearchBean.getAppName();
            if (!TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(tag)) {
                    SpannableStringBuilder spannableStringBuilder = Utils.getSpannableStr(title, tag);
                    binding.title.setText(spannableStringBuilder);
                } else {
                    binding.title.setText(title);
                }
            } else {
                // Clearing the text stops a recycled row from keeping an earlier item's title.
                binding.title.setText("");
            }

            // String.valueOf turns the size into text, which is then parsed back to a float. Only
            // a positive value goes through SizeConverter.B, so a zero or unparsable size is shown
            // as the raw text.
            String fileSize = String.valueOf(appSearchBean.getFileSize());
            long appDownCount = appSearchBean.getAppDownCount();
            if (!TextUtils.isEmpty(fileSize)) {
                float fLength = 0.0f;
                try {
                    fLength = Float.parseFloat(fileSize);
                } catch (Exception e) {
                    // not a number, the raw text is shown
                }

                if (fLength > 0) {
                    fileSize = SizeConverter.B.convert(fLength);
                }
            }

            // Above 1000, the count is first divided by 1000 as an integer and then by 10.0f. For
            // example, 25000 gives 25 and then 2.5, and 1999 gives 1 and then 0.1, each followed
            // by the _w string. A count of 1000 or less is shown as the plain number with the
            // other string.
            String downCount = appDownCount > 1000 ? ((appDownCount / 1000) / 10.0f) + context.getResources().getString(R.string.app_search_item_downcount_text_w) : appDownCount + context.getResources().getString(R.string.app_search_item_downcount_text);
            String intro = fileSize + " | " + downCount;
            binding.intro.setText(intro);

            String url = appSearchBean.getIconUrl();
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context).load(url).into(binding.icon);
            } else {
                // Clearing the image view stops a recycled row from showing the icon of the item
                // it held before.
                Glide.with(context).clear(binding.icon);
            }
        }

        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("package", appSearchBean.getPackageName());
                EventConstantStaticV2.clickEventReport("marker_click_app", params);
                Utils.startMarket(context, appSearchBean.getPackageName(), appSearchBean.getAppName());
            }
        });

        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startMarketDownload(context, appSearchBean.getPackageName(), appSearchBean.getAppName());
            }
        });
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.viewBinding = AppSearchItemBinding.bind(holder.itemView);
        return holder;
    }

}
