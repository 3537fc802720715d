/*
 * Lists the integer check modes that an APK check can carry.
 */
package com.tallalix.healthcontrol.external.mode.remote

enum class ApkCheckMode(val mode: Int) {

    ONLY_CHECK_SHA1(1),

    ONLY_CHECK_MD5(2),

    //Token
    ONLY_CHECK_TOKEN(3),

    //CHECK_ALL 1+2+3
    CHECK_ALL(4),

    //CHECK_SHA_AND_MD 1+2
    CHECK_SHA_AND_MD(5);

    companion object {
        /**
         * Any integer not matched here, and 4 itself, maps to CHECK_ALL; 0 and 9 both give
         * CHECK_ALL.
         */
        fun fromMode(mode: Int) = when (mode) {
            ONLY_CHECK_SHA1.mode -> ONLY_CHECK_SHA1
            ONLY_CHECK_MD5.mode -> ONLY_CHECK_MD5
            ONLY_CHECK_TOKEN.mode -> ONLY_CHECK_TOKEN
            CHECK_SHA_AND_MD.mode -> CHECK_SHA_AND_MD
            else -> CHECK_ALL
        }
    }
}
