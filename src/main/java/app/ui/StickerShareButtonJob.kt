/*
 * Handles the sticker share button by opening sharing through the hosting fragment's child
 * fragment manager and recording a share click.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem

suspend fun stickerShareButtonJob(assem: MixStudioResultsBaseAssem, env: Context) {
    TraceLogger.begin("MixStudioResultsBaseAssem@327b.stickerResultCTA\$shareButton\$1\$1\$1")
    val fragment = FragmentUtils.findFragment(assem)
    if (fragment != null) {
        val childFragmentManager = fragment.childFragmentManager
        if (childFragmentManager != null) {
            assem.subscribed = true
            assem.getResultsVM().shareSticker(env, childFragmentManager)
        }
    }
    // The share click is recorded even when no fragment or manager was found and sharing was
    // skipped.
    assem.onGenerateClick(GenerateMoreAction.SHARE)
    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA\$shareButton\$1\$1\$1")
}
