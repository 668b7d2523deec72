/*
 * Server suggestion card linking suggestions to an optional source message; its per-instance id is
 * excluded from equals.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentSug
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

data class ServerSug(val commonInfo : CommonInfo? = null, val sugs : CommerceAgentSug, val fromMessage: Message? = null) : CommerceAgentCardItem {
    val id = IdCounter.next()
}
