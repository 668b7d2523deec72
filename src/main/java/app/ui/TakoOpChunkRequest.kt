/*
 * Holds the fields of one op chunk request as an immutable value. Every field has a default, so
 * callers set only what an operation needs and make variants with copy.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationInfo

/**
 * Most numbers default to 0 and strings to empty, sendType defaults to -1, nullable fields default
 * to null, and content is nullable but starts as an empty string.
 */
data class TakoOpChunkRequest(
    val opType: Int = 0,
    val enterSource: String = "",
    val entryTime: Long = 0L,
    val uuid: String = "",
    val conversationId: String = "",
    val msgId: String = "",
    val msgType: Int = 0,
    val content: String? = "",
    val sessionId: String = "",
    val subSessionId: String? = null,
    val actionId: Long? = null,
    val upSync: String? = null,
    val requestTime: Long = 0L,
    val ext: String? = null,
    val botId: Long = 0L,
    val botSource: Int = 0,
    val botType: Int? = null,
    val botMode: Int? = null,
    val sendType: Int = -1,
    val choiceId: String? = null,
    val isPeek: Boolean? = null,
    val searchCardSummary: String? = null,
    val inAppSignal: String? = null,
    val enableDeepSearch: Boolean = false,
    val genStyle: Int = 0,
    val versionSeq: Int = 0,
    val activeActionBar: Int = 0,
    val activeTemplateType: Int? = null,
    val activeAiImageSubBar: Int? = null,
    val opRetryType: Int? = null,
    val actionBarUniqueKey: String? = null,
    val langStyle: Int = 0,
    val aigcVersion: Int = 0,
    val inspirationSessionId: String? = null,
    val referenceInfo: String? = null,
    val editInfo: String? = null,
    val subConversationInfo: SubConversationInfo? = null,
    val videoSugMsgId: Long? = null,
    val videoSugQueryMsgId: Long? = null,
    val fromVideoSug: Boolean = false,
)
