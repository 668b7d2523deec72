/*
 * Triggers applyEffect on a TTEPPreviewEffectLogicComponent from a coroutine body with no
 * suspension points, bracketed by TraceLogger begin and end marks. invoke asks create for a fresh
 * instance bound to the same component and runs its invokeSuspend with Unit, so each launch uses
 * its own instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent$tryApplyEffect$1$1", f = "TTEPPreviewEffectLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class TTEPApplyEffectCoroutine extends SuspendLambda implements Function2 {
    public final TTEPPreviewEffectLogicComponent this$0;

    public TTEPApplyEffectCoroutine(TTEPPreviewEffectLogicComponent tTEPPreviewEffectLogicComponent, Continuation<? super TTEPApplyEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = tTEPPreviewEffectLogicComponent;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TTEPApplyEffectCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TTEPApplyEffectCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect$1$1");
        // The suspended marker is read and discarded, since nothing here can pause.
        CoroutineIntrinsics.getCoroutineSuspended();
        // Throws if the resume value holds a failure, in which case applyEffect is not called.
        ResultUtils.throwOnFailure(obj);
        this.this$0.applyEffect();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect$1$1");
        return unit;
    }
}
