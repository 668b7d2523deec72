/*
 * Handles the sticker send button by recording a send click before sending, then installing a
 * success-sheet dismiss callback on the hosting fragment.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem

suspend fun stickerSendButtonJob(assem: MixStudioResultsBaseAssem) {
    TraceLogger.begin("MixStudioResultsBaseAssem@327b.stickerResultCTA\$sendButton\$1\$1\$1")
    
    assem.onGenerateClick(GenerateMoreAction.SEND)
    
    val isSent = assem.getResultsVM().sendCurrentSticker()
    // The callback is set only when sending reports success and a fragment is found; otherwise
    // nothing follows.
    if (isSent) {
        val fragment = FragmentUtils.findFragment(assem)
        if (fragment != null) {
            val key = TuxSheet._pnsPageId
            val state = SuccessSheetState.INSTANCE
            SheetHelper.setFragmentDismissCallback(fragment, state)
        }
    }
    
    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA\$sendButton\$1\$1\$1")
}
