package app.ui

import com.ss.android.ugc.aweme.shake.setting.ShakeConfig
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * Responsibilities:
 * - Defines shake report scene for popup queue
 * - Determines whether shake report guide should be shown
 * - Provides scene configuration for popup system
 */
object ShakeScene : PopupHost5 {
    private val sceneConfigLazy: DeferredValue2<PopupRequest> = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(333))

    override fun isEnabled(): Boolean {
        val config = ShakeModeProvider.config.value as ShakeConfig
        return config.enable == 1 && ShakeSwitchState.isEnabled()
    }

    override fun getSceneId(): String {
        return ShakeScene::class.java.name
    }

    override fun getSceneConfig(): PopupRequest {
        return sceneConfigLazy.value
    }
}
