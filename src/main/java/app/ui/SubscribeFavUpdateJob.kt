/*
 * Relays favourite-sticker update events from the sticker repository into the chat emoji panel.
 * The repository is fetched from the service locator only when the assem has none. The second
 * check inside the lock stops two concurrent callers from both creating one.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.panel.ChatroomEmojiPanelAssem

class SubscribeFavUpdateJob(
    private val assem: ChatroomEmojiPanelAssem,
) {
    suspend fun execute() {
        // Resolve the repository once, guarded by the assem's lock.
        val repository = assem.stickerRepository
            ?: synchronized(assem) {
                assem.stickerRepository
                    ?: ServiceLocator.provideStickerSetDataSource().also {
                        assem.stickerRepository = it
                    }
            }
        // With no update flow, execute ends at once. Otherwise each event is handed whole to the
        // panel, and events are dropped while mPanel is null.
        repository.favouriteStickerUpdateFlow?.collect {
            assem.mPanel?.handleAction(
                ChatroomEmojiPanelAssem.ACTION_FAVOURITE_STICKER_UPDATES,
                it,
            )
        }
    }
}
