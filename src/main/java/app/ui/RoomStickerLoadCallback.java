/*
 * Load callback for room stickers: on failure it launches FailStickerLoader in the owner's
 * lifecycle; on success it appends the groups to the view model and launches
 * SinglePropsFetchCallback with a chosen PcsAction.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel;
import com.bytedance.android.livesdk.model.RoomSticker;

import java.util.List;

public final class RoomStickerLoadCallback implements DataCallback<RoomSticker> {
    public final SinglePropsViewModel model;
    public final LifecycleOwner owner;

    public RoomStickerLoadCallback(SinglePropsViewModel model, LifecycleOwner owner) {
        this.model = model;
        this.owner = owner;
    }

    @Override
    public final void onFail() {
        LiveExtensions.launchInLifecycle(owner, null, new FailStickerLoader(model, null), 3);
    }

    @Override
    public final void onSuccess(List<EffectGroup<RoomSticker>> groups) {
        model.stickers.addAll(groups);
        PcsAction action;
        // This checks the accumulated list, so stickers from earlier loads count: any sticker
        // leads to PcsActionClear, and none leads to PcsActionShow.
        if (!model.stickers.isEmpty()) {
            action = new PcsActionClear();
        } else {
            action = new PcsActionShow();
        }
        LiveExtensions.launchInLifecycle(owner, null, new SinglePropsFetchCallback(model, action, null), 3);
    }
}
