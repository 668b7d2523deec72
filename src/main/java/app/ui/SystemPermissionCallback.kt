/*
 * Wraps a permission request listener for a system location popup, adding timing extras, frequency
 * records and reports. onRequest stores the popup's uptime, reports a system show and forwards
 * request data carrying the last system popup time. onResult records the outcome in the frequency
 * manager, reports a click as allow or deny and forwards the raw pairs. It then queues a status
 * report with the requested and granted location levels, but only when the monitor is initialized.
 */
package app.ui

import android.Manifest
import android.os.SystemClock
import com.bytedance.bpea.basics.Cert

class SystemPermissionCallback(
    permissions: Array<out String>,
    val scene: TriggerType4,
    val cert: Cert,
    val listener: PermissionRequestListener
) : PermissionRequestListener {

    /**
     * This is 2 when fine location was among the requested permissions and 1 otherwise. It is
     * fixed at construction.
     */
    val locationLevel = if (ArrayUtils.indexOf(Manifest.permission.ACCESS_FINE_LOCATION, permissions) >= 0) 2 else 1

    /**
     * This stays 0 until onRequest runs; in that case the click duration is reported as 0.
     */
    var lastUptime = 0L

    override fun onRequest(request: PermissionRequestData) {
        val newData =
            PermissionRequestData(
                request.stage, request.time, LocationController.buildResultWithTimes(
                    mode = scene,
                    cert = cert,
                    systemPopupShownTime = LocationController.frequencyManager!!.getLastSystemPopupTime(scene),
                    inAppDismissedTime = 0L
                )
            )
        lastUptime = SystemClock.uptimeMillis()

        LocationController.reportPopupShow(
            mode = LocationController.stageToFlag(scene),
            certToken = cert.certToken() ?: "unknown",
            popupType = "system"
        )

        listener.onRequest(newData)
    }

    override fun onResult(vararg pairs: Pair<String, PermissionStatus4>) {
        val coarseGranted = pairs.any {
            it.first == Manifest.permission.ACCESS_COARSE_LOCATION &&
            it.second == PermissionStatus4.Granted
        }
        // Example: fine Denied with coarse Granted gives a granted level of 1, while a requested
        // level of 2 still shows that fine location was asked for.
        val fineGranted = pairs.any {
            it.first == Manifest.permission.ACCESS_FINE_LOCATION &&
            it.second == PermissionStatus4.Granted
        }
        // 已授予的定位级别：2 为精确，1 为粗略，0 为均未授予
        val grantedLevel = if (fineGranted) 2 else if (coarseGranted) 1 else 0

        // 更新频控
        when {
            // Any granted pair wins, so a coarse grant with fine denied still records 1. A result
            // with neither granted nor denied pairs records nothing.
            pairs.any { it.second == PermissionStatus4.Granted } -> {
                // 记录成功
                LocationController.frequencyManager!!.recordSystemPopup(scene, 1, cert, System.currentTimeMillis())
            }
            pairs.any {
                it.second == PermissionStatus4.Denied ||
                it.second == PermissionStatus4.DeniedPermanently ||
                it.second == PermissionStatus4.DeniedPermanentlyNoPopup
            } -> {
                // 记录拒绝/永久拒绝
                LocationController.frequencyManager!!.recordSystemPopup(scene, 0, cert, System.currentTimeMillis())
            }
        }

        // 上报
        val requestDuration = if (lastUptime > 0) SystemClock.uptimeMillis() - lastUptime else 0L
        // Any result without a grant, including cancellation or an empty result, is reported as
        // deny.
        val result = if (pairs.any { it.second == PermissionStatus4.Granted }) "allow" else "deny"
        LocationController.reportPopupClick(
            requestDuration = requestDuration,
            certToken = cert.certToken() ?: "unknown",
            popupType = "system",
            result = result
        )

        listener.onResult(*pairs)

        // 上报权限状态到 SDK 监控
        Logger21.log("SdkMonitorWrapper", "reportPermissionStatus: $locationLevel $grantedLevel")
        // The listener has already been notified, so returning here skips only the monitor report.
        if (!SdkMonitorWrapper.isInitialized()) {
            Logger21.log("SdkMonitorWrapper", "reportPermissionStatus: not initialized")
            return
        }
        TaskRunner.execute(SdkMonitorWrapper.executor, PermissionStatusReportTask(locationLevel, grantedLevel))
    }
}
