package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.post.mode.debug.IPostModeDebugService

object SafMainPageSupport {
    @JvmField
    val postModeVersion = LazyFactory2.createDefault(PostModeVersionProvider())

    // A version of 0 means post mode is off; the debug service is notified in that case.
    @JvmStatic
    fun isPostModeEnabled(): Boolean {
        // A non-number setting value throws ClassCastException here.
        if ((postModeVersion.value as Number).toInt() == 0) {
            val service = pluggableSpi(IPostModeDebugService::class.java)
            // Without a registered debug service the notice is skipped, and false is still
            // returned.
            service?.createdSource()
            return false
        }
        return true
    }
}
