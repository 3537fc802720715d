/*
 * Mutable contact record whose fields all default to null; the Bitmap icon is @Transient, so Java
 * serialization skips it and a deserialized copy has icon null.
 */
package com.tallalix.launcher.lock.entry

import android.graphics.Bitmap
import java.io.Serializable

data class ContactEntry(
    var contactName: String? = null,
    @Transient var icon: Bitmap? = null,
    var phoneNumber: String? = null,
    var contactid: Long? = null
) : Serializable {
    /**
     * Replaces the generated toString and leaves out icon; equals and hashCode still compare it.
     */
    override fun toString(): String {
        return  "contactName:$contactName,phoneNumber:$phoneNumber,contactid:$contactid"
    }
}
