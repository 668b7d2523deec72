package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.model.ShareConfig
import com.ss.android.ugc.aweme.setting.services.ISettingService
import kotlin.jvm.internal.AFwS210S0000000_29

object ShareTextFormatter {

    val shareTypeMap = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(365))

    /**
     * Formats the share description text by stripping hashtags for Twitter in Arabic.
     * Only for Twitter with Arabic language setting.
     * Delegates to [isShareDescEnabled] to check visibility.
     *
     * @param gate The share channel info
     * @param platformId The platform ID
     * @param shareText The raw share description text
     * @return Formatted text (empty if description disabled)
     */
    fun formatShareText(gate: ShareChannel3, platformId: String, shareText: String): String {
        return if (isShareDescEnabled(gate, platformId, 0)) {
            var result = shareText
            if (gate.key() == "twitter") {
                val serviceManager = ServiceManager.get()
                val settingService = serviceManager.getService(ISettingService::class.java)
                if (settingService.isArabicLang(AppContextHolder7.getContext())) {
                    if (!TextUtils.isEmpty(result)) {
                        result = result.replace("#", "")
                    }
                }
            }
            result
        } else {
            ""
        }
    }

    /**
     * Checks if the share description is enabled for a given display mode.
     *
     * @param gate The share channel info
     * @param platformId The platform ID
     * @param displayMode The display mode to check
     * @return true if the description should be displayed
     */
    fun isShareDescEnabled(gate: ShareChannel3, platformId: String, displayMode: Int): Boolean {
        var targetShareType = (shareTypeMap.value as Map<String, ShareType>)[platformId]
        if (targetShareType == null) {
            targetShareType = ShareType.SHARE_DEFAULT
        }
        val sceneNum = targetShareType.num
        val shareSettingsHolder = ShareSettingsHolder.current()
        val shareSettings = shareSettingsHolder.shareSettings
        val platformsList = shareSettings?.sharePlatforms
        if (!platformsList.isNullOrEmpty()) {
            for (platform in platformsList) {
                if (platform.platformId == gate.key()) {
                    val configList = platform.shareConfigList
                    if (!configList.isNullOrEmpty()) {
                        var configToUse: ShareConfig? = null
                        for (config in configList) {
                            if (config.scene == ShareType.SHARE_DEFAULT.num) {
                                configToUse = config
                            } else if (config.scene == sceneNum) {
                                configToUse = config
                                break
                            }
                        }
                        if (configToUse != null) {
                            val modes = configToUse.shareDescEnableModes
                            if (modes != null) {
                                for (mode in modes) {
                                    if (mode.toInt() == displayMode) {
                                        return true
                                    }
                                }
                            }
                        }
                        return false
                    } else {
                        return false
                    }
                }
            }
            return false
        }
        return false
    }
}
