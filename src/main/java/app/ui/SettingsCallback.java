/*
 * Handles a settings request result. An Exception is logged and recorded as a failure, and
 * anything else is recorded as a success. A result of type k also schedules CallableAdapter398 on
 * the background executor.
 */
package app.ui;

import Y.CallableAdapter398;

import com.google.gson.k;

public final class SettingsCallback extends BaseCallback {
    public boolean enabled = true;

    @Override
    public final void onResult(Object obj) {
        if (obj instanceof Exception) {
            ViewUtils5.logException((Exception) obj);
            // The early return keeps a failed result from also being recorded as a success.
            BoostStatsRecorder.INSTANCE.record(1, false);
            return;
        }
        BoostStatsRecorder.INSTANCE.record(1, true);
        if (obj instanceof k) {
            TaskExecutor9.execute(new CallableAdapter398(this, 16), TaskExecutor9.backgroundExecutor, null);
        }
    }
}
