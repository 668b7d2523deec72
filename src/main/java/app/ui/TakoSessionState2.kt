/*
 * Holds one immutable snapshot of session context (entry, search, bot, panel and input fields),
 * with every property defaulted so callers set only what they know. Each instance receives a fresh
 * random sourceId at construction, while copy() keeps the existing one unless it is passed
 * explicitly. As a KeyedParams it exposes no key or extra parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoInteractGuideData
import java.util.UUID

/**
 * Because sourceId is part of the generated equals and hashCode, two instances built from
 * identical arguments still compare unequal unless they share a sourceId.
 */
data class TakoSessionState2(
    val enterFrom: String? = "",
    val enterMethod: String? = "",
    val searchId: String? = "",
    val keyword: String? = "",
    val processId: String? = "",
    val conversationId: String? = "",
    val groupId: String? = "",
    val sugSource: String? = "",
    val feedBar: String? = "",
    val lastVideoWatchDuration: Long? = 0L,
    val subProcessId: String? = "",
    val actionId: Long = 0,
    val botId: Long = 0L,
    val botSource: Int = 0,
    val botName: String? = "",
    val botAvatar: String? = "",
    val botEnterMethod: String = "",
    val subEnterMethod: String? = null,
    val iconState: String? = null,
    val subMode: String = "",
    val subModeType: String = "",
    val inputContent: String? = null,
    val panelImplId: String? = null,
    val expandSheetOnRight: Boolean = false,
    val carriedFeedbarDrawCreateInfo: FeedbarDrawCreateInfo? = null,
    val showKeyboardOnEnteringTako: Boolean = false,
    val tokenType: String = "",
    val interactGuideData: TakoInteractGuideData? = null,
    val extParams: Map<String, String>? = null,
    val inspirationSessionId: String? = null,
    val sourceId: String = UUID.randomUUID().toString(),
) : KeyedParams<TakoSessionState2> {
    /**
     * Empty, so filteredParams is empty as well.
     */
    override fun keyParams(): Map<String, Any> = emptyMap()

    override fun getExtraParam(): Map<String, Any> = emptyMap()

    /**
     * Always false, regardless of extParams or any other property.
     */
    override fun checkExtraParamKey(): Boolean = false

    /**
     * Delegates to keyParams, so any change to keyParams also changes this result.
     */
    override fun filteredParams(): Map<String, Any?> = keyParams()

    /**
     * Replaces the generated toString and prints under the label TakoSessionState, so a newly
     * added constructor property will not appear here until it is added to this string by hand.
     */
    override fun toString(): String =
        "TakoSessionState(enterFrom=$enterFrom, enterMethod=$enterMethod, searchId=$searchId, keyword=$keyword" +
            ", processId=$processId, conversationId=$conversationId, groupId=$groupId, sugSource=$sugSource" +
            ", feedBar=$feedBar, lastVideoWatchDuration=$lastVideoWatchDuration, subProcessId=$subProcessId" +
            ", actionId=$actionId, botId=$botId, botSource=$botSource, botName=$botName, botAvatar=$botAvatar" +
            ", botEnterMethod=$botEnterMethod, subEnterMethod=$subEnterMethod, iconState=$iconState" +
            ", subMode=$subMode, subModeType=$subModeType, inputContent=$inputContent, panelImplId=$panelImplId" +
            ", expandSheetOnRight=$expandSheetOnRight, carriedFeedbarDrawCreateInfo=$carriedFeedbarDrawCreateInfo" +
            ", showKeyboardOnEnteringTako=$showKeyboardOnEnteringTako, tokenType=$tokenType" +
            ", interactGuideData=$interactGuideData, extParams=$extParams" +
            ", inspirationSessionId=$inspirationSessionId, sourceId=$sourceId)"
}
