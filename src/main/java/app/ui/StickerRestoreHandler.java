/*
 * Restores downloads of info sticker effects in a temporary draft. getEffectItems collects
 * stickers that pass StickerFilter, have a positive numeric id and have no existing file at their
 * path. applyEffect writes a downloaded effect's unzip path onto a sticker, and clearEffect
 * removes the handler's restoredItems from the draft's sticker list. canRestore returns false as
 * soon as one sticker passes the filter with a valid id.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerRestoreHandler extends DraftEffectRestoreHandler {
    /**
     * File type 7 and priority 250 are returned by getFileType and getPriority, which
     * RestoreResultFactory copies into results.
     */
    public final int fileType = 7;
    public final int priority = 250;
    public final DraftRestoreParams2 params;

    public StickerRestoreHandler(DraftRestoreParams2 draftRestoreParams) {
        this.params = draftRestoreParams;
    }

    @Override // X.DraftEffectRestoreHandler
    public final String getEffectId(Object obj) {
        // Unlike LivePhotoRestoreHandler, a null id is returned as is rather than raising an
        // exception.
        return ((StickerItemModel) obj).stickerId;
    }

    /**
     * Points the sticker at the downloaded effect's unzip path, so a later getEffectItems call
     * skips it when that path exists on disk.
     */
    @Override // X.DraftEffectRestoreHandler
    public final void applyEffect(Effect effect, Object obj) {
        ((StickerItemModel) obj).path = effect.getUnzipPath();
    }

    @Override // X.DraftEffectRestoreHandler
    public final void clearEffect() {
        List<StickerItemModel> list;
        InfoStickerModel stickerModel = this.params.tempDraft.getStickerModel();
        if (stickerModel != null && (list = stickerModel.stickers) != null) {
            // restoredItems is inherited from DraftEffectRestoreHandler; removeAll drops every
            // sticker equal to one of them, duplicates included.
            list.removeAll(this.restoredItems);
        }
    }

    @Override // X.DraftEffectRestoreHandler
    public final int getFileType() {
        return this.fileType;
    }

    @Override // X.DraftEffectRestoreHandler
    public final List<StickerItemModel> getEffectItems() {
        List<StickerItemModel> emptyList;
        InfoStickerModel stickerModel = this.params.tempDraft.getStickerModel();
        if (stickerModel != null) {
            List<StickerItemModel> list = stickerModel.stickers;
            if (list != null) {
                emptyList = new ArrayList<>();
                // Builds a new list on each call, so changing the result does not touch the
                // draft's sticker list.
                for (Object obj : list) {
                    StickerItemModel stickerItemModel = (StickerItemModel) obj;
                    // Example: a sticker that passes StickerFilter with id "42" and a path whose
                    // file is gone is kept; the same sticker with its file still on disk, or with
                    // id "-1", is skipped.
                    if (StickerFilter.accepts(stickerItemModel) && (!EffectIds.isInvalidEffectId(stickerItemModel.stickerId)) && (FileChecker.isExistingLocalPath(stickerItemModel.path) ^ true)) {
                        emptyList.add(stickerItemModel);
                    }
                }
                return emptyList;
            }
        }
        // A missing sticker model or sticker list gives the shared empty list.
        emptyList = EmptyList.INSTANCE;
        return emptyList;
    }

    @Override // X.DraftEffectRestoreHandler
    public final DraftRestoreParams2 getParams() {
        return this.params;
    }

    @Override // X.DraftEffectRestoreHandler, X.RestoreHandler
    public final int getPriority() {
        return this.priority;
    }

    @Override // X.DraftEffectRestoreHandler, X.BaseRestoreHandler
    public final Object canRestore(Continuation<? super Boolean> continuation) {
        InfoStickerModel stickerModel = this.params.tempDraft.getStickerModel();
        boolean z = false;
        if (stickerModel != null) {
            List<StickerItemModel> list = stickerModel.stickers;
            if (list != null && (!list.isEmpty())) {
                Iterator<StickerItemModel> iterator = list.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        StickerItemModel next = iterator.next();
                        if (StickerFilter.accepts(next) && (!EffectIds.isInvalidEffectId(next.stickerId))) {
                            z = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return !z;
    }
}
