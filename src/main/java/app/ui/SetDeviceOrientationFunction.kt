/*
 * Handles setDeviceOrientation. If the parameters have no value key, it answers PENDING_RESULT
 * through the registry and stops. Otherwise it queues the callback on the storage module's main
 * path and returns PENDING_RESULT, so the caller's final answer depends on that queued work.
 */
package app.ui

import kotlin.jvm.internal.AwS167S0101000_34
import kotlin.jvm.internal.AwS561S0100000_34
import org.json.JSONObject

class SetDeviceOrientationFunction(bridge: ScreenBridge) : FunctionReferenceBase(
    2, bridge, ScreenBridge::class.java, "setDeviceOrientation",
    "setDeviceOrientation(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val params = p1 as JSONObject
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as ScreenBridge
        // The caller is answered here and no task is queued when the key is missing.
        if (!params.has("value")) {
            bridge.apiRegistry.respond(callbackId, JSResponse.PENDING_RESULT)
            return JSResponse.PENDING_RESULT
        }
        val value = params.optString("value", "")
        val isLandscape = value.lowercase() == "landscape"
        val module = bridge.runtime.storageModule
        val callback = AwS167S0101000_34(bridge, callbackId, 7)
        // Runs on the main path; the callback holds the bridge and callback id, so it can answer
        // the caller once it runs.
        module.runOnMain(AwS561S0100000_34(callback, 1360))
        return JSResponse.PENDING_RESULT
    }
}
