/*
 * Builds the rows of the device-care result card on top of CommonSearchItemView. createItemView
 * highlights the keyword in each Secureguard item's title and picks an icon by matching the
 * suggestion's intent action against a fixed set of strings. bindClick reports a click event
 * chosen by that same action and then starts an implicit intent with it. setupHeader adds the card
 * label, and onUnfoldClick reports an event after the base unfold handling.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Secureguard;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.SecureguardItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class SecureguardView extends CommonSearchItemView {

    public SecureguardView(BaseSearchCardBinding binding) {
        super(binding);
    }

    public SecureguardView(BaseNewCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int index) {
        SecureguardItemViewBinding itemBinding = SecureguardItemViewBinding.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container,
                false);
        // The cast requires items to hold Secureguard objects at every index the base class
        // requests.
        final Secureguard secureguard = (Secureguard) items.get(index);

        // Unlike the other cards, there is no empty check. The title must be non-null, and the
        // highlight uses a fixed color literal instead of the keyword color resource.
        SpannableString spannableString = new SpannableString(secureguard.getTitle());
        int indexOfKeyword = secureguard.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
        if (indexOfKeyword != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0066ff"));
            spannableString.setSpan(colorSpan, indexOfKeyword, indexOfKeyword + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        itemBinding.title.setText(spannableString);

        // Used as the default icon for a null, empty or unmatched action, so only the listed
        // actions get a specific icon.
        Drawable drawable = context.getResources().getDrawable(R.drawable.img_one_click);
        // The suggestion is not null-checked here, even though bindClick guards against a null
        // one.
        String action = secureguard.getTn_suggestion().getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("android.intent.action.ONE_CLICK_OPTIMIZATION")) {
                drawable = context.getResources().getDrawable(R.drawable.img_one_click);
            } else if (action.equals("android.intent.action.CT_CLEAN_TASK")) {
                drawable = context.getResources().getDrawable(R.drawable.img_ct_clean);
            } else if (action.equals("android.intent.action.CT_VIRUS_TASK")) {
                drawable = context.getResources().getDrawable(R.drawable.img_ct_virus);
            } else if (action.equals("android.intent.action.suggestion_search_battery")) {
                drawable = context.getResources().getDrawable(R.drawable.img_ai_search_battery);
            } else if (action.equals("com.tallalix.secureguard.action.PRIVACY_PROTECTION")) {
                drawable = context.getResources().getDrawable(R.drawable.img_privacy);
            } else if (action.equals("android.intent.action.APP_MANAGER")) {
                drawable = context.getResources().getDrawable(R.drawable.img_app_manager);
            } else if (action.equals("com.tallalix.clean.task.DEEPCLEAN_ACTION")) {
                drawable = context.getResources().getDrawable(R.drawable.img_deepclean);
            } else if (action.equals("com.tallalix.secureguard.action.WECHAT_CLEAN")) {
                drawable = context.getResources().getDrawable(R.drawable.img_wechat_clean);
            } else if (action.equals("com.tallalix.secureguard.action.QQ_CLEAN")) {
                drawable = context.getResources().getDrawable(R.drawable.img_qq_clean);
            } else if (action.equals("com.tallalix.clean.task.LOCK_SCREEN_CLEAR_ACTION")) {
                drawable = context.getResources().getDrawable(R.drawable.img_lock_screen_clean);
            } else if (action.equals("com.tallalix.secureguard.action.LOCK_SCREEN_DIALOG")) {
                drawable = context.getResources().getDrawable(R.drawable.img_lock_screen_manager);
            } else if (action.equals("com.android.settings.ACTION_START_NOTIFICATION_SET")) {
                drawable = context.getResources().getDrawable(R.drawable.img_app_lock);
            } else if (action.equals("com.tallalix.secureguard.action.WIFI_SCANNER_DETECT")) {
                drawable = context.getResources().getDrawable(R.drawable.img_wifi_scanner);
            } else if (action.equals("com.tallalix.secureguard.action.URL_SCANNER_DETECT")) {
                drawable = context.getResources().getDrawable(R.drawable.img_url_scanner);
            }
        }
        itemBinding.icon.setImageDrawable(drawable);

        bindClick(itemBinding.getRoot(), secureguard);

        return itemBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.secureguard));
    }

    public final void bindClick(View itemView, final Secureguard secureguard) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suggestion is read at click time from the item, not captured at bind time.
                TN_Suggestion tn_suggestion = secureguard.getTn_suggestion();
                if (tn_suggestion != null) {
                    String action = tn_suggestion.getAction();
                    if ("android.intent.action.ONE_CLICK_OPTIMIZATION".equals(action)) {
                        EventConstantStaticV2.clickEventReport("secureguard_one_click");
                    } else if ("android.intent.action.CT_CLEAN_TASK".equals(action)) {
                        EventConstantStaticV2.clickEventReport("secureguard_ct_clean_click");
                    } else if ("android.intent.action.CT_VIRUS_TASK".equals(action)) {
                        EventConstantStaticV2.clickEventReport("secureguard_ct_virus_click");
                    } else {
                        Map<String, String> keyValueMap = new HashMap<>();
                        keyValueMap.put("secureguard_other_value_key", secureguard.getTitle());
                        EventConstantStaticV2.clickEventReport("secureguard_other_click", keyValueMap);
                    }
                    LogUtil.d("SecureguardView", ">>>>tn_suggestion = " + tn_suggestion);
                    // An implicit intent built from the action alone, so whichever activity
                    // declares that action handles it.
                    Intent intent = new Intent(action);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.d("SecureguardView", ">>>>no activity for action = " + action);
                    }
                }
            }
        });
    }

    @Override
    public void onUnfoldClick() {
        // The base unfold handling runs before the report.
        super.onUnfoldClick();
        EventConstantStaticV2.clickEventReport("secureguard_expand_click");
    }
}
