/*
 * Declares six enum constants in order, with no fields, constructors or methods.
 */
package com.ixvirex.unionvipfusionclientlib.ui

enum class TOAST {
    EMPTY_PHONE_NUMBER,
    INVALIDATE_PHONE_NUMBER,
    LOGIN_ERR,
    LOGIN_SUCCESS,
    LOGIN_PHONE_ERR,
    VERITY_CODE_ERR,
    ;
}
