/*
 * Wraps android.util.Base64 in three encode/decode pairs: default flags, URL-safe without line
 * wrapping, and URL-safe without wrapping or padding.
 */
package com.tallalix.lite.encrypt

import android.util.Base64

internal object Base64Utils {
  /**
   * DEFAULT uses '+' and '/', pads with '=' and breaks long output into lines, so the result can
   * contain newlines.
   */
  fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.DEFAULT)

  fun encodeUrlSafe(data: ByteArray): String = Base64.encodeToString(
      data,
      Base64.URL_SAFE or Base64.NO_WRAP
  )

  fun encodeUrlSafeNoPadding(data: ByteArray): String = Base64.encodeToString(
      data,
      Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
  )

  fun decode(encodedData: String): ByteArray = Base64.decode(encodedData, Base64.DEFAULT)

  fun decodeUrlSafe(encodedData: String): ByteArray = Base64.decode(
      encodedData,
      Base64.URL_SAFE or Base64.NO_WRAP
  )

  fun decodeUrlSafeNoPadding(encodedData: String): ByteArray = Base64.decode(
      encodedData,
      Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
  )
}
