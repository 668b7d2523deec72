/*
 * Runs SocialActionBarFetchCoroutine each time the assem's lifecycle reaches STARTED.
 * repeatOnLifecycle cancels the block when the state drops below STARTED and starts it again on
 * the next start.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem

class SocialActionBarLifecycleCoroutine(
    private val assem: SocialActionBarDataFetchAssem,
) {

    suspend fun execute() {
        Trace.beginSection("SocialActionBarDataFetchAssem@3806.initDataForNonPlatformVersion\$6")
        assem
            .lifecycle
            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                SocialActionBarFetchCoroutine(assem).execute()
            }
        // Reached only after repeatOnLifecycle returns, which happens once the lifecycle is
        // destroyed.
        Trace.endSection("SocialActionBarDataFetchAssem@3806.initDataForNonPlatformVersion\$6")
    }
}
