/*
 * Suspended state of StickerEffectViewModel.setEffect: a general reference, a UiEffectItem and a
 * LiveEffect are kept across its suspensions. invokeSuspend resumes setEffect with this object as
 * its continuation.
 */
package app.ui;

import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel", f = "StickerEffectViewModel.kt", l = {1036, 1042, 1047}, m = "setEffect")
public final class SetEffectContinuation2 extends ContinuationImpl {
    public Object L$0;
    public UiEffectItem L$1;
    public LiveEffect L$2;
    public int label;
    public Object result;
    public final StickerEffectViewModel this$0;

    public SetEffectContinuation2(StickerEffectViewModel stickerEffectViewModel, Continuation<? super SetEffectContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = stickerEffectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("StickerEffectViewModel@d809.setEffect$1");
        this.result = obj;
        // Marks the frame as resumed through the sign bit of label before re-entering setEffect.
        this.label |= Integer.MIN_VALUE;
        Object setResult = this.this$0.setEffect(null, null, this);
        MethodTracer.end("StickerEffectViewModel@d809.setEffect$1");
        return setResult;
    }
}
