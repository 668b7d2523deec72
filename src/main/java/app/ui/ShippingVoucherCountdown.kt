/*
 * Ticks a caller-owned seconds counter down each second and mirrors it into a TextView, until it
 * expires.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Per-second countdown for the shipping-voucher view; behaves the same
 * as [remindBoxCountdown].
 */
suspend fun shippingVoucherCountdown(
    scope: CoroutineScope,
    elapsed: ElapsedTime,
    view: View,
    dialogData: DialogData2,
    params: Map<String, Any?>
) {
    while (scope.isActive) {
        delay(1000)
        // The counter is changed in place, so the caller sees it; starting at 3 it shows 2s, 1s,
        // 0s.
        elapsed.element -= 1
        view.findViewById<TextView>(R.id.eq4).text = "${elapsed.element}s"
        // A start of 0 still stops after one tick, having shown -1s.
        if (elapsed.element <= 0) {
            // The loop then exits at its next isActive check, so the event is reported once.
            scope.cancel()
            ViewUtils.setVisibility(View.GONE, view)
            TakoReportHelper2.reportVoucherDisplayEvent(
                dialogData,
                params,
                "no_interaction",
                "top_voucher_remind"
            )
        }
    }
}
