/*
 * Exposes two stored preference values, the active time and the udid, to other apps as a
 * single-row cursor. query reads both through SharedPref delegates and ignores the uri,
 * projection, selection and sort order, while insert, update and delete store nothing.
 */
package com.tallalix.statistic.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.tallalix.statistic.service.SharedPref

class ShareContentProvider : ContentProvider() {

    private val authority = "com.ddu.provider.shareProvider"

    private val contentUri = Uri.parse("content://$authority/info")

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        var activeTime = ""
        var udid = ""
        // A failed read keeps whatever was read before it; the rest stays empty
        runCatching {
            val at by SharedPref(context!!, ACTIVE_TIME, "")
            activeTime = at
            val ei by SharedPref(context!!, UDID, "")
            udid = ei
        }

        // The capacity hint of 1 matches the one row that is always added, even when both values
        // are empty.
        val cursor = MatrixCursor(arrayOf(ACTIVE_TIME, UDID), 1)
        cursor.addRow(arrayOf(activeTime, udid))
        return cursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 1
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 1
    }

    /**
     * These names serve both as preference keys and as cursor column names, so renaming one
     * changes what is read and what callers must ask for.
     */
    companion object {
        val ACTIVE_TIME = "activeTime"

        val UDID = "udid"
    }
}
