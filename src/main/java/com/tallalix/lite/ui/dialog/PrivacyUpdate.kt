/*
 * Lets a type hand out its PrivacyUpdateInterface through a single getter.
 */
package com.tallalix.lite.ui.dialog

interface PrivacyUpdate{
    fun getPrivacyUpdateInterface() : PrivacyUpdateInterface
}
