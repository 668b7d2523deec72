/*
 * Reports the runtime card's lifecycle to the page structure and the event logger. Render-ready
 * marks the ready slot as 1, which RuntimeCardController.release resets to 0, and a load error
 * releases the controller before logging init_fail with the message.
 */
package app.ui

class RuntimeCardCallback(val eventLogger: EventLogger, val controller: RuntimeCardController) : CardLifecycle() {
    val fromCache = false

    override fun onRenderReady() {
        runCatchingSafe {
            controller.session.pageStructure.onChildReady("mix_mall_runtime_card_ready", 1, ReadySource.NATIVE, emptyMap())
        }
    }

    override fun onDataReady(data: Map<String, Any?>?) {
        DsaLogger.info("runtime card onTimingSetup=$data")
    }

    override fun onLoadSuccess() {
        eventLogger.logEvent("init_success", true, null, null, null, null)
    }

    override fun onLoadError(code: Int?, message: String?) {
        controller.release()
        val extInfo = message?.let { mutableMapOf("lynx_error_info" to it) }
        eventLogger.logEvent("init_fail", false, code, "lynx error", null, extInfo)
    }
}
