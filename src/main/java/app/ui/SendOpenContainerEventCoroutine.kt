/*
 * Reports the rd_pipo_open_pipo_container event, with the open-container parameters added first,
 * inside a matching pair of TraceLogger calls.
 */
package app.ui

import org.json.JSONObject

/**
 * PipoContainerEventUtils.sendOpenContainerEvent 的协程体。
 *
 * 打开宿主容器上报事件。
 */
internal object SendOpenContainerEventCoroutine {
  suspend fun run(event: JSONObject) {
    TraceLogger.begin("PipoContainerEventUtils@c75.sendOpenContainerEvent\$1\$1")
    // Called on the same JSONObject before reportEvent, so anything it adds to event is part of
    // the report.
    PipoEventReporter2.addOpenContainerParams(event)
    PipoEventReporter2.reportEvent(
      PipoEventReporter2,
      "rd_pipo_open_pipo_container",
      event,
    )
    TraceLogger.end("PipoContainerEventUtils@c75.sendOpenContainerEvent\$1\$1")
  }
}
