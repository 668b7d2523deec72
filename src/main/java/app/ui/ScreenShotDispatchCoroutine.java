/*
 * Coroutine body that delivers one screenshot path to listeners. A path not yet in
 * ScreenshotMonitor.shotTimes is timestamped and offered first to the listener held by
 * lastReference, then to each live observer. A shared handled flag is passed along so observers
 * can opt out once the shot was handled. Paths already recorded produce only a log line.
 */
package app.ui;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.screenshot.ScreenShotEventDispatcher$handleScreenShot$1", f = "ScreenShotEventDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ScreenShotDispatchCoroutine extends SuspendLambda implements Function2 {
    public final String $path;

    public ScreenShotDispatchCoroutine(String str, Continuation<? super ScreenShotDispatchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$path = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScreenShotDispatchCoroutine(this.$path, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenShotEventDispatcher@c22a.handleScreenShot$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        BooleanHolder handled = new BooleanHolder();
        String path = this.$path;
        StringBuilder builder = StringBuilderUtils.newBuilder().append("callback path: ");
        ShotTimeMap shotTimes = ScreenshotMonitor.shotTimes;
        // Logs the count of recorded paths before this one is added.
        ScreenShotLog.record(StringBuilderUtils.builderToString(builder.append(shotTimes.size())));
        // A path already seen is not dispatched again
        if (!shotTimes.containsKey(path)) {
            // Recorded before any listener runs, so a later call with this path is filtered even
            // if a listener throws.
            shotTimes.put(path, System.currentTimeMillis());
            Reference<ScreenShotListener> lastReference = ScreenshotMonitor.lastReference;
            if (lastReference != null) {
                ScreenShotListener lastListener = lastReference.get();
                if (lastListener != null) {
                    // The last listener's answer seeds handled for the observers below.
                    handled.element = lastListener.onShot(this.$path);
                }
            }
            ScreenshotMonitor.setDispatched(true);
            String shotPath = this.$path;
            for (WeakReference<ScreenShotListener> observerRef : ScreenshotMonitor.observers) {
                // A weak reference whose listener was collected returns null and is skipped.
                ScreenShotListener observer = observerRef.get();
                if (observer != null) {
                    ScreenShotLog.record(StringBuilderUtils.builderToString(StringBuilderUtils.newBuilder()
                            .append("image is screen shot, screenShotListenerRefs element = ").append(observer)));
                    // Skip listeners that only want unhandled shots
                    if (!observer.getNeedDispatchIfHandledAlready() && handled.element) {
                        continue;
                    }
                    // onShot is called first so it runs even when handled is already true, and
                    // once handled is true it stays true. Example: lastListener returns true;
                    // observer A, whose getNeedDispatchIfHandledAlready is false, is skipped;
                    // observer B still gets the path.
                    handled.element = observer.onShot(shotPath) || handled.element;
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScreenShotEventDispatcher@c22a.handleScreenShot$1");
        return unit;
    }
}
