/*
 * Coroutine block that attaches a cover. When run, it applies ResultUtils.throwOnFailure to the
 * incoming result, then calls attachCover on the parent component with that component's own
 * apiComponent.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.social.component.StorySocialEventStickerComponent$asyncCreateCoverAfterFirstFrame$1$1",
        f = "StorySocialEventStickerComponent.kt",
        l = {},
        m = "invokeSuspend"
)
public final class StoryCoverCreateLambda extends SuspendLambda implements Function2 {

    public final ComponentImpl parentComponent;

    public StoryCoverCreateLambda(ComponentImpl parentComponent, Continuation<? super StoryCoverCreateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.parentComponent = parentComponent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StorySocialEventStickerComponent@9135.asyncCreateCoverAfterFirstFrame$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // There is no suspension point after this, so the block finishes in one call and returns
        // Unit.LIZ.
        this.parentComponent.attachCover(this.parentComponent.apiComponent);
        Unit unit = Unit.LIZ;
        TraceLogger.end("StorySocialEventStickerComponent@9135.asyncCreateCoverAfterFirstFrame$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create, bound to the given continuation,
        // and runs it with Unit.LIZ; scope is not kept.
        return ((StoryCoverCreateLambda) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.LIZ);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The new instance shares parentComponent, and value is ignored.
        return (Continuation) (new StoryCoverCreateLambda(this.parentComponent, (Continuation) continuation));
    }
}
