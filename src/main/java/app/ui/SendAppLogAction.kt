/*
 * Defines the strategy action that sends an app log event, plus a helper that collects
 * al_event_key strings from event parameters. execute passes the scene result, this action and the
 * scene to TaskExecutor7, together with the scene config's executor. That executor is null when
 * the scene is absent.
 */
package app.ui

import com.tiktok.ttm.TTMParamData
import kotlin.jvm.internal.AwS417S0200000_23
import org.json.JSONArray
import org.json.JSONObject

internal class SendAppLogAction(
    val eventName: String,
    val params: JSONObject,
) : StrategyAction2(CaiActionType.CAI_ACTION_TYPE_SEND_APPLOG) {

    companion object {
        /**
         * Types 1 and 11 are read as arrays, taking the key from each item, while types 0 and 10
         * are read directly. Other types, null entries and entries that are not TTMParamData are
         * skipped, as are items lacking the key.
         */
        @JvmStatic
        fun buildEventKeys(events: Array<Any?>?): JSONArray {
            val eventKeyArray = JSONArray()
            if (events == null) return eventKeyArray

            events.forEach { event ->
                val typed = event as? TTMParamData
                val type = typed?.type ?: return@forEach
                when {
                    type == 1 -> Unit
                    type == 11 -> Unit
                    type == 0 || type == 10 -> Unit
                    else -> return@forEach
                }
                if (type == 11 || type == 1) {
                    for (ai in 0 until typed.arraySize) {
                        typed.getArrayItem(ai).getStringValue("al_event_key")?.let {
                            eventKeyArray.put(it)
                        }
                    }
                } else {
                    (event as TTMParamData).getStringValue("al_event_key")?.let {
                        eventKeyArray.put(it)
                    }
                }
            }
            return eventKeyArray
        }

    }

    override fun execute(sceneResult: SceneResult, psScene: PSPScene?) {
        TaskExecutor7.execute(psScene?.config?.executor, AwS417S0200000_23(sceneResult, this, psScene, 73))
    }
}
