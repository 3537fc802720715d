/*
 * Holds one contact result: a name, a phone number, a phone id and an optional icon Drawable.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

public class Contact {
    private String contactName;
    private String phoneNumber;
    private Drawable icon;
    /**
     * Stored apart from phoneNumber, so a contact keeps its id even when the number text changes.
     */
    private String phoneid;

    /**
     * Leaves every field null, so the object is filled entirely through setters.
     */
    public Contact() {
    }

    /**
     * Sets icon to null on purpose, so a contact built from text alone has no icon until setIcon
     * is called.
     */
    public Contact(String contactName, String phoneNumber, String phoneid) {
        this.contactName = contactName;
        this.phoneNumber = phoneNumber;
        this.phoneid = phoneid;
        icon = null;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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

    public String getPhoneid() {
        return phoneid;
    }

    public void setPhoneid(String phoneid) {
        this.phoneid = phoneid;
    }
}
