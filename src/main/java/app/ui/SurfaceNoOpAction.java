/*
 * A two-argument suspend lambda with no captured state whose body does nothing but return Unit.
 * Unlike the other lambdas here, it makes no TraceSection calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "androidx.compose.material.SurfaceKt$Surface$1$2", f = "Surface.kt", l = {}, m = "invokeSuspend")
public final class SurfaceNoOpAction extends SuspendLambda implements Function2
{
    public SurfaceNoOpAction(final Continuation<? super SurfaceNoOpAction>
                          continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object
            continuation) {
        // Builds a new instance directly from the continuation and ignores the scope argument, so
        // each call is independent.
        return new SurfaceNoOpAction((Continuation<? super SurfaceNoOpAction>)continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(o);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final
            Continuation<?> continuation) {
        // Like invoke, create drops its first argument, since the body reads nothing from it.
        return (Continuation<Unit>) (Continuation) new SurfaceNoOpAction((Continuation<? super SurfaceNoOpAction>)continuation);
    }
}
