/*
 * Pairs a title with an enable flag; the companion builds two enabled modes from string resources
 * and lists them in that order.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class SubGiftMode(val title: String = "", val enable: Boolean = true) {
    companion object {
        val firstMode = SubGiftMode(title = getResString(R.string.ki1), enable = true)
        val secondMode = SubGiftMode(title = getResString(R.string.ki2), enable = true)
        val allModes:List<SubGiftMode> = listOf(firstMode,secondMode)
    }
}
