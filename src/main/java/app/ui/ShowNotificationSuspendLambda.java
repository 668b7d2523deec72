/*
 * Coroutine body that asks the in-app push notifier to show its notification with a zero first
 * argument and the stored force flag, then returns Unit without suspending. invoke builds a fresh
 * copy through create, which carries over the notifier and the flag, and runs it once with Unit.
 */
package app.ui;

import coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.push.impl.alvevex.workflow.IMAlveVexShowDelegate$showNotification$1$1", f = "IMAlveVexShowDelegate.kt", l = {}, m = "invokeSuspend")
public final class ShowNotificationSuspendLambda extends SuspendLambdaBase implements Function2 {
    public final InAppPushNotifier notifier;
    public final boolean force;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMAlveVexShowDelegate@a92c.showNotification$1$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The first argument is always 0L here; only force differs between instances.
        this.notifier.showNotification(0L, this.force);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMAlveVexShowDelegate@a92c.showNotification$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((SuspendBlock) create(a, (CoroutineContinuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    public ShowNotificationSuspendLambda(InAppPushNotifier notifier, boolean z, CoroutineContinuation<? super ShowNotificationSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.notifier = notifier;
        this.force = z;
    }

    // The coroutine argument is ignored; only the notifier and the flag are copied into the new
    // instance.
    @Override
    public final CoroutineContinuation<Unit> create(Object a, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new ShowNotificationSuspendLambda(this.notifier, this.force, (CoroutineContinuation) continuation);
    }
}
