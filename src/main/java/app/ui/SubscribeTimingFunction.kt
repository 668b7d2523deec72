/*
 * Wraps a three-argument callback so each call is timed. It reads elapsed realtime before invoking
 * the delegate. Only when PdpPerfMonitor reports a current session does it add the duration via
 * accumulateDuration, under the view model's simple class name and the "Subscribe" label.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.reflect.KProperty1
import app.ui.PdpPerfMonitor
import shared.accumulateDuration

class SubscribeTimingFunction(
    private val delegate: (Any?, Any?, Any?) -> Unit,
    private val viewModel: PdpViewModel,
    private val secondNameGetter: KProperty1<PdpMainState, *>,
    private val thirdNameGetter: KProperty1<PdpMainState, *>,
    private val fourthNameGetter: KProperty1<PdpMainState, *>
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val startTime = SystemClock.elapsedRealtime()
        // The delegate always runs, whether or not a monitoring session exists.
        delegate.invoke(p1, p2, p3)
        if (PdpPerfMonitor.currentSession() != null) {
            val moduleName = viewModel::class.java.simpleName
            val sceneName =
                secondNameGetter.name + "_" + thirdNameGetter.name + "_" + fourthNameGetter.name
            accumulateDuration(startTime, moduleName, "Subscribe")
        }
    }
}
