/*
 * Suspend block that attaches a captured LifecycleObserver to a captured LifecycleOwner; the
 * result is Unit after a successful addObserver and null when the owner or its lifecycle is null.
 * Each invoke builds one copy via create and runs it.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.lynx.pref.TakoLynxExposeHelperKt$addLifecycleObserver$1", f = "TakoLynxExposeHelper.kt", l = {}, m = "invokeSuspend")
public final class TakoLynxAddLifecycleObserverLambda extends SuspendLambda implements Function2 {
    public final LifecycleOwner owner;
    // Kept as given and shared by all copies create makes.
    public final LifecycleObserver observer;

    public TakoLynxAddLifecycleObserverLambda(LifecycleOwner owner, LifecycleObserver observer, Continuation<? super TakoLynxAddLifecycleObserverLambda> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakoLynxAddLifecycleObserverLambda(owner, observer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        return ((a) (Object) create(arg, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoLynxExposeHelperKt@48c6.addLifecycleObserver$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Copied to a local so the null check and the getLifecycle call see the same value.
        LifecycleOwner owner = this.owner;
        Unit unit = null;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this.observer);
                // Set only inside both null checks; an owner whose getLifecycle returns null gives
                // null with nothing added.
                unit = Unit.INSTANCE;
            }
        }
        TraceLogger.end("TakoLynxExposeHelperKt@48c6.addLifecycleObserver$1");
        return unit;
    }
}
