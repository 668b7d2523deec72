/*
 * Handles the setKeepScreenOn JS call: it reads keepScreenOn from the JSON argument and accepts a
 * Boolean or a case-insensitive "true"/"false" string. Any other value gets a failure response on
 * the callback, and a valid one goes to SetKeepScreenOnTask through deviceInfo.runOnMain.
 */
package app.ui

import java.util.Locale
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS167S0101000_34
import org.json.JSONObject

/**
 * 设置屏幕常亮
 */
class SetKeepScreenOnFunction(storageBridge: StorageBridge) : FunctionReferenceBase(2, storageBridge, StorageBridge::class.java, "setKeepScreenOn", "setKeepScreenOn(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0), Function2<Any?, Any?, Any?> {
    /**
     * Always returns SUCCESS_RESULT; failures reach JS only through sendResponse, and in the valid
     * case callbackId goes into the callback handed to the task.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val jsonObject = p1 as JSONObject
        val callbackId = (p2 as Number).toInt()
        val res = this.receiver as StorageBridge
        // opt returns null for a missing key, which falls to the invalid-value branch; a number
        // such as 1 fails too.
        val value = jsonObject.opt("keepScreenOn")
        val bl: Boolean?
        if (value is Boolean) {
            bl = value as Boolean
        } else if (value is String) {
            // Locale.ROOT keeps lowercasing independent of the device locale, e.g. "TRUE" becomes
            // "true".
            val value = value?.lowercase(Locale.ROOT)
            if (value == "true") {
                bl = true
            } else if (value == "false") {
                bl = false
            } else {
                res.bridge.sendResponse(callbackId, JSResponse.fail("setKeepScreenOn:fail invalid value"))
                return JSResponse.SUCCESS_RESULT
            }
        } else {
            res.bridge.sendResponse(callbackId, JSResponse.fail("setKeepScreenOn:fail invalid value"))
            return JSResponse.SUCCESS_RESULT
        }
        if (bl == null) {
            res.bridge.sendResponse(callbackId, JSResponse.fail("setKeepScreenOn:fail invalid value"))
            return JSResponse.SUCCESS_RESULT
        } else {
            val deviceInfo = res.registry.deviceInfo
            val callback = AwS167S0101000_34(res, callbackId, 8)
            // The change runs on mainScope, so this method returns before it is applied.
            deviceInfo.runOnMain(SetKeepScreenOnTask(deviceInfo, bl, callback))
            return JSResponse.SUCCESS_RESULT
        }
    }
}
