/*
 * Groups sticker touch listeners with supplier lambdas that default to an empty map, false, or a
 * fixed string resource.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal data class StickerEngineListener(
        val stickerClickListener: StickerTouchListener? = null,
        val clickListeners: () -> Map<Int, StickerTouchListener> = { emptyMap() },
        val useInviteFriendsIcon: () -> Boolean = { false },
        val isFromQA: () -> Boolean = { false },
        val addYoursStickerButtonTextId: () -> Int = { R.string.jfe },
        val useCapsuleStyle: Boolean = false
)
