/*
 * Supplies a sticker event reporter by returning the countdown timer of the wrapped live event
 * sticker module.
 */
package app.ui;

public final class StoryStateProvider implements StoryStateSource {
    @Override
    public final StickerEventReporter getReporter() {
        return this.source.getCountdownTimer();
    }

    public final LiveEventStickerModule source;

    public StoryStateProvider(LiveEventStickerModule stickerModule) {
        this.source = stickerModule;
    }
}
