/*
 * Wraps one suggestion, with its optional common info and source message, as a photo search
 * request. Each instance takes a counter-based id at construction, and that id is its incremental
 * id. Equality and hashing use only the three constructor fields, so two equal wrappers can report
 * different ids.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import unnamed.CommonInfo

class ServerSug2(
    val commonInfo: CommonInfo? = null,
    val sug: TakoSug,
    val fromMessage: Message? = null,
) : PhotoSearchRequest {
    val incrementalId: Int = IdCounter.next()

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return incrementalId.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerSug2) return false

        if (commonInfo != other.commonInfo) return false
        if (sug != other.sug) return false
        if (fromMessage != other.fromMessage) return false

        return true
    }

    /**
     * Nullable commonInfo and fromMessage each hash to 0 when null.
     */
    override fun hashCode(): Int {
        var result = commonInfo.hashCode()
        result = 31 * result + sug.hashCode()
        result = 31 * result + fromMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServerSug(" +
                "commonInfo=$commonInfo, " +
                "sugs=$sug, " +
                "fromMessage=$fromMessage" +
                ")"
    }
}
