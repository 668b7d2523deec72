/*
 * Failure handler for a task info request: it signals failure to the caller, maps the Throwable to
 * an error code, clears TaskDataManager's shared isRequesting flag, and reports a failed result
 * whose scene type is derived from $requestFrom.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskInfoErrorHandler extends LambdaBase implements Function1 {
    public final Function1<Boolean, Unit> $callback;
    public final String $scene;
    public final long $startTime;
    public final long $dailyWatchDuration;
    public final String $requestFrom;

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.$callback.invoke(Boolean.FALSE);
        int i = -1;
        if (th instanceof ApiException2) {
            i = ((ApiErrorResponse) th).getErrorCode();
        } else if (th instanceof IllegalStateException) {
            // IllegalStateException maps to -8 and BridgeException to -9, the same codes
            // CoinTaskErrorHandler uses.
            i = -8;
        } else if (th instanceof BridgeException) {
            i = -9;
        } else if (th instanceof EmptyListModel) {
            i = ((EmptyListModel) th).getCronetInternalErrorCode();
        } else if (th instanceof HttpStatusException) {
            i = ((HttpStatusException) th).statusCode;
        } else if (th instanceof ResponseStatusException) {
            i = ((ResponseStatusException) th).getStatusCode();
        }
        // The shared flag is cleared before reporting, so it is reset even if the report call
        // throws.
        TaskDataManager.isRequesting.set(false);
        // The retry count is always reported as 0 here.
        IncentiveTaskReporter.reportTaskInfoResult(this.$scene, false, SystemClock.elapsedRealtime() - this.$startTime, 0, this.$dailyWatchDuration, "0", i, 0, false, true, false, "", th.getMessage(), th.getClass().getName(), this.$requestFrom, false, TaskDataManager.getSceneType(this.$requestFrom));
        return Unit.INSTANCE;
    }

    public TaskInfoErrorHandler(long j, long j2, String str, String str2, Function1 function1) {
        this.$callback = function1;
        this.$scene = str;
        this.$startTime = j;
        this.$dailyWatchDuration = j2;
        this.$requestFrom = str2;
        super(1);
    }
}
