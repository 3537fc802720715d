/*
 * Looks up contact data for phone numbers through the contacts provider and builds a short list of
 * recent callers from the call log. getRecentPhone walks the call log, and for each new number it
 * calls getContactName and then getContactPhoto, so one call-log row can cost two more provider
 * queries. Without the contacts and call-log read permissions, these provider queries throw a
 * security exception.
 */
package com.tallalix.launcher.lock.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.TextUtils

import com.tallalix.launcher.lock.entry.ContactEntry

class ContactUtils {

    /**
     * Returns the display name of the first contact that matches the number through the
     * phone-lookup filter, or null when the cursor is null or has no rows.
     */
    fun getContactName(context: Context, phoneNumber: String?): String? {
        val cr: ContentResolver = context.contentResolver
        val uri: Uri =
            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        var cursor: Cursor? = cr.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
        var contactName: String? = null
        if (cursor?.moveToFirst() == true) {
            contactName = cursor.getString(0)
        }
        cursor?.close()
        return contactName
    }

    /**
     * Resolves the number to a contact ID, turns that ID into a lookup URI and decodes the
     * contact's photo stream; returns null when no contact matches or the contact has no photo.
     */
    fun getContactPhoto(context: Context, phoneNumber: String?): Bitmap? {
        val cr: ContentResolver = context.contentResolver
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
        var cursor: Cursor? = cr.query(
            uri, arrayOf(
                ContactsContract.Contacts._ID
            ), null, null, null
        )
        var bitmap: Bitmap? = null
        if (cursor?.moveToFirst() == true) {
            //获取联系人ID
            val idIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            if (idIndex >= 0) {
                val contactId = cursor.getLong(idIndex)
                val contactUri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
                val input = ContactsContract.Contacts.openContactPhotoInputStream(
                    context.contentResolver, ContactsContract.Contacts.lookupContact(context.contentResolver, contactUri)
                )
                // The stream is null when the contact has no photo, so the bitmap stays null.
                if (input != null) {
                    bitmap = BitmapFactory.decodeStream(input)
                    input.close()
                }
            }
        }
        cursor?.close()
        return bitmap
    }

    /**
     * Collects recent callers from the call log, newest first under the default sort order, and
     * keeps only numbers that resolve to a contact name.
     */
    fun getRecentPhone(context: Context): List<ContactEntry> {
        val projection =
            arrayOf(CallLog.Calls._ID, CallLog.Calls.NUMBER)
        val cursor: Cursor? = context.contentResolver.query(
            CallLog.Calls.CONTENT_URI,
            projection, null, null, CallLog.Calls.DEFAULT_SORT_ORDER
        )
        val list: MutableList<ContactEntry> = ArrayList()
        val numSet = HashSet<String>()
        cursor?.use {
            // On an empty log moveToFirst fails and count is 0, so the loop below never reads a
            // row.
            it.moveToFirst()
            // The size check runs before each row, so the loop stops once six entries are held:
            // with five entries it still runs, with six it ends.
            while (it.count != 0 && list.size <= 5) {
                val number: String = it.getString(1)
                // numSet skips later rows for a number already seen, so each number is looked up
                // at most once, even when that lookup found no name.
                if (!TextUtils.isEmpty(number) && !numSet.contains(number)) {
                    numSet.add(number)
                    val contact = ContactEntry()
                    contact.phoneNumber = number
                    val name = getContactName(context, number)
                    // Numbers with no matching contact are never added to the list.
                    if (!TextUtils.isEmpty(name)) {
                        contact.contactName = name
                        val bitmap = getContactPhoto(context, number)
                        if (bitmap != null) {
                            contact.icon = bitmap
                        } else {
                            contact.icon = null
                        }
                        list.add(contact)
                    }
                }
                // Ends the loop after the last row.
                if (!it.moveToNext()) break
            }
        }
        return list
    }
}
