/*
 * Operations on the sticker editor: select or clear the current sticker, set text and order,
 * toggle moving and selection, remove a sticker, apply a music sticker, observe a music LiveEvent
 * and get a change callback.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerEditorApi extends ComponentMarker {
    void applyMusicSticker(MusicStickerModel musicStickerModel);

    void clearSelection();

    StickerModel getCurrentSticker();

    LiveEvent<Boolean> getMusicLiveEvent();

    Function1<StickerModel, Unit> getStickerChangeCallback();

    void removeSticker(BaseStickerModel baseStickerModel);

    void setMoveEnabled(boolean z);

    void setSelectionEnabled(boolean z);

    void setStickerOrder(int i, boolean z);

    void setStickerText(String str);
}
