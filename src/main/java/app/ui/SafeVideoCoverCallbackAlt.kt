/*
 * On success, posts the bitmap, which may be null, to the fragment's coverPicker on the main
 * thread. A RuntimeException thrown while posting is swallowed, and failures are ignored.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.services.effect.IEffectService

class SafeVideoCoverCallbackAlt(
    val fragment: CoverSelectFragment
) : IEffectService.OnVideoCoverCallback {
    override fun onGetVideoCoverSuccess(bitmap: Bitmap?) {
        try {
            MainHandlerUtils.runOnMainThread {
                fragment.coverPicker?.setImageBitmap(bitmap)
            }
        } catch (e: RuntimeException) {
            return
        }
    }

    override fun onGetVideoCoverFailed(i: Int) {
    }
}
