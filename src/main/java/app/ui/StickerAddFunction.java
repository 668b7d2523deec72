/*
 * Callable wrapper around StickerManager.addSticker. Each invoke adds the model at
 * CommitLevel.COMMIT and returns the manager's result.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.jvm.functions.Function1;

public final class StickerAddFunction extends CallableReferenceImpl implements Function1<StickerModel, StickerModel> {
    public StickerAddFunction(StickerManager dataCenter) {
        // The receiver is the manager passed in. The name and signature strings describe the
        // referenced method for reflection.
        super(1, dataCenter, StickerManager.class, "addSticker", "addSticker(Lcom/ss/android/ugc/aweme/tools/sticker/core/StickerModel;Lcom/ss/ugc/android/editor/core/api/CommitLevel;)Lcom/ss/android/ugc/aweme/tools/sticker/core/StickerModel;", 0);
    }

    @Override
    public final StickerModel invoke(StickerModel stickerModel) {
        return ((StickerManager) this.receiver).addSticker(stickerModel, CommitLevel.COMMIT);
    }
}
