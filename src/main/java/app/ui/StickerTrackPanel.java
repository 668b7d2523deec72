/*
 * Interface that enables, locks and clears a sticker track, adds stickers and exposes its state.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public interface StickerTrackPanel extends ApiComponent {

    void setEnabled(boolean on);

    boolean isLocked();

    AbilityState getStickerTrack();

    void addSticker(StickerModel sticker);

    void clearStickers();
}
