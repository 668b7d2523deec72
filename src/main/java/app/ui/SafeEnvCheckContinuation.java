/*
 * Continuation for the safe-environment check started by the email-code fragment. A zero error
 * code with a safe environment posts a runnable carrying the passport ticket on the activity's UI
 * thread. Any other outcome makes the fragment proceed without the check. It then logs
 * client_safe_env_check_result with error code, safety flag, page and elapsed time.
 */
package app.ui;

import runnables.TicketRunnable;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.account.model.SafeEnvData;
import com.ss.android.ugc.aweme.account.model.SafeEnvV2Response;
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment;

import kotlin.Unit;

public final class SafeEnvCheckContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public final VerifyEmailCodeFragment fragment;
    /**
     * Must come from System.currentTimeMillis, since duration subtracts it from that clock;
     * started at 1000 and finished at 1450 logs 450.
     */
    public final long startTime;

    public SafeEnvCheckContinuation(VerifyEmailCodeFragment verifyEmailCodeFragment, long j) {
        this.fragment = verifyEmailCodeFragment;
        this.startTime = j;
    }

    @Override // app.ui.TaskContinuation
    public final Object then(TaskExecutor9 task) {
        TraceLogger.begin("VerifyEmailCodeFragment@e86e.onViewCreated$2");
        boolean z = MainThreadExecutor3.isSuccessful(task);
        // Kept as an int 0 or 1 because it is logged through the int overload of put.
        int isSafe = 0;
        int num;
        // A failed task logs error_code -1 with is_safe 0.
        if (!z) {
            this.fragment.proceedWithoutSafeEnvCheck();
            num = -1;
        } else {
            SafeEnvData safeEnvData = ((SafeEnvV2Response) task.getResult()).data;
            // Missing data returns early, so no result event is logged in that case.
            if (safeEnvData == null) {
                this.fragment.proceedWithoutSafeEnvCheck();
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("VerifyEmailCodeFragment@e86e.onViewCreated$2");
                return unit;
            }
            num = safeEnvData.errorCode;
            // A nonzero code or an unsafe environment proceeds without the check, logging the real
            // code with is_safe 0.
            if (num == 0 && safeEnvData.safe) {
                Fragment verifyEmailCodeFragment = this.fragment;
                String str2 = safeEnvData.passportTicket;
                Activity activity = verifyEmailCodeFragment.getActivity();
                // With no attached activity the ticket runnable is skipped, yet is_safe is still
                // logged as 1.
                if (activity != null) {
                    activity.runOnUiThread(new TicketRunnable(verifyEmailCodeFragment, str2, 16));
                }
                isSafe = 1;
            } else {
                this.fragment.proceedWithoutSafeEnvCheck();
            }
        }
        EventParams20 eventParams20 = new EventParams20();
        eventParams20.put(num, "error_code");
        eventParams20.put(isSafe, "is_safe");
        eventParams20.put("page", "popup_change_1p_email");
        eventParams20.put(System.currentTimeMillis() - this.startTime, "duration");
        EventTracker43.trackEventAll("client_safe_env_check_result", eventParams20.params);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("VerifyEmailCodeFragment@e86e.onViewCreated$2");
        return unit2;
    }
}
