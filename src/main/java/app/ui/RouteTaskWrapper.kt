/*
 * Wraps a permission request with extra handling chosen by the integer given at construction.
 * Branch 0 dismisses the requester, then passes results or cancellation on to the wrapped
 * callback. Branch 1 reduces the results to a fine-location outcome and reports it through a
 * TrackingPermissionCallback built from both arguments.
 */
package app.ui

class RouteTaskWrapper(
    private val requester: Any,
    private val callback: Any?,
    private val branch: Int
) : PermissionCallback2 {
    override fun onPermissionResult(vararg results: PermissionResult2): Unit = when (branch) {
        0 -> {
            (requester as DismissCallback2).dismiss()
            (callback as PermissionCallback2?)?.onPermissionResult(*results)
            Unit as Unit
        }
        1 -> {
            // The roles are swapped from branch 0: here the callback must be a DismissCallback2
            // and the requester a NearbyListener.
            val trackingPermissionCallback = TrackingPermissionCallback(callback as DismissCallback2, requester as NearbyListener)
            var fineLocationGranted = false
            var i = 0
            while (true) {
                if (i >= results.size) break
                val permissionResult = results[i]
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
                trackingPermissionCallback.onLocationGranted()
            }
            else {
                // The denial code 1 is also sent when the results contain no fine-location entry.
                trackingPermissionCallback.onLocationDenied(1)
            }
            Unit as Unit
        }
        else -> Unit
    }

    /**
     * Branch 1 ignores cancellation.
     */
    override fun onCanceled(): Unit = when (branch) {
        0 -> {
            (requester as DismissCallback2).dismiss()
            (callback as PermissionCallback2?)?.onCanceled()
            Unit as Unit
        }
        else -> Unit
    }
}
