/*
 * Holds the stage effect settings and the outcome of the last successful download:
 * downloadStageEffects writes path and effectId, using fetchStageEffect for the lookup.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.ss.android.ugc.effectmanager.effect.model.Effect

object StageEffectResourceManager {
    /**
     * Read from settings on first access and cached from then on.
     */
    val panel by lazy { LiveSettingKeys.LS_LIVE_DOWNLOAD_PANEL.value() }
    val resourceId by lazy { LiveSettingKeys.LS_LIVE_DOWNLOAD_NEW_ICON_EFFect_ID.value() }

    //下载完成的道具下载目录
    var path: String = ""
    var effectId: String = ""

    suspend fun fetchStageEffect(): Effect? {
        val liveEffectService =
            ServiceLocator.getService(IEffectService::class.java).liveEffectController
        // Returns null when getEffect returns null or the result has no effectNew.
        return liveEffectService.getEffect(
            resourceId,
            panel,
            "all"
        )?.effectNew
    }
}
