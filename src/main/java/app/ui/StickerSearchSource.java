/*
 * Suspending source that returns one page of sticker search results.
 */
package app.ui;

public interface StickerSearchSource {

    Object fetch(int page, _03KS<? super StickerSearchResult> continuation);
}
