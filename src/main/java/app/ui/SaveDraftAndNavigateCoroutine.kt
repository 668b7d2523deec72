/*
 * Hands the quality-picked media to the album dependency's next step. If that throws, it logs the
 * error message under the auto pick tag and clears the panel's navigating flag.
 */
package app.ui

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

// 分割自 AutoPickPanelComponent$saveDraftAndNavigate$1#invokeSuspend
class SaveDraftAndNavigateCoroutine(
    private val albumDependency: AlbumDependency,
    private val qualityItems: List<MediaModel>,
    private val component: AutoPickPanelComponent,
) {
    suspend fun run() {
        TraceLogger.begin("AutoPickPanelComponent@d649.saveDraftAndNavigate$1")
        try {
            albumDependency.navigateNext(qualityItems)
        } catch (e: Exception) {
            ErrorLogHelper.logResult(
                LogTag3.AUTO_PICK,
                "AutoPickPanelComponent",
                "triggerAlbumNextStep failed: ${e.message}",
                null
            )
            component.isNavigating = false
        }
        TraceLogger.end("AutoPickPanelComponent@d649.saveDraftAndNavigate$1")
    }
}
