/*
 * Coroutine body that hides the sticker panel of a FaceScanEffectScene by calling
 * setPanelVisible(false, "") on its sticker component. create copies the scene into a fresh
 * instance per continuation, invoke runs it with Unit, and invokeSuspend makes the call once
 * between trace markers. It returns Unit without suspending and does not read back the panel
 * state.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aiselfeffect.AimeStyleStickerHandlerV2$getStickerPanelVisibility$1", f = "AimeStyleStickerHandlerV2.kt", l = {}, m = "invokeSuspend")
public final class StickerPanelVisibilityJob extends _0mlP implements Function2 {
    public final FaceScanEffectScene handler;

    public StickerPanelVisibilityJob(FaceScanEffectScene aimeStyleStickerHandlerV2, _03KS<? super StickerPanelVisibilityJob> continuation) {
        super(2, (_03KS) continuation);
        this.handler = aimeStyleStickerHandlerV2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StickerPanelVisibilityJob) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new StickerPanelVisibilityJob(this.handler, (_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AimeStyleStickerHandlerV2@221b.getStickerPanelVisibility$1");
        _07td.LJFF();
        // A failed resume rethrows here, leaving the panel untouched.
        ResultUtils.throwOnFailure(obj);
        // Always hides the panel, whatever its current state. The second argument is passed as an
        // empty string.
        this.handler.getStickerComponent().setPanelVisible(false, "");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AimeStyleStickerHandlerV2@221b.getStickerPanelVisibility$1");
        return unit;
    }
}
