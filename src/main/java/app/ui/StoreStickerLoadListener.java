/*
 * Image-load listener for a store sticker card slot. On success it clears the slot's pending load
 * job, zeroes its retry count, tags the image view with the sticker id, posts success under the
 * slot's cache key, clears the nudge and unbinds the message's event through the chat-room
 * callback. On failure it either schedules a retry or sets an error state, then posts an error
 * result. It never asks the loader to retry, and it reads and writes the slot's fields directly.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.StoreStickerCardReusedUISlot;
import com.ss.android.ugc.tiktok.lite.R;

public final class StoreStickerLoadListener implements ImageLoadListener36 {
    public final StoreStickerCardReusedUISlot slot;

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    public StoreStickerLoadListener(StoreStickerCardReusedUISlot slot2) {
        this.slot = slot2;
    }

    @Override
    public final void onRelease(String id) {
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo9 imageInfo, Animatable animatable) {
        // Any pending load job is finished with null before the field is dropped, and the retry
        // count goes back to 0.
        if (this.slot.loadJob != null) {
            this.slot.loadJob.LIZ(null);
        }
        this.slot.loadJob = null;
        this.slot.retryCount = 0;
        this.slot.getImageView().setTag(R.id.jx3, this.slot.getStickerId());
        this.slot.resultCallback.postResult(this.slot.buildCacheKey(), DefaultEventTag.INSTANCE);
        this.slot.clearNudge();
        StoreStickerCardReusedUISlot storeStickerCardReusedUISlot = this.slot;
        DelegateEventCallback chatRoomAbility = storeStickerCardReusedUISlot.chatRoomAbility;
        // Create the callback once, guarded by the slot's lock.
        if (chatRoomAbility == null) {
            // The field is read again under the lock, so if another thread created the callback in
            // the meantime, that instance is reused instead of calling getChatRoomAbility a second
            // time.
            synchronized (storeStickerCardReusedUISlot) {
                DelegateEventCallback existing = storeStickerCardReusedUISlot.chatRoomAbility;
                if (existing == null) {
                    DelegateEventCallback created = storeStickerCardReusedUISlot.getChatRoomAbility();
                    storeStickerCardReusedUISlot.chatRoomAbility = created;
                    chatRoomAbility = created;
                } else {
                    chatRoomAbility = existing;
                }
            }
        }
        // The unbind targets the uuid of the message belonging to the item bound to this slot and
        // passes EmptyEventTag.
        chatRoomAbility.unbindEvent(MessageHostUtils.getMessage((MessageLeftIconHost) SlotItemResolver.getItem(this.slot)).getUuid(), EmptyEventTag.INSTANCE);
    }

    @Override
    public final void onFailure(String id, Throwable t) {
        // Either a retry is scheduled or the slot enters its error state with the throwable. In
        // both cases the error result below is still posted.
        if (this.slot.shouldAutoRetry()) {
            this.slot.scheduleRetry();
        } else {
            StoreStickerCardReusedUISlot.setErrorState$default(this.slot, false, t, 1);
        }
        String message;
        // A null throwable or null message becomes an empty string before ErrorResult5 is built.
        if (t == null || (message = t.getMessage()) == null) {
            message = "";
        }
        this.slot.resultCallback.postResult(this.slot.buildCacheKey(), new ErrorResult5(message));
    }
}
