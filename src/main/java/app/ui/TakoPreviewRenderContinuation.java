/*
 * Coroutine body that fans out four child coroutines for a content preview: flow, load, render and
 * collect. Each child is built with the same assem and image state and launched in the scope
 * object passed to create. create stores that object on the new instance, and invokeSuspend casts
 * it back to a CoroutineContextHolder, so the first argument to invoke must be one. The body does
 * not wait for any child and returns Unit right after the launches.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$2$3$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoPreviewRenderContinuation extends SuspendLambda implements Function2 {
    public final TakoContentPreviewAssem $this_TakoScope;
    public final PreviewImageState $vm;
    // Scope given to create; it stays null on instances made only by the constructor, so
    // invokeSuspend needs an instance built by create.
    public Object scope;

    public TakoPreviewRenderContinuation(TakoContentPreviewAssem takoContentPreviewAssem, PreviewImageState previewImageState, Continuation<? super TakoPreviewRenderContinuation> continuation) {
        super(2, continuation);
        this.$this_TakoScope = takoContentPreviewAssem;
        this.$vm = previewImageState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TakoPreviewRenderContinuation takoPreviewRenderContinuation = new TakoPreviewRenderContinuation(this.$this_TakoScope, this.$vm, (Continuation) continuation);
        takoPreviewRenderContinuation.scope = obj;
        return (Continuation<Unit>) (Continuation) takoPreviewRenderContinuation;
    }

    @Override
    public final Object invoke(Object scopeHolder, Object obj) {
        return ((BaseContinuation) (Object) create(scopeHolder, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$2$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder) this.scope;
        // The children are launched in this order, with no waiting between launches.
        CoroutineLauncher6.launch(coroutineContextHolder, null, null, new TakoPreviewFlowCoroutine(this.$this_TakoScope, this.$vm, null), 3);
        CoroutineLauncher6.launch(coroutineContextHolder, null, null, new TakoPreviewLoadCoroutine(this.$this_TakoScope, this.$vm, null), 3);
        CoroutineLauncher6.launch(coroutineContextHolder, null, null, new TakoPreviewRenderCoroutine(this.$this_TakoScope, this.$vm, null), 3);
        CoroutineLauncher6.launch(coroutineContextHolder, null, null, new TakoPreviewCollectCoroutine(this.$this_TakoScope, this.$vm, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$2$3$1");
        return unit;
    }
}
