/*
 * Always fetches a fresh monitor effect, downloads it when found, and overwrites savedEffect with
 * the result, so a failed fetch clears it to null.
 */
package app.ui

class SaveMonitorEffectAction(
    resourceId: String,
    panelName: String,
) {
    private val resourceId = resourceId
    private val panelName = panelName

    suspend operator fun invoke() {
        val result = StickerMonitorHelper.fetchMonitorEffect(resourceId, panelName)
        if (result != null) {
            StickerMonitorHelper.downloadEffect(result)
        }
        StickerMonitorHelper.savedEffect = result
    }
}
