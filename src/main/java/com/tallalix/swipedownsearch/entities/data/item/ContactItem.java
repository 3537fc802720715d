/*
 * Holds one contact's id, display name, photo Uri, phone number and lookup key as public fields
 * with matching accessors. Nothing is validated or derived, so each field stays null or zero until
 * set.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.net.Uri;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

public class ContactItem extends BaseItem {
    public long contactId;
    public String name;
    /**
     * A Uri pointing at the picture rather than a loaded image, unlike the Drawable that AppItem
     * holds.
     */
    public Uri icon;
    public String phoneNumber;
    public String lookupKey;

    public long getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public Uri getIcon() {
        return icon;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(Uri icon) {
        this.icon = icon;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }
}
