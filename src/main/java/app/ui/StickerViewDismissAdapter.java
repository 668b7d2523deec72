/*
 * When the bubble is dismissed, unregisters the hashtag sticker view through
 * ConfigurationObserverRegistry. The event itself is ignored.
 */
package app.ui;

public final class StickerViewDismissAdapter implements DismissListener5 {

    public final GlobalHashTagStickerView view;

    @Override
    public final void onDismiss(BubbleEvent event) {
        ConfigurationObserverRegistry.removeObserver(view);
    }

    public StickerViewDismissAdapter(GlobalHashTagStickerView view) {
        this.view = view;
    }
}
