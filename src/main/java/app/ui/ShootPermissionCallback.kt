/*
 * Handles the shoot page's media permission request when it does not end in a plain grant. It logs
 * the results, then takes exactly one branch according to its flags. The flags are tested in a
 * fixed order: not request-flow-only, storage needed, photo selection, private album, then
 * fallback flow. The storage and photo-selection branches show an explanatory dialog whose
 * positive button requests image and video access again, unless a stored preference turns the
 * dialog off. In that case onFallback runs instead. onFinish always runs at the end, right away,
 * without waiting for any dialog.
 */
package app.ui

import android.app.Activity
import android.os.Build
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.tiktok.lite.R

class ShootPermissionCallback(
    val activity: HostActivity,
    val requestFlowOnly: Boolean,
    val onGranted: () -> Unit,
    val onDenied: () -> Unit,
    val onCancel: () -> Unit,
    val requiresStorage: Boolean,
    val shortVideoContext: ShortVideoContext?,
    val onFallback: () -> Unit,
    val cacheKey: String,
    val shootWay: String,
    val isSelectPhotos: Boolean,
    val isPrivateAlbumFlow: Boolean,
    val isFallbackFlow: Boolean,
    val onFinish:  () -> Unit,
) : MediaPermissionCallback2 {
    override fun onResult(grantResults : IntArray, permissions : Array<String>) {
        MediaPermissionHelper.logPermissionResult(permissions, activity, "shoot_page", null)
        MediaPermissionHelper.logPermissionGrantResult(
            permissions,
            grantResults,
            activity,
            "shoot_page",
            null
        )
        // The first true condition wins. For example, requestFlowOnly=false shows the not-now
        // prompt even when requiresStorage is true.
        if (!requestFlowOnly) {
            PermissionRequester.showNotNowPermission(activity, onGranted, onDenied, onCancel)
        } else if (requiresStorage) {
            // These names are used only for logging the dialog; the actual request below always
            // asks for images and video.
            val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            val title = activity.getString(R.string.fjr)
            val message = activity.getString(R.string.fjq)
            // The preference defaults to true, so the dialog shows unless the key was stored as
            // false.
            if (!PermissionRequester.prefs.getBoolean(
                    "should_open_private_album_from_not_now",
                    true
                )
            ) {
                onFallback()
            } else {
                MediaPermissionHelper.logDialogShown(medias, activity, cacheKey)
                PhotoAccessPolicy.logDialogShown(shortVideoContext?.shootWay, shootWay)
                AlertDialogBuilder(activity).apply {
                    setTitle2(title)
                    setMessage(message)
                    cancelable = true
                    // A successful re-request flushes the cached dialog config before onGranted. A
                    // failed one routes to onFallback.
                    DialogUtils.show(this, onPositive = {
                        MediaPermissionHelper.logDialogClick(
                            true,
                            medias,
                            activity
                        )
                        MediaPermissionChecker.requestMediaPermission(
                            activity,
                            activity as Activity,
                            requestType = SelectRequest.IMAGE_AND_VIDEO,
                            callback = { _, _, _ ->
                                PhotoAccessPolicy.flushPhotoAccessDialogConfig()
                                onGranted()
                            },
                            fallbackCallback = { _, _ ->
                                onFallback()
                            },
                            shootWay = shortVideoContext?.shootWay,
                            scene = cacheKey
                        )
                    })
                    val dialog = AutoDismissPermissionDialog(activity, this)
                    dialog.onDismiss = { ->
                        onCancel()
                    }
                    // isRequesting is set only when the dialog was actually shown.
                    if (dialog.tryShow()) {
                        PermissionRequester.isRequesting = true
                    }
                }
            }
        } else if (isSelectPhotos) {
            val medias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
            } else {
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            val title = activity.getString(R.string.fjr)
            val message = activity.getString(R.string.fjq)
            // Uses its own preference key, so this entry point can be turned off apart from the
            // storage branch.
            if (!PermissionRequester.prefs.getBoolean(
                    "should_open_private_album_from_select_photos_cta",
                    true
                )
            ) {
                onFallback()
            } else {
                MediaPermissionHelper.logDialogShown(medias, activity, cacheKey)
                PhotoAccessPolicy.logDialogShown(shortVideoContext?.shootWay, shootWay)
                AlertDialogBuilder(activity).apply {
                    setTitle2(title)
                    setMessage(message)
                    cancelable = true
                    // Unlike the storage branch, onGranted here runs only when
                    // PhotoAccessPolicy.prompt(false) returns true.
                    DialogUtils.show(this, onPositive = {
                        MediaPermissionHelper.logDialogClick(
                            true,
                            medias,
                            activity
                        )
                        MediaPermissionChecker.requestMediaPermission(
                            activity,
                            activity as Activity,
                            requestType = SelectRequest.IMAGE_AND_VIDEO,
                            callback = { grantedMedias, _, _ ->
                                PhotoAccessPolicy.flushPhotoAccessDialogConfig()
                                if (PhotoAccessPolicy.prompt(false)) {
                                    // When the grant is classed as GRANTED_ACCESS_PARTIAL this is
                                    // true, and the media data is then loaded in partial-access
                                    // mode.
                                    val hasPartialPermission = PhotoAccessPolicy.checkIsGrantResult(
                                        activity,
                                        grantedMedias
                                    ) == PermissionResult.GRANTED_ACCESS_PARTIAL
                                    // onGranted runs before the media data load starts.
                                    onGranted()
                                    MediaHomeManageCenter.loadData(hasPartialPermission)
                                }
                            },
                            fallbackCallback = { _, _ ->
                                onFallback()
                            },
                            shootWay = shortVideoContext?.shootWay,
                            scene = cacheKey
                        )
                    })
                    val dialog = AutoDismissPermissionDialog(activity, this)
                    dialog.onDismiss = { ->
                        onCancel()
                    }
                    if (dialog.tryShow()) {
                        PermissionRequester.isRequesting = true
                    }
                }
            }
        } else if (isPrivateAlbumFlow) {
            // Shows the same not-now prompt as the first branch.
            PermissionRequester.showNotNowPermission(activity, onGranted, onDenied, onCancel)
        } else if (isFallbackFlow) {
            onFallback()
        }
        // Runs after every branch, including when no flag matched. It also runs while a dialog
        // shown above may still be waiting for the user.
        onFinish()
    }
}
