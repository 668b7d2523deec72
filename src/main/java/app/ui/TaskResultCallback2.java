/*
 * Routes the environment check result for a CourseSdkTask. A successful check is posted on the
 * task's event bus. A failed check is first sent wrapped in TaskResultWrapper; then SOFT mode
 * posts it as is, and HARD mode dispatches it as a PreCheckError. Without an event sender nothing
 * is sent.
 */
package app.ui;

public final class TaskResultCallback2 implements EnvCheckCallback {
    public final CourseSdkTask task;

    public TaskResultCallback2(CourseSdkTask courseSdkTask) {
        this.task = courseSdkTask;
    }

    @Override
    public void onEnvCheckResult(EnvCheckResult envCheckResult) {
        if (envCheckResult.success) {
            EventSender7 eventSender = this.task.eventSender;
            if (eventSender != null) {
                eventSender.bus.post(envCheckResult, false);
                return;
            }
            return;
        }
        EventSender7 eventSender2 = this.task.eventSender;
        if (eventSender2 != null) {
            // The wrapper is sent for every failure, before the mode decides how the failure
            // continues.
            EventSender7.send(eventSender2, new TaskResultWrapper(envCheckResult));
        }
        switch (this.task.mode) {
            case SOFT:
                EventSender7 eventSender3 = this.task.eventSender;

                if (eventSender3 != null) {
                    // SOFT mode posts the failed result on the bus the same way a success is
                    // posted.
                    eventSender3.bus.post(envCheckResult, false);
                    return;
                }
                return;
            case HARD:
                PreCheckError errorEvent = new PreCheckError(envCheckResult, null);
                EventSender7 eventSender4 = this.task.eventSender;

                if (eventSender4 != null) {
                    eventSender4.dispatch(errorEvent);
                    return;
                }
                return;
            default:
                // Reached only for a mode other than SOFT or HARD; the exception ends the
                // callback.
                throw new NoWhenBranchException();
        }
    }
}
