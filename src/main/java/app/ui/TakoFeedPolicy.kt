/*
 * Decides whether the landscape tako features are available. It combines feature switches,
 * experiment flags, disclaimer state, login, compliance and whether TakoServiceDelegate has a mode
 * name. Most checks build on isLandscapeMode, which also records the switch-only part of its
 * result in cachedFeedEnabled as a side effect. Feed eligibility is keyed by eventType:
 * homepage_hot, general_search, and playlist when reached from general_search. loadEntranceState
 * is the suspending path that may reset player state, wait a configured delay and start background
 * initialisation before reporting whether a mode name exists.
 */
package app.ui

import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.tako.detail.related.config.TakoRelatedViewEnabledEnterFromConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TakoFeedPolicy : LandscapeFeedGate {

    /**
     * Holds the last switch-only visibility computed by isLandscapeMode, before login and
     * compliance are applied; it is null until that method first runs.
     */
    var cachedFeedEnabled: Boolean? = null

    /**
     * The guide shows only in landscape mode, when the ConstantHolderZephyrThree value is false,
     * the disclaimer is not accepted and a mode name exists.
     */
    override fun shouldShowLandscapeGuide(): Boolean {
        if (!isLandscapeMode()) return false
        if (ConstantHolderZephyrThree.getValue().getValue()) return false
        return !DisclaimerState.getDisclaimerAccepted().value
                && StringChecks.isNotEmpty(TakoServiceDelegate.getModeName())
    }
    override fun isLandscapeMode(): Boolean {
        // The combined result is stored in cachedFeedEnabled on every call.
        val visible = (TakoFeedSwitch.isEnabled()
                && SearchChatgptBotEnableHolder.isEnabled()
                && !(ServiceLocator.getUserService() as AccountUserService).isRestricted()
                && !DisclaimerState.getDisclaimerDismissed().value)
            .also { cachedFeedEnabled = it }
        // Login and compliance are checked after caching, so cachedFeedEnabled can be true while
        // this returns false.
        return visible
                && (ServiceLocator.getUserService() as LoginStateProvider).isLogin()
                && ComplianceCheck.passes()
    }
    /**
     * These three checks differ only in the gate paired with the non-empty mode name.
     */
    override fun isLandscapeFullScreen(): Boolean =
        TakoFeedTopTabGate.canShowTopTab() && StringChecks.isNotEmpty(TakoServiceDelegate.getModeName())
    override fun isLandscapeVisible(): Boolean =
        isLandscapeMode() && StringChecks.isNotEmpty(TakoServiceDelegate.getModeName())
    override fun hasLandscapeCache(): Boolean =
        ExperimentFlagGate.isEnabled() && StringChecks.isNotEmpty(TakoServiceDelegate.getModeName())
    /**
     * A null param returns false; playlist counts only when its previous page was general_search.
     */
    override fun isFeedParamsValid(param: FeedParam?): Boolean {
        return param?.eventType == "homepage_hot" ||
                param?.eventType == "general_search" ||
                (param?.eventType == "playlist" &&
                        param?.playlistPreviousPage == "general_search")
    }
    /**
     * Unlike isAwemeLandscapeSupported, this check does not reject ads.
     */
    override fun isFeedAwemeAllowed(aweme: Aweme): Boolean =
        !isLive(aweme) && !SearchServiceDelegate.getStateHolder().isFiltered(aweme)
    override fun isHomeOrSearchTab(tabId: String?): Boolean = tabId == "homepage_hot" || tabId == "general_search"
    override fun isAwemeLandscapeSupported(aweme: Aweme): Boolean {
        return !aweme.isAd && !isLive(aweme) && !SearchServiceDelegate.getStateHolder().isFiltered(aweme)
    }

    /**
     * When the disclaimer is not blocked, the bot must be enabled and ExperimentFlagA off. One of
     * three cases must also hold: homepage_hot with the Yarrow constant false; general_search with
     * the Orion constant false or flag B off, plus ConfigSlot29 off; or a playlist from
     * general_search with ConfigSlot29 off. For example, general_search with Orion true and flag B
     * true is rejected.
     */
    override fun isLandscapeEnabled(param: FeedParam?): Boolean {
        return if (!DisclaimerState.getDisclaimerBlocked().value) {
            SearchChatgptBotEnableHolder.isEnabled()
                && !ExperimentFlagA.isExperimentOn()
                && (param?.eventType == "homepage_hot" && !ConstantHolderYarrowThree.getValue().getValue() ||
                        (param?.eventType == "general_search"
                                && (!ConstantHolderOrion.getValue().getValue() || !FeatureFlagA7.getFlagB().value)
                                && !ConfigSlot29.isEnabled()) ||
                        (param?.eventType == "playlist" &&
                                param?.playlistPreviousPage == "general_search"
                                && !ConfigSlot29.isEnabled())
                        )
        } else {
            false
        }
    }

    /**
     * Uses the same condition as isLandscapeEnabled, but only when the mode value is non-zero and
     * landscape is visible.
     */
    override fun needsLandscapeReload(param: FeedParam?): Boolean {
        return if (LandscapeModeHolder.getModeValue().value.toInt() != 0 && isLandscapeVisible()) {
            if (!DisclaimerState.getDisclaimerBlocked().value) {
                SearchChatgptBotEnableHolder.isEnabled()
                    && !ExperimentFlagA.isExperimentOn()
                    && (param?.eventType == "homepage_hot" && !ConstantHolderYarrowThree.getValue().getValue() ||
                            (param?.eventType == "general_search"
                                    && (!ConstantHolderOrion.getValue().getValue() || !FeatureFlagA7.getFlagB().value)
                                    && !ConfigSlot29.isEnabled()) ||
                            (param?.eventType == "playlist" &&
                                    param?.playlistPreviousPage == "general_search"
                                    && !ConfigSlot29.isEnabled())
                            )
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Switching needs a mode value of zero, so for one mode value this and needsLandscapeReload
     * cannot both be true.
     */
    override fun isLandscapeSwitchable(param: FeedParam): Boolean {
        return if (ExperimentFlagGate.isEnabled()) {
            false
        } else {
            LandscapeModeHolder.getModeValue().value.toInt() == 0 && isLandscapeEnabled(param)
        }
    }

    /**
     * A null tabId returns false.
     */
    override fun isLandscapeTabId(tabId: String?): Boolean {
        return tabId?.let { TakoRelatedViewEnabledEnterFromConfig.isInEntranceList(it) } ?: false
    }

    /**
     * Bit 2 of the FeatureBits flags bypasses the aweme check, so a null aweme can pass when that
     * bit is set. For example, flags 6 has bit 2 set.
     */
    override fun canEnterLandscape(
        aweme: Aweme?,
        param: FeedParam?
    ): Boolean {
        return !ExperimentFlagGate.isEnabled()
                && LandscapeModeHolder.getModeValue().value.toInt() == 0
                && !DisclaimerState.getDisclaimerBlocked().value
                && isLandscapeVisible()
                && !ExperimentFlagA.isExperimentOn()
                && ((FeatureBits.getFlags() and 2) != 0 || (aweme != null && isAwemeLandscapeSupported(aweme)))
                && isFeedParamsValid(param)
    }

    /**
     * Conditions are tested in order, and any hit returns true. They are: null aweme, own video,
     * changed follow state, the comment service checks, a disallowed aweme, eventType selfharm and
     * required pairing. Only when none hit does the click mode decide, with mode 0 giving true.
     */
    override fun shouldPlayLandscape(aweme: Aweme?, eventType: String?): Boolean {
        return if (aweme == null ||
            UserUtils.isSelf(aweme.authorUid) ||
            UserUtils.isFollowStateChanged(
                aweme.author,
                UserUtils.isSelf(aweme.authorUid)
            )
        ) {
            true
        } else if (CommentServiceProvider.getService().canShowComment(aweme)
            || !CommentServiceProvider.getService().isCommentEntryVisible(aweme)
        ) {
            true
        } else if (!AwemeFilter.isAwemeAllowed(aweme)) {
            true
        } else if (eventType == "selfharm") {
            true
        } else if (ComplianceServiceProvider.getService().isPairingRequired()) {
            true
        } else {
            TakoClickMode.clickMode() == 0
        }
    }

    /**
     * loadEntranceState runs first, so its side effects happen even when ExperimentFlagA then
     * makes this false.
     */
    override suspend fun fetchLandscapeConfig(): Boolean {
        return loadEntranceState() && !ExperimentFlagA.isExperimentOn()
    }

    suspend fun loadEntranceState(): Boolean {
        if (!isLandscapeMode()) {
            return false
        }
        // Bit 16 of the flags resets player state before the resource check.
        if ((FeatureBits.getFlags() and 16) != 0) {
            TakoServiceDelegate.getPlayerState().reset()
        }
        // When resources are not ready, the mode name is loaded rather than read, and the delay
        // and init below are skipped.
        if (!FeatureBits.isResourceReady()) {
            return StringChecks.isNotEmpty(TakoServiceDelegate.loadModeName())
        }
        delay(TakoPerfFeedConfig.getEndConfig().feedIconShowDelay)
        // Init starts only when initTaskDelay is at most 600000. It runs in a new scope and is not
        // awaited, so the return below does not wait for ensureInit.
        if (TakoPerfFeedConfig.getEndConfig().initTaskDelay <= 600000L) {
            CoroutineScope(AppDispatchers.background).launch {
                TakoServiceDelegate.ensureInit()
            }
        }
        return StringChecks.isNotEmpty(TakoServiceDelegate.getModeName())
    }
}
