/*
 * Orders toolbar slot items by looking up each key in one of two position maps, picked by slot
 * type. Each instance builds the maps once from fixed lists: positions 0 to 9 for fixed keys and 0
 * to 25 for slide keys. Only nextIndex changes during compare, so an unlisted key's index depends
 * on how many unlisted lookups came before it.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService

/**
 * Compares toolbar items by their position in the fixed or slide order; a key that has no
 * position takes the next running index.
 */
class SlotIndexResolver : ToolbarTransitionResolver {
    /**
     * This is never reset, so the same unlisted key gets a new, larger index on each lookup, and
     * the first such lookup gets 0.
     */
    var nextIndex = 0
    /**
     * Maps each key to its list position, for example FIXED_SHOP_CART_KEY to 3, so editing the
     * list reorders items.
     */
    val fixedIndexes by lazy {
        listOf(
            ToolbarSlotKeys.FIXED_ADS_MESSAGE_BOOK_KEY,
            ToolbarSlotKeys.FIXED_ALBUM_KEY,
            ToolbarSlotKeys.FIXED_INBOX_MAIN_TAB_KEY,
            ToolbarSlotKeys.FIXED_SHOP_CART_KEY,
            ToolbarSlotKeys.FIXED_SEARCH_PROFILE_PAGE_KEY,
            ToolbarSlotKeys.FIXED_SEARCH_USER_COUNTDOWN_KEY,
            ToolbarSlotKeys.FIXED_SHOP_SHARE_KEY,
            ToolbarSlotKeys.FIXED_ADS_TOP_AD_RESTART_KEY,
            ToolbarSlotKeys.FIXED_PROFILE_INSPIRE_KEY,
            ToolbarSlotKeys.FIXED_ALBUM_ALL_CHANGE_KEY
        ).withIndex().associate { it.value to it.index }
    }
    val slideIndexes by lazy {
        listOf(
            ToolbarSlotKeys.SLIDE_SELL_ROLE_KEY,
            ToolbarSlotKeys.SLIDE_PERSONAL_PROFILE_KEY,
            ToolbarSlotKeys.SLIDE_ANCHOR_MONITOR_KEY,
            ToolbarSlotKeys.SLIDE_SEARCH_COIN_KEY,
            ToolbarSlotKeys.SLIDE_ADD_FRIEND_KEY,
            ToolbarSlotKeys.SLIDE_SHOP_CART_KEY,
            ToolbarSlotKeys.SLIDE_PROFILE_SETTING_KEY,
            ToolbarSlotKeys.SLIDE_LIVE_MONITOR_KEY,
            ToolbarSlotKeys.SLIDE_ALBUM_EDIT_KEY,
            ToolbarSlotKeys.SLIDE_LIVE_AD_SEARCH_KEY,
            ToolbarSlotKeys.SLIDE_LEFT_SIDE_CONTAINER_KEY,
            ToolbarSlotKeys.SLIDE_TOP_SEARCH_KEY,
            ToolbarSlotKeys.SLIDE_USER_COUNTDOWN_KEY,
            ToolbarSlotKeys.SLIDE_SHOP_TIPS_KEY,
            ToolbarSlotKeys.SLIDE_SHARE_KEY,
            ToolbarSlotKeys.SLIDE_SHOP_TOP20_BADGE_VIEW,
            ToolbarSlotKeys.SLIDE_TOB_INTERPRETER_KEY,
            ToolbarSlotKeys.SLIDE_ADS_MESSAGE_BOOK_KEY,
            ToolbarSlotKeys.SLIDE_INBOX_SEARCH_KEY,
            ToolbarSlotKeys.SLIDE_PRIVACY_PROTECT_KEY,
            ToolbarSlotKeys.SLIDE_ADD_FRIEND_SIGN_KEY,
            ToolbarSlotKeys.SLIDE_ADS_PENTAGRAM_LOTTERY_KEY,
            ToolbarSlotKeys.SLIDE_INBOX_NOTICE_KEY,
            ToolbarSlotKeys.SLIDE_INBOX_MAIL_BOX_KEY,
            ToolbarSlotKeys.SLIDE_MUSIC_DELETE_KEY,
            ToolbarSlotKeys.SLIDE_ALBUM_NUMBER_KEY
        ).withIndex().associate { it.value to it.index }
    }

    override fun compare(slotType: ToolbarSlotType, first: ToolbarSlotItem<*>, second: ToolbarSlotItem<*>): Int {
        // The when must cover every slot type, so a new slot type needs its own order here.
        val indexes = when (slotType) {
            ToolbarSlotType.FIXED -> fixedIndexes
            ToolbarSlotType.SLIDE -> slideIndexes
        }
        val firstIndex = indexes[first.key] ?: run {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            // Postfix increment: the block yields the count before one is added.
            nextIndex++
        }
        val secondIndex = indexes[second.key] ?: run {
            ServiceManager.get().getService(IToolsDebugGpService::class.java).isOpen()
            nextIndex++
        }
        // For example, FIXED_ALBUM_KEY (1) against FIXED_SHOP_CART_KEY (3) gives a negative
        // result, so the album item comes first.
        return firstIndex.compareTo(secondIndex)
    }
}
