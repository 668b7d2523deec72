/*
 * Session callback that sets a sticker's start and end times on the item model and on the caption
 * with the same uuid, then saves that caption to the session's caption store.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerRangeUpdater implements Function1<EditorSession, Unit> {
    public final StickerItemModel model;
    public final int start;
    public final int end;

    public StickerRangeUpdater(StickerItemModel model, int start, int end) {
        this.model = model;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Unit invoke(EditorSession session) {
        CaptionTiming stickerModel = session.getCaptionStore().findCaption(this.model.uuid);
        // When no caption matches the uuid, nothing changes, not even the item model.
        if (stickerModel != null) {
            this.model.startTime = this.start;
            this.model.endTime = this.end;
            stickerModel.startTime = this.start;
            stickerModel.endTime = this.end;
            session.getCaptionStore().updateCaption(stickerModel);
        }
        return null;
    }
}
