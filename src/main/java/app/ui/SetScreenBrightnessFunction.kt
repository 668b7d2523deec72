/*
 * Handles setScreenBrightness. It validates the requested value, reports a failure through the
 * callback for anything out of range, and otherwise queues a SetScreenBrightnessTask with
 * runOnMain. The call itself always returns SUCCESS_RESULT.
 */
package app.ui

import kotlin.jvm.internal.AwS167S0101000_34
import org.json.JSONObject

class SetScreenBrightnessFunction(bridge: StorageBridge) : FunctionReferenceBase(
    2, bridge, StorageBridge::class.java, "setScreenBrightness",
    "setScreenBrightness(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val params = p1 as JSONObject
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as StorageBridge
        // A missing or non-numeric value falls back to -2.0. That value matches neither branch
        // below and so takes the failure path.
        val value = params.optDouble("value", -2.0)
        // -1.0 maps to -1f; values from 0.0 to 1.0 inclusive pass through, e.g. 0.75 becomes
        // 0.75f; anything else, e.g. 1.2 or -0.5, is rejected.
        val brightness = when {
            value == -1.0 -> -1f
            value in 0.0..1.0 -> value.toFloat()
            else -> {
                bridge.apiRegistry.respond(
                    callbackId,
                    ResultFactory.failure("setScreenBrightness:fail invalid value")
                )
                // The failure is sent via apiRegistry.respond; the direct return is still
                // SUCCESS_RESULT and no task is queued.
                return JSResponse.SUCCESS_RESULT
            }
        }
        val module = bridge.runtime.storageModule
        val callback = AwS167S0101000_34(bridge, callbackId, 9)
        // The task receives the checked brightness and the callback, so it can set the value and
        // answer the caller.
        module.runOnMain(SetScreenBrightnessTask(module, brightness, callback))
        return JSResponse.SUCCESS_RESULT
    }
}
