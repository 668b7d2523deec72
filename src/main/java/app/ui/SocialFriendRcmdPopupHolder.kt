/*
 * Holds a default portrait frequency limit config and reads the stored one from SettingsManager2
 * on first request, falling back to that default. getSocialFriendRcmdPopupConfig returns the
 * cached result, and the portrait limit is derived from it lazily.
 */
package app.ui

import com.ss.android.ugc.aweme.recommend.SocialFriendRcmdPopupPortraitFreqLimitConfig

object SocialFriendRcmdPopupHolder {
    val portraitFreqLimitConfig = SocialFriendRcmdPopupPortraitFreqLimitConfig(true, 1, 1, 2, 3, 7, 15)
    private val popupConfigLazy = lazy {
        SettingsManager2.getInstance().getValueSafely(
            SocialFriendRcmdPopupPortraitFreqLimitConfig::class.java,
            portraitFreqLimitConfig
        ) as SocialFriendRcmdPopupPortraitFreqLimitConfig
    }
    private val portraitFreqLimitLazy = lazy {
        getSocialFriendRcmdPopupConfig().getPortraitFreqLimit()
    }
    fun getSocialFriendRcmdPopupConfig(): SocialFriendRcmdPopupPortraitFreqLimitConfig {
        return popupConfigLazy.value
    }
}
