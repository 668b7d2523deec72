/*
 * Callable wrapper around StickerManager.updateSticker. Each invoke commits the update at
 * CommitLevel.COMMIT and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerUpdateFunction extends CallableReferenceImpl implements Function1<StickerModel, Unit> {
    public StickerUpdateFunction(StickerManager dataCenter) {
        // The receiver is the given manager. The strings name the target method and its signature.
        super(1, dataCenter, StickerManager.class, "updateSticker", "updateSticker(Lcom/ss/android/ugc/aweme/tools/sticker/core/StickerModel;Lcom/ss/ugc/android/editor/core/api/CommitLevel;)V", 0);
    }

    @Override
    public final Unit invoke(StickerModel stickerModel) {
        ((StickerManager) this.receiver).updateSticker(stickerModel, CommitLevel.COMMIT);
        return Unit.INSTANCE;
    }
}
