/*
 * Runs the PDP event subscription through CoroutineLauncher6.withContext on the IO dispatcher.
 * SeaPdpEventCoroutine gets the callback, the name and this event, between trace begin and end
 * markers.
 */
package app.ui

suspend fun PdpEvent.subscribeEvent(
    callback: FourArgCallback<String, Map<String, Any>, Map<String, Any>, SeaPdpCommunicationContext, Unit>,
    subscribeName: String
) {
    TraceLogger.begin("SeaPdpCommunicationService@dc30.subscribeEvent\$2")
    CoroutineLauncher6.withContext(
        IoDispatcher.INSTANCE.dispatcher(),
        SeaPdpEventCoroutine(callback, subscribeName, this, null)
    )
    TraceLogger.end("SeaPdpCommunicationService@dc30.subscribeEvent\$2")
}
