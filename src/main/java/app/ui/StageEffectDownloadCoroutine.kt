/*
 * Downloads the stage effect named by panel and resourceId, then records its effect id and unzip
 * path on the manager. Each failed check logs an error and returns.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService

suspend fun StageEffectResourceManager.downloadStageEffects() {
    Logger.info("StageEffectResourceManager", "downloadStageEffects start")
    // Both settings must be non-empty, or no download is attempted.
    if (panel.isEmpty() || resourceId.isEmpty()) {
        Logger.error(
            "StageEffectResourceManager",
            "downloadStageEffects return for panel or resourceId is empty"
        )
        return
    }

    val liveEffectService =
        ServiceLocator.getService(IEffectService::class.java).liveEffectController
    val downloadResult = liveEffectService.downloadEffects(resourceId, panel, "all")
    // A false result stops here, so effectId and path keep their earlier values.
    if (downloadResult.not()) {
        Logger.error(
            "StageEffectResourceManager",
            "downloadStageEffects error for downloadResult is false"
        )
        return
    }

    val effectInfo = fetchStageEffect()
    // A null effect sets both fields to empty strings.
    effectId = effectInfo?.effect_id.orEmpty()
    path = effectInfo?.unzipPath ?: ""
    Logger.info(
        "StageEffectResourceManager",
        "downloadStageEffects isDownloaded:${effectInfo?.isDownloaded}, md5:${effectInfo?.id}, path:$path"
    )
}
