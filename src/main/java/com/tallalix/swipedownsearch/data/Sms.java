package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;

/**
 * Holds one SMS search result: body, date, phone number, an icon, and the TN_Suggestion and
 * SmsItem it came from. Every field is null until its setter runs, so code that displays a result
 * must allow for any of them missing.
 */
public class Sms {
    private String body;
    /**
     * The date is kept as a String in whatever form the producer wrote, so sorting by it compares
     * text, not time.
     */
    private String date;
    private String phoneNumber;
    private Drawable icon;
    private TN_Suggestion tn_suggestion;
    /**
     * Kept next to the flattened body, date and number, so callers can still reach the full item
     * those fields were taken from.
     */
    private SmsItem smsItem;

    public SmsItem getSmsItem() {
        return smsItem;
    }

    public void setSmsItem(SmsItem smsItem) {
        this.smsItem = smsItem;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public TN_Suggestion getTn_suggestion() {
        return tn_suggestion;
    }

    public void setTn_suggestion(TN_Suggestion tn_suggestion) {
        this.tn_suggestion = tn_suggestion;
    }


}
