package app.ui

import android.text.TextUtils

internal object SafeStrings : StringSanitizer {

    /**
     * Returns the string itself if non-null and not the literal "null";
     * otherwise returns an empty string.
     */
    @JvmStatic
    fun nullToEmpty(str: String?): String {
        // Only the exact text "null" maps to empty; "Null" or " null" pass through unchanged.
        return if (!TextUtils.isEmpty(str) && "null" != str) {
            str!!
        } else {
            ""
        }
    }
}
