/*
 * Suspends while it saves a bitmap to the device album, and reports success as a Boolean. On
 * devices below Android 10 that lack write permission, it first suspends on a storage permission
 * request made through the Activity behind the context. It resumes with true only if the
 * permissions end up granted. Otherwise it returns false without saving. Next, a view is overlaid
 * on the bitmap, the result is written to a path, and AIGC metadata is attached by one of two
 * routes chosen by a kill switch. The whole call sits inside a trace section that is closed in
 * finally.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.aigc.C2PAExtWriteApiRefactorKillSwitch
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun saveImageToAlbum(context : Context, result : Bitmap) : Boolean {
    TraceLogger.begin(
        "SaveToLocalHelper@f94f.saveImageToLocalAlbum\$2"
    )
    try {
        // Below Android 10 writing to the album needs the legacy storage permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PermissionChecker8.checkPermission(
                context,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0
        ) {
            val activity : Activity? = ContextUtils2.resolveActivity(context)
            // Each path below resumes the continuation once, with true or false, and false makes
            // the whole save return false.
            if (!suspendCancellableCoroutine(fun (continuation : CancellableContinuation<Boolean>) {
                    val onGranted = (fun() {
                        continuation.resume(true)
                    })
                    val onDenied = (fun() {
                        continuation.resume(false)
                    })
                    if (activity != null) {
                        val permissions =
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        PermissionRequest5.requester.request(
                            activity,
                            TokenCert.with("bpea-visual_poet_save_to_album")
                        )
                            .permissions(
                                *permissions
                            ).callback(
                                (fun(requestCode : Int, requestedPermissions : Array<String>, grantResults : IntArray) {
                                    // Success is judged by rechecking the requested permissions,
                                    // not by the grantResults passed to the callback.
                                    if (MediaPermissionChecker.allPermissionsGranted(
                                            permissions
                                        )
                                    ) {
                                        onGranted()
                                        return
                                    }
                                    onDenied()
                                })
                            )
                    } else {
                        // Without an Activity no permission request can be made, so the request is
                        // treated as denied and nothing is saved.
                        onDenied()
                    }
                })) {
                return false
            }
        }
        try {
            val resultBitmap = ShareImageUtils.overlayViewOnBitmap(context,result)
            val savePath = ShareImageUtils.saveBitmapToPath(context, resultBitmap)
            // A null path means the bitmap was not written, so no metadata is attached.
            if (savePath == null) {
                return false
            } else if (!C2PAExtWriteApiRefactorKillSwitch.isEnabled()) {
                C2paUtils.saveAigcMetadata(null, savePath, false, AigcEventType.AIGC_CREATE)
                return true
            } else {
                C2paManifestUtils.reportAigcLabel(savePath)
                return true
            }
        } catch (exception : java.lang.Exception) {
            return false
        }
    } finally {
        // Runs on every exit, including the early returns, so each begin is matched by an end.
        TraceLogger.end("SaveToLocalHelper@f94f.saveImageToLocalAlbum\$2")
    }
}
