/*
 * Contact result card. Each row shows the contact's name with the first case-insensitive match of
 * the search keyword in green, the phone number, and the icon when there is one. The phone and sms
 * buttons open the dialer or an SMS composer for that number and report a click event. Expanding
 * the card reports a separate event.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.Contact;
import com.tallalix.swipedownsearch.databinding.BaseNewCardBinding;
import com.tallalix.swipedownsearch.databinding.BaseSearchCardBinding;
import com.tallalix.swipedownsearch.databinding.ContactItemViewBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;

public class ContactView extends CommonSearchItemView {


    public ContactView(BaseNewCardBinding binding) {
        super(binding);
    }

    public ContactView(BaseSearchCardBinding binding) {
        super(binding);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        // Reports only when the card expands, not when it collapses.
        if (expanded)
            EventConstantStaticV2.clickEventReport("contact_expand_click");
    }

    @Override
    public View createItemView(int position) {
        // Inflated against container with attachToRoot false, so layout params come from the
        // container but the caller adds the view.
        ContactItemViewBinding contactItemViewBinding = ContactItemViewBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),container,false);
        Contact contact = (Contact) items.get(position);
        SpannableString spannableString = new SpannableString(contact.getContactName());
        // keyword must be non-null here; it comes from setData(items, keyword). Example: name
        // "Anna Lee" with keyword "lee" gives index 5 and colours characters 5 to 7.
        int index = contact.getContactName().toLowerCase().indexOf(keyword.toLowerCase());
        if (index != -1) {
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#22C580")), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contactItemViewBinding.user.setText(spannableString);
        contactItemViewBinding.text.setText(contact.getPhoneNumber());
        // Without an icon the layout's default image stays.
        if(contact.getIcon() != null)
            contactItemViewBinding.icon.setImageDrawable(contact.getIcon());
        bindItemClick(contactItemViewBinding, contact);
        return contactItemViewBinding.getRoot();
    }

    @Override
    public void setupHeader() {
        super.setupHeader();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.localcontact));
    }


    public final void bindItemClick(ContactItemViewBinding itemViewBinding, Contact contact) {
        itemViewBinding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the dialer with the number and does not place the call.
                Intent phone = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + contact.getPhoneNumber()));
                context.startActivity(phone);
                EventConstantStaticV2.clickEventReport("contact_phone_item_click");
            }
        });

        itemViewBinding.sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The smsto: URI opens an SMS composer addressed to the number.
                Intent sms = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + contact.getPhoneNumber()));
                context.startActivity(sms);
                EventConstantStaticV2.clickEventReport("contact_sms_item_click");
            }
        });
    }
}
