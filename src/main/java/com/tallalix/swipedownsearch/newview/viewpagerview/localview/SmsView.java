/*
 * Turns each Sms item into a row view for the shared card base, titles the card, and sends taps
 * either to a system suggestion or to the messaging app. Rows are built by position in
 * createItemView, and every built row gets its click through bindItemClick, which also reports the
 * click.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Sms;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.SmsItemViewBinding;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;

/**
 * Card for SMS matches. Each row shows the sender, the message with the keyword highlighted and
 * the date; a tap opens the conversation. A message without text makes no row (null), so
 * setData filters it out.
 */
public class SmsView extends CommonSearchItemView {

    public SmsView(BaseNewCardBinding binding) {
        super(binding);
    }

    public SmsView(BaseSearchCardBinding binding) {
        super(binding);
    }

    @Override
    public View createItemView(int position) {
        Sms sms = (Sms) items.get(position);
        // A null item or an empty body gives no view; this is checked before inflating, so no
        // layout is built for a row that will be dropped.
        if (sms == null || TextUtils.isEmpty(sms.getBody())) {
            return null;
        }
        SmsItemViewBinding smsItemViewBinding = SmsItemViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container, false);
        SpannableString spannableString = new SpannableString(sms.getBody());
        if (!TextUtils.isEmpty(keyword)) {
            // Lower-casing both sides makes the match case-insensitive, and only the first hit is
            // coloured: body "Your code is 42" with keyword "CODE" finds index 5 and colours
            // characters 5 to 9.
            int index = sms.getBody().toLowerCase().indexOf(keyword.toLowerCase());
            if (index != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C580")), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        smsItemViewBinding.text.setText(spannableString);
        smsItemViewBinding.user.setText(sms.getPhoneNumber());
        smsItemViewBinding.date.setText(sms.getDate());
        // With no icon the row keeps whatever image its layout sets.
        if (sms.getIcon() != null) {
            smsItemViewBinding.icon.setImageDrawable(sms.getIcon());
        }
        bindItemClick(smsItemViewBinding.getRoot(), sms);
        return smsItemViewBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        // Runs the base header setup first, then sets the card title to the SMS string.
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.sms_title));
    }

    /**
     * A system search suggestion opens through its own action and data; a message read from the
     * SMS provider opens the messaging app on its sender.
     */
    public final void bindItemClick(View itemView, Sms sms) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TN_Suggestion suggestion = sms.getTn_suggestion();
                if (suggestion != null) {
                    suggestion.startActivityForSearch(context);
                } else {
                    // The smsto: URI with ACTION_SENDTO opens a compose screen addressed to the
                    // sender's number; NEW_TASK lets it start from a context that is not an
                    // Activity.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sms.getPhoneNumber()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Reported after either branch, so both kinds of row count as the same click
                // event.
                EventConstantStaticV2.clickEventReport("sms_item_click");
            }
        });
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Only expanding is reported; collapsing sends nothing.
        if (expanded)
            EventConstantStaticV2.clickEventReport("sms_expand_click");
    }
}
