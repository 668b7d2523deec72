package app.ui;

/**
 * A sticker element whose alpha and highlight state can be set.
 */
public interface StickerRenderable {
    /**
     * Takes a boolean visibility flag, not a numeric alpha.
     */
    void setAlpha(boolean visible);

    void setHighlightState(StickerLayer highlightState);
}
