/*
 * Click handler for an AddYoursStickerView. On each click delivered by DebouncedClickListener2, it
 * reports the container's struct to the engine listener's click listener when one is configured,
 * then to its own touch listener.
 */
package app.ui;

import android.view.View;

public final class StickerClickListener extends DebouncedClickListener2 {

    public final StickerTouchListener touchListener;

    public final AddYoursStickerView stickerContainer;

    @Override
    public final void onDebouncedClick(View view) {
        StickerTouchListener stickerTouchListener;
        StickerEngineListener stickerEngineListener = this.stickerContainer.getInteractStickerContainerCommonParam().engineListener;
        if (!(stickerEngineListener == null || (stickerTouchListener = stickerEngineListener.clickListener) == null)) {
            stickerTouchListener.onStickerClick(this.stickerContainer.getStruct());
        }
        // Runs after the engine callback and without a null check, so touchListener must be
        // supplied non-null.
        this.touchListener.onStickerClick(this.stickerContainer.getStruct());
    }

    public StickerClickListener(AddYoursStickerView addYoursStickerView, StickerTouchListener stickerTouchListener) {
        this.stickerContainer = addYoursStickerView;
        this.touchListener = stickerTouchListener;
    }
}
