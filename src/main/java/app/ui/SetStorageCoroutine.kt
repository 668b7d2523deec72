/*
 * Handles a JS setStorage call inside a trace section, passing the key and data from params to the
 * wrapper's service. It reports the converted result for callbackId, or NO_RESULT when the service
 * or the result is null.
 */
package app.ui

import org.json.JSONObject

internal suspend fun setStorageCoroutine(
    params: JSONObject,
    wrapper: StorageJsWrapper,
    callbackId: Int,
) {
    TraceSection.begin("StorageJSWrapKeva@7dec.setStorage\$1")

    val key = params.opt("key") as? String
    val result = wrapper.getService()?.let { service ->
        service.setStorage(key, params.opt("data"))?.toJsResponse()
    } ?: CallbackResult2.NO_RESULT

    wrapper.jsContext?.jsBridge?.onOperationDone(callbackId.toInt(), result)

    TraceSection.end("StorageJSWrapKeva@7dec.setStorage\$1")
}
