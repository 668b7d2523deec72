/*
 * Bound function reference that wraps an InfiniStickerScene receiver, so a sticker-type lookup can
 * be passed where a Function1 from StickerType4 to List is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Function1 over an InfiniStickerScene. invoke returns getStickerListByType for the given type.
 */
public final class StickerListByTypeFunction extends FunctionReferenceBase implements Function1<StickerType4, List> {
    /**
     * The receiver is accepted as Object and cast to InfiniStickerScene only when invoke runs, so
     * a wrong receiver fails at call time with ClassCastException.
     */
    public StickerListByTypeFunction(Object receiver) {
        super(1, receiver, InfiniStickerScene.class, "getStickerListByType", "getStickerListByType(Lcom/ss/android/ugc/aweme/tools/sticker/core/StickerType;)Ljava/util/List;", 0);
    }

    @Override
    public final List invoke(final StickerType4 p1) {
        return ((InfiniStickerScene) this.receiver).getStickerListByType(p1);
    }
}
