/*
 * Handles the sticker results main button by sharing the sticker to the panel, recording a
 * post-to-story generate click, then tracking a share-to-story click.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsBaseAssem

suspend fun stickerMainButtonJob(assem: MixStudioResultsBaseAssem, env: Context) {
    TraceLogger.begin("MixStudioResultsBaseAssem@327b.stickerResultCTA\$mainButton\$1\$1\$1")
    assem.getResultsVM().shareStickerToPanel(env)
    assem.onGenerateClick(GenerateMoreAction.POST_TO_STORY)
    
    // Entry source comes from the session state; the method is always the fixed share-panel value.
    val enterFrom = assem.getBaseVM().getSessionState().enterFrom
    
    val builder = ParamsBuilder()
    builder.putSanitized("enter_from", enterFrom)
    builder.putSanitized("enter_method", "mix_studio_share_panel")
    
    EventTracker.trackEventAll("share_to_story_click", builder.params)
    TraceLogger.end("MixStudioResultsBaseAssem@327b.stickerResultCTA\$mainButton\$1\$1\$1")
}
