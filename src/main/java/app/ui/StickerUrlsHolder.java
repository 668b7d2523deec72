package app.ui;

/**
 * Interface constant exposing the StickerUrls singleton to implementers.
 */
public interface StickerUrlsHolder {
    StickerUrls instance = StickerUrls.INSTANCE;
}
