/*
 * Holds one SMS message: person, address, body, date, creator, sent date, thread id and a photo
 * Uri, with accessors and a toString covering each of these.
 */
package com.tallalix.swipedownsearch.entities.data.item;

import android.net.Uri;

import com.tallalix.swipedownsearch.entities.data.BaseItem;

public class SmsItem extends BaseItem {
    public String person;
    public String address;
    public String body;
    /**
     * date and dateSent are kept as plain strings, with no parsing or format check.
     */
    public String date;
    public String creator;
    public String dateSent;
    public String threadId;
    public Uri photo;

    /**
     * Each String field starts out holding a fixed name rather than null, for example dateSent
     * holds date_sent and threadId holds thread_id. An item that is never filled in therefore
     * shows those names as its values. photo alone stays null.
     */
    public SmsItem() {
        person = "person";
        address = "address";
        body = "body";
        date = "date";
        creator = "creator";
        dateSent = "date_sent";
        threadId = "thread_id";
    }

    public String getPerson() {
        return person;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public String getDate() {
        return date;
    }

    public String getCreator() {
        return creator;
    }

    public String getDate_sent() {
        return dateSent;
    }

    public String getThread_id() {
        return threadId;
    }

    public Uri getPhoto() {
        return photo;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDate_sent(String dateSent) {
        this.dateSent = dateSent;
    }

    public void setThread_id(String threadId) {
        this.threadId = threadId;
    }

    public void setPhoto(Uri photo) {
        this.photo = photo;
    }

    /**
     * Includes the message body in full, so that text appears wherever this string is logged.
     */
    @Override
    public String toString() {
        return "SmsItem{" +
                "person='" + person + '\'' +
                ", address='" + address + '\'' +
                ", body='" + body + '\'' +
                ", date='" + date + '\'' +
                ", creator='" + creator + '\'' +
                ", date_sent='" + dateSent + '\'' +
                ", thread_id='" + threadId + '\'' +
                ", photo=" + photo +
                '}';
    }
}
