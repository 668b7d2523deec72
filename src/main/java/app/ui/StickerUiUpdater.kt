/*
 * Reacts to integer codes for a LiveStickerPropsDialog using the sticker groups from
 * StickerRepository2. Code 1 shows the loading view when no groups exist. Code 2 hides loading,
 * gives the groups to the adapter and reconciles the current effect with any synced sticker. Code
 * 3 shows an error and requests data again. As a Function1 it fits any (Int) -> Unit callback, and
 * other codes do nothing.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.ui.LiveStickerPropsDialog
import com.bytedance.android.livesdk.model.RoomEffect
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.model.Sticker
import com.bytedance.ies.sdk.datachannel.DataChannel

class StickerUiUpdater(
    private val receiver: LiveStickerPropsDialog,
) : Function1<Int, Unit> {
    override fun invoke(action: Int) {
        when (action) {
            1 -> {
                if (StickerRepository2.getAllStickers().isEmpty()) {
                    receiver.getEffectPanel().showLoading()
                    LiveLogger.log("LiveStickerPropsDialog", "loading to fetch stickers!")
                }
            }
            2 -> {
                val stickers = StickerRepository2.getAllStickers()
                if (stickers.isNotEmpty()) {
                    receiver.getEffectPanel().hideLoading()
                    if (stickers.isNotEmpty()) {
                        receiver.stickerAdapter.setData(stickers)
                        val channel = receiver.getEffectChannel()
                        if (channel != null) {
                            val dataChannel: DataChannel? = receiver.dataChannel
                            // The data channel's RoomStickerItem value is read as a Sticker; a
                            // missing channel or value gives null.
                            val syncSticker = dataChannel?.require(RoomStickerItem::class.java) as Sticker?
                            val effect: RoomEffect? = channel.getEffect()
                            val effectId = effect?.id
                            if (syncSticker != null) {
                                // When a synced sticker exists but its name differs from the
                                // current effect id, only the has_params event is logged and
                                // nothing is selected.
                                if (syncSticker.name != effectId) {
                                    receiver.getEffectChannel()?.
                                        getController()?.
                                        logEvent("has_params")
                                }
                            } else {
                                val hasId = effectId.isNotNullOrEmpty()
                                if (hasId) {
                                    var needSyncSticker: RoomSticker? = null
                                    // With no synced sticker, the first sticker in group order
                                    // named after the effect id is selected, so a match in the
                                    // second group counts only if the first group has none.
                                    for (group in stickers) {
                                        if (needSyncSticker == null) {
                                            needSyncSticker = group.items.find { it.name == effectId }
                                        }
                                    }
                                    if (needSyncSticker != null) {
                                        receiver.onStickerSelected(needSyncSticker)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val stickers = StickerRepository2.getAllStickers()
                if (stickers.isEmpty()) {
                    // The count rises on each empty result, so the error view and re-request
                    // happen only while it is at most 1, which is the first failure unless
                    // something else resets it.
                    receiver.retryCount++
                    if (receiver.retryCount <= 1) {
                        receiver.getEffectPanel().showError()
                        LiveLogger.log("LiveStickerPropsDialog", "failed to fetch stickers!")
                        receiver.requestStickerData()
                    }
                }
            }
        }
    }
}
