/*
 * Suspend function object that asks the component to sync its sleep hour, bracketed by begin and
 * end trace markers named after the event setup.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent
import kotlinx.coroutines.CoroutineScope

class SleepHourEventInit(
  @JvmField val component: SleepHourComponent
) : suspend (CoroutineScope) -> Unit
{
  
  override suspend fun invoke(scope: CoroutineScope) {
    TraceLogger.begin("SleepHourComponent@ae67.eventInit\$1\$1")
    component.syncSleepHour()
    TraceLogger.end("SleepHourComponent@ae67.eventInit\$1\$1")
  }
}
