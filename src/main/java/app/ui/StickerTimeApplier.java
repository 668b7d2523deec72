/*
 * Session callback that writes start, end and UI start and end times to a sticker item, copies
 * start and end to the caption with the same uuid, and saves that caption.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerTimeApplier implements Function1<EditorSession, Unit> {
    public final StickerItemModel model;
    public final int start;
    public final int end;
    public final int uiStartTime;
    public final int uiEndTime;

    public StickerTimeApplier(StickerItemModel model, int start, int end, int i, int uiEnd) {
        this.model = model;
        this.start = start;
        this.end = end;
        uiStartTime = i;
        uiEndTime = uiEnd;
    }

    @Override
    public Unit invoke(EditorSession session) {
        // A null uuid skips the lookup, and a uuid with no matching caption also leaves the item
        // model unchanged.
        if (model.uuid != null) {
            CaptionTiming stickerModel = session.getCaptionStore().findCaption(model.uuid);
            if (stickerModel != null) {
                model.startTime = start;
                model.endTime = end;
                model.uiStartTime = uiStartTime;
                model.uiEndTime = uiEndTime;

                // Only start and end reach the caption; the UI times stay on the item model alone.
                stickerModel.startTime = start;
                stickerModel.endTime = end;
                session.getCaptionStore().updateCaption(stickerModel);
            }
        }
        return null;
    }
}
