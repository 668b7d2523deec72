/*
 * Responds to any storage permission failure with a dialog whose positive button finishes the host
 * Activity. The grant results and permission names are not used.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ui.AutoDismissPermissionDialog
import com.ss.android.ugc.tiktok.lite.R

class StoragePermissionCallback2(val activity: HostActivity) :
    MediaPermissionCallback2 {
    override fun onResult(grantResults: IntArray, permissions: Array<String>) {
        val title = activity.getString(R.string.t6v)
        val content = activity.getString(R.string.t6u)
        AlertDialogBuilder(activity).apply {
            if (title != null) {
                setTitle2(title)
            }
            setMessage(content)
            // The dialog cannot be cancelled, so the user has to confirm, which closes the
            // Activity.
            cancelable = false
            DialogUtils.show(this, onPositive = { ->
                activity.finish()
            })
            val dialog = AutoDismissPermissionDialog(activity, this)
            // Dismissing the dialog triggers no extra action.
            dialog.onDismiss = {}
            dialog.tryShow()
        }
    }


}
