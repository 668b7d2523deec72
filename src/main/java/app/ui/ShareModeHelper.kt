package app.ui

import android.content.Context
import android.provider.Telephony
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.setting.model.ShareConfig
import com.ss.android.ugc.aweme.share.SharePlatform
import kotlin.jvm.internal.AFwS210S0000000_29

object ShareModeHelper {

    val platformsLazy = LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(363))

    val platforms: List<SharePlatform>?
        get() = platformsLazy.value as List<SharePlatform>?

    /**
     * Gets the photo share mode configured for a platform.
     * Without platform configs, returns 4 if sending is enabled for the platform, else 0.
     *
     * @param platformId The platform ID string
     * @return Photo share mode, or `-2` if the platform is not present
     */
    fun photoShareMode(platformId: String): Int {
        var mode = -2
        if (platforms.isNullOrEmpty()) {
            mode = if (ShareEligibilityHelper.isAwemeSendEnabled(platformId)) 4 else 0
        } else {
            val matchingPlatform = platforms?.firstOrNull { it.platformId == platformId }
            if (matchingPlatform != null) {
                mode = matchingPlatform.photoShareMode
            }
        }
        return mode
    }

    /**
     * Checks whether an Aweme has type 150 or is a story aweme.
     *
     * @param aweme The feed aweme
     * @return true if this is a special aweme
     */
    fun isSpecialAweme(aweme: Aweme): Boolean {
        return if (aweme.awemeType != 150) {
            var isStory = false
            if (StoryPhotoUtils.isStoryAweme(aweme)) {
                isStory = true
            }
            isStory
        } else {
            true
        }
    }

    /**
     * Gets the share mode for a specific ShareType scene.
     * An exact scene match wins; a SHARE_DEFAULT entry is the fallback.
     *
     * @param platformId The platform ID string
     * @param shareType Target ShareType scene
     * @return Resolved share mode integer, or `-2` if not present
     */
    fun getShareMode(platformId: String, shareType: ShareType): Int {
        var mode = -2
        val platforms = platforms
        if (!platforms.isNullOrEmpty()) {
            for (platform in platforms) {
                var result: ShareConfig? = null
                if (platform.platformId == platformId) {
                    val configList = platform.shareConfigList
                    if (!configList.isNullOrEmpty()) {
                        for (config in configList) {
                            if (config.scene == ShareType.SHARE_DEFAULT.num) {
                                result = config
                            } else if (config.scene == shareType.num) {
                                result = config
                                break
                            }
                        }
                        if (result != null) {
                            mode = result.shareMode
                        }
                    }
                    // Only the first platform with a matching id is used
                    break
                }
            }
        }
        return mode
    }

    /**
     * Resolves the share mode from a pre-loaded platform config list.
     *
     * @param platformId The platform ID string
     * @param platformList Pre-loaded list or null
     * @return Resolved share mode integer
     */
    fun getShareModeIn(platformId: String, platformList: List<SharePlatform>?): Int {
        return if (platformList.isNullOrEmpty()) {
            val eligibility = ShareEligibilityHelper
            if (eligibility.isAwemeSendEnabled(platformId)) 1 else 0
        } else {
            for (platform in platformList) {
                if (platform.platformId == platformId) {
                    return platform.shareMode
                }
            }
            -2
        }
    }

    /**
     * Checks if photo sharing is allowed for this channel and aweme.
     * Awemes whose type is not 150 always return false.
     *
     * @param aweme The feed aweme
     * @param gate The share channel info
     * @return true if photo sharing is permitted
     */
    fun isPhotoShareAllowed(aweme: Aweme, gate: ShareChannel3): Boolean {
        var allowed = false
        if (aweme.awemeType == 150) {
            val platforms = platforms
            if (!platforms.isNullOrEmpty()) {
                if (photoShareMode(gate.key()) == 4) {
                    allowed = true
                }
            } else {
                val eligibility = ShareEligibilityHelper
                val key = gate.key()
                if (eligibility.isAwemeSendEnabled(key)) {
                    allowed = true
                }
            }
        }
        return allowed
    }

    /**
     * Checks whether the channel supports direct sharing (mode == 1).
     * Uses [photoShareMode] for awemes of type 150.
     *
     * @param aweme The feed aweme
     * @param gate The share channel info
     * @return true if the channel shares directly
     */
    fun isDirectShareEnabled(aweme: Aweme, gate: ShareChannel3): Boolean {
        val platforms = platforms
        val mode = if (aweme.awemeType == 150) {
            photoShareMode(gate.key())
        } else {
            getShareModeIn(gate.key(), platforms)
        }
        return mode == 1
    }

    /**
     * Determines whether the channel should be hidden from the share panel.
     * Mode == 0 hides the channel unless `gate.isHidden()` is true.
     *
     * @param aweme The feed aweme
     * @param gate The share channel info
     * @param hiddenFlag Existing hidden flag (true = hiddenFlag wins unconditionally)
     * @return true if the channel should be hidden
     */
    fun isShareHidden(aweme: Aweme, gate: ShareChannel3, hiddenFlag: Boolean): Boolean {
        val platforms = platforms
        val mode = if (aweme.awemeType == 150) {
            photoShareMode(gate.key())
        } else {
            getShareModeIn(gate.key(), platforms)
        }
        return if (mode == 0 && !gate.isHidden()) {
            true
        } else {
            hiddenFlag
        }
    }

    /**
     * Checks if sharing via this channel is valid for an Aweme.
     * Handles SMS special case using Telephony default package check.
     *
     * @param aweme The feed aweme
     * @param gate The share channel info
     * @param context Context for the default SMS app query
     * @return true if sharing via this channel is valid
     */
    fun canShareVia(aweme: Aweme, gate: ShareChannel3, context: Context): Boolean {
        var canShare = true
        if (!isSpecialAweme(aweme)) {
            if (gate.key() == "sms") {
                val defaultPkg = Telephony.Sms.getDefaultSmsPackage(context)
                if (defaultPkg != "com.google.android.apps.messaging") {
                    val mode = getShareModeIn(gate.key(), platforms)
                    canShare = if (mode == 4 || mode == 5) {
                        true
                    } else {
                        false
                    }
                } else {
                    val componentFlag = SmsSupportHolder.enabled.value as Boolean
                    if (componentFlag) {
                        val mode = getShareModeIn(gate.key(), platforms)
                        canShare = if (mode == 4 || mode == 5) {
                            true
                        } else {
                            false
                        }
                    } else {
                        canShare = false
                    }
                }
            } else {
                val mode = getShareModeIn(gate.key(), platforms)
                canShare = if (mode == 4 || mode == 5) {
                    true
                } else {
                    false
                }
            }
        } else {
            val platforms = platforms
            if (!platforms.isNullOrEmpty()) {
                val mode = photoShareMode(gate.key())
                if (mode != 4 && mode != 5) {
                    canShare = false
                }
            } else {
                val eligibility = ShareEligibilityHelper
                if (!eligibility.isAwemeSendEnabled(gate.key())) {
                    canShare = false
                }
            }
        }
        return canShare
    }
}
