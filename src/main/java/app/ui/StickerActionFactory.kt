/*
 * Builds the long-press menu for sticker messages by parsing the message template and switching on
 * its "a:sticker_type" extra. Every branch starts with the common items, using a rename
 * permission, and adds save when favoriting is allowed. Static and animated stickers may also get
 * a store entry, and static aimoji stickers may get the Mix Studio entry. Streak and unknown types
 * get nothing more. saveAction is shared with ChatActionListFactory.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.tiktok.lite.R

object StickerActionFactory {

    fun buildStickerActions(
        message: Message,
        actions: MessageActionProvider
    ): List<ButtonItem<MessageActionType>> {
        // A null parse result yields an empty menu, without even the common items. A non-null
        // result of another type would throw ClassCastException from the cast.
        val stickerTemplate = TemplateParser.parseTemplate(message) as StickerTemplate?
            ?: return emptyList()
        // The type is matched as a string against each StickerType's type via toString. A missing
        // key gives null, which matches no case and lands in the else branch.
        val stickerType = stickerTemplate.baseRequestComponent.queryData.extras["a:sticker_type"]

        return when {
            // Static and animated stickers share one branch.
            stickerType == StickerType.STATIC.type.toString() ||
                stickerType == StickerType.ANIMATED.type.toString() -> {
                // Rename needs AIGC and a name that is not hidden, while save needs AIGC and a
                // name that is not locked. For example, an AIGC sticker with a locked but visible
                // name gets rename but no save.
                val canRename = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameHidden(
                    stickerTemplate
                )
                val canFav = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameLocked(
                    stickerTemplate
                )
                mutableListOf<ButtonItem<MessageActionType>>().apply {
                    addAll(actions.commonItems(message, canRename))
                    if (canFav) {
                        add(saveAction { v -> actions.onActionClick(message, v, MessageActionType.FAV_STICKER) })
                    }
                    // The store entry depends only on AIGC being enabled, not on either name flag.
                    if (stickerTemplate.isAigcEnabled()) {
                        add(
                            MenuItemFactory.createItem(
                                id = "Store",
                                type = MessageActionType.STICKER_STORE,
                                iconRes = if (ArchiveExperiment.useCircleIcon()) {
                                    // The icon is chosen by the experiment each time the list is
                                    // built.
                                    R.raw.icon_sticker_circle
                                } else {
                                    R.raw.icon_sticker_round
                                },
                                textRes = R.string.k23,
                                showFreeTagOnLeft = false,
                                onClick = { v ->
                                    actions.onActionClick(
                                        message,
                                        v,
                                        MessageActionType.STICKER_STORE
                                    )
                                }
                            )
                        )
                    }
                }
            }

            // Static aimoji stickers get the Mix Studio entry instead of the store entry, subject
            // to the message-level availability check.
            stickerType == StickerType.AIMOJI_STICKER_STATIC.type.toString() -> {
                val canRename = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameHidden(
                    stickerTemplate
                )
                val canFav = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameLocked(
                    stickerTemplate
                )
                mutableListOf<ButtonItem<MessageActionType>>().apply {
                    addAll(actions.commonItems(message, canRename))
                    if (canFav) {
                        add(saveAction { v -> actions.onActionClick(message, v, MessageActionType.FAV_STICKER) })
                    }
                    if (MixStudioActionFactory.isMixStudioAvailable(message)) {
                        add(MixStudioActionFactory.mixStudioAction(message, actions))
                    }
                }
            }

            // Streak stickers get the same items as the else branch.
            stickerType == StickerType.STREAK_STICKER.type.toString() -> {
                val canRename = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameHidden(
                    stickerTemplate
                )
                val canFav = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameLocked(
                    stickerTemplate
                )
                mutableListOf<ButtonItem<MessageActionType>>().apply {
                    addAll(actions.commonItems(message, canRename))
                    if (canFav) {
                        add(saveAction { v -> actions.onActionClick(message, v, MessageActionType.FAV_STICKER) })
                    }
                }
            }

            else -> {
                val canRename = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameHidden(
                    stickerTemplate
                )
                val canFav = stickerTemplate.isAigcEnabled() && !StickerNameHelper.isNameLocked(
                    stickerTemplate
                )
                mutableListOf<ButtonItem<MessageActionType>>().apply {
                    addAll(actions.commonItems(message, canRename))
                    if (canFav) {
                        add(saveAction { v -> actions.onActionClick(message, v, MessageActionType.FAV_STICKER) })
                    }
                }
            }
        }
    }

    /**
     * The caller supplies the click handler. Both menu builders pass one that forwards FAV_STICKER
     * for the message.
     */
    fun saveAction(onClick: (View) -> Unit): ButtonItem<MessageActionType> =
        MenuItemFactory.createItem(
            id = "Save",
            type = MessageActionType.FAV_STICKER,
            iconRes = R.raw.icon_star,
            textRes = R.string.sxy,
            showFreeTagOnLeft = false,
            onClick = onClick
        )
}
