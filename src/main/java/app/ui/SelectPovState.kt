/*
 * POV selection state: the current and original text, the item list, and the resort and
 * scroll-to-top flags.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo

data class SelectPovState(
    val povText: String = "",
    val originSelectPovText: String = "",
    val povList: List<PovItemInfo> = emptyList(),
    val isNeedResort: Boolean = false,
    val scrollToTop: Boolean = false)
