/*
 * Turns permission results into the form one of five listener shapes expects, chosen by the
 * integer given with the listener. Branch 0 maps every result to a (permission, status) pair; 1
 * fires a no-argument callback when the overlay permission is granted; 2 and 3 log each result and
 * forward it to a two-argument callback; 4 reduces the results to a fine-location outcome for a
 * NearbyListener.
 */
package app.ui

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class RouteListenerAdapter(
    private val listener: Any,
    private val branch: Int
) : PermissionCallback2 {
    override fun onPermissionResult(vararg results: PermissionResult2): Unit = when (branch) {
        0 -> {
            // Order is kept. For example, [CAMERA granted, MIC DENIED_PERMANENT] becomes [(CAMERA,
            // Granted), (MIC, DeniedPermanently)], and THIS_OPERATION_NOT_PERMITTED maps to
            // Denied.
            val ret = mutableListOf<Pair<String?, PermissionStatus4>>()
            var i = 0
            while (i < results.size) {
                val result = results[i]
                ret.add(
                    Pair(
                        result.permission,
                        when (result.state) {
                            PermissionState2.GRANTED -> PermissionStatus4.Granted
                            PermissionState2.THIS_OPERATION_NOT_PERMITTED -> PermissionStatus4.Denied
                            PermissionState2.DENIED_PERMANENT -> PermissionStatus4.DeniedPermanently
                        }
                    )
                )
                i++
            }
            (listener as PermissionRequestListener).onPermissionsResult(*ret.toTypedArray())
            Unit as Unit
        }
        1 -> {
            var i = 0
            while (true) {
                if (i >= results.size) break
                val permissionResult = results[i]
                // The scan stops at the first SYSTEM_ALERT_WINDOW result. The callback runs only
                // if that result is granted; denial or absence produces no call.
                if (permissionResult.permission != "android.permission.SYSTEM_ALERT_WINDOW") {
                    i++
                }
                else {
                    if (permissionResult.isGranted()) {
                        val callback0 = listener as Function0<*>?
                        callback0?.invoke()
                    }
                    break
                }
            }
            Unit as Unit
        }
        2, 3 -> {
            var i = 0
            while (i < results.size) {
                val result = results[i]
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("requestPermission: permission = ").append(result.permission)
                        .append(", result = ")
                        .append(result.state)
                )
                // The listener is cast for each result, so empty results never cast or call it,
                // and every result calls it once.
                val callback1 = listener as Function2<String, PermissionState2, Unit>
                callback1.invoke(result.permission, result.state)
                i++
            }
            Unit as Unit
        }
        4 -> {
            var fineLocationGranted = false
            var i = 0
            while (true) {
                if (i >= results.size) break
                val permissionResult = results[i]
                // Only the first ACCESS_FINE_LOCATION result counts; any later duplicate is
                // ignored.
                if (permissionResult.permission != "android.permission.ACCESS_FINE_LOCATION") {
                    i++
                }
                else {
                    fineLocationGranted = permissionResult.isGranted()
                    break
                }
            }
            // A missing fine location result counts as denied
            if (fineLocationGranted) {
                (listener as NearbyListener?)?.onLocationGranted()
            }
            else {
                (listener as NearbyListener?)?.onLocationDenied(1)
            }
            Unit as Unit
        }
        else -> Unit
    }

    /**
     * No branch reacts to cancellation, so none of these listeners hears about a canceled request.
     */
    override fun onCanceled(): Unit = when (branch) {
        else -> Unit
    }
}
