/*
 * Suspendable body that stops screenshot listening for one activity. The activity is held only
 * weakly; if it is gone, nothing changes and null is returned. Otherwise the pending job is
 * cancelled, both content observers are unregistered when listening is on, and on API 34 or higher
 * the screen-capture callback is unregistered. The flags in ScreenShotListenState are updated and
 * each step is logged. invoke builds a fresh copy through create and runs its invokeSuspend with
 * Unit.
 */
package app.ui;

import android.app.Activity;
import android.database.ContentObserver;
import android.os.Build;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.screenshot.ScreenShotMonitor$stopListen$2", f = "ScreenShotMonitor.kt", l = {}, m = "invokeSuspend")
public final class StopScreenShotListenTask extends _0mlP implements Function2 {
    // Weak, so this task does not keep the activity alive; once it is cleared, the body does
    // nothing.
    public final WeakReference<Activity> activityRef;
    // Shared listening state whose flags, observers and pending job this task clears.
    public final ScreenShotListenState listenState;

    public StopScreenShotListenTask(WeakReference<Activity> activityref, ScreenShotListenState listensHub, _03KS<? super StopScreenShotListenTask> continuation) {
        super(2, (_03KS) continuation);
        this.activityRef = activityref;
        this.listenState = listensHub;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // The new copy reuses the same activity reference and state; obj is ignored.
        return (_03KS<Unit>) (_03KS) new StopScreenShotListenTask(this.activityRef, this.listenState, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StopScreenShotListenTask) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ScreenShotMonitor@2fa1.stopListen$2");
        _07td.LJFF();
        ResultUtils.throwOnFailure(result);
        Activity activity = activityRef.get();
        // Stays null when the activity has been collected, so the caller then gets null instead of
        // Unit.
        Unit unit = null;
        if (activity != null) {
            ScreenShotListenState state = listenState;
            // The pending job is cancelled first, whatever listeners are active.
            state.pendingJob.cancel(null);
            ScreenShotLog log = ScreenShotLog.INSTANCE;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("Activity[");
            newBuilder.append(activity);
            newBuilder.append("]: Try to stop screen shot listener: isHasScreenShotListen: ");
            newBuilder.append(state.hasScreenShotListen);
            newBuilder.append(" isHasScreenShotCaptureCallback: ");
            newBuilder.append(state.hasScreenShotCaptureCallback);
            log.getClass();
            ScreenShotLog.log(StringBuilderUtils.build(newBuilder));
            // Each unregister has its own try, so a failure on the external observer still lets
            // the internal one be removed. Both fields are nulled even after a failure, so a later
            // stop will not retry them.
            if (state.hasScreenShotListen) {
                try {
                    ContentObserver contentObserver = state.externalObserver;
                    if (contentObserver != null) {
                        activity.getContentResolver().unregisterContentObserver(contentObserver);
                    }
                } catch (Exception e) {
                    ScreenShotLog log2 = ScreenShotLog.INSTANCE;
                    String errorMessage = e.toString();
                    log2.getClass();
                    ScreenShotLog.log(errorMessage);
                }
                state.externalObserver = null;
                try {
                    ContentObserver contentObserver2 = state.internalObserver;
                    if (contentObserver2 != null) {
                        activity.getContentResolver().unregisterContentObserver(contentObserver2);
                    }
                } catch (Exception e) {
                    ScreenShotLog log3 = ScreenShotLog.INSTANCE;
                    String errorMessage = e.toString();
                    log3.getClass();
                    ScreenShotLog.log(errorMessage);
                }
                state.internalObserver = null;
                ScreenShotLog log4 = ScreenShotLog.INSTANCE;
                String stopMessage = "[" + activity + "] Stop listen";
                log4.getClass();
                ScreenShotLog.log(stopMessage);
                // The flag is cleared and markStopped(0L) is called only after both observers are
                // handled.
                state.hasScreenShotListen = false;
                state.markStopped(0L);
            }
            // unregisterScreenCaptureCallback exists only from API 34, so on older devices the
            // flag stays set.
            if (state.hasScreenShotCaptureCallback && Build.VERSION.SDK_INT >= 34) {
                ScreenCaptureNotifier captureNotifier = state.captureCallback;
                // With no stored callback, the flag stays true and nothing is logged.
                if (captureNotifier != null) {
                    try {
                        // On success, the flag is cleared and markStopped is called. An
                        // IllegalStateException clears the flag without calling markStopped, and
                        // other exceptions propagate.
                        activity.unregisterScreenCaptureCallback(captureNotifier);
                        state.hasScreenShotCaptureCallback = false;
                        state.markStopped(0L);
                        ScreenShotLog log5 = ScreenShotLog.INSTANCE;
                        StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
                        newBuilder3.append('[');
                        newBuilder3.append(activity);
                        newBuilder3.append("] Stop listen");
                        log5.getClass();
                        ScreenShotLog.log(StringBuilderUtils.build(newBuilder3));
                    } catch (IllegalStateException e) {
                        state.hasScreenShotCaptureCallback = false;
                        ScreenShotLog log6 = ScreenShotLog.INSTANCE;
                        String errorMessage = e.toString();
                        log6.getClass();
                        ScreenShotLog.log(errorMessage);
                    }
                }
            }
            // Unit is returned only when the activity was still present.
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("ScreenShotMonitor@2fa1.stopListen$2");
        return unit;
    }
}
