/*
 * Builds mock auto-reply messages for a sent message that chose a suggested question. The question
 * id comes from the message ext and the pre-assigned reply uuids from its local ext, and each
 * picked reply of the matching question is copied with the uuid at its index as its client message
 * id.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage
import com.ss.android.ugc.aweme.im.b2c.landing.SuggestedQuestion
import org.json.JSONObject

class SuggestedQuestionAutoReply : ReplySource<List<SuggestedQuestion>> {

    companion object {
        @JvmStatic
        fun buildAutoReplies(
            message: ChatMessage4,
            items: List<SuggestedQuestion>
        ): List<BusinessAutoMessage>? {
            val sqId = (message.ext["a:sq_id"] as String?) ?: ""
            val uuids = (message.localExt["a:client_reply_uuids"] as String?)
                ?.split(",") ?: emptyList<String>()
            if (uuids.isEmpty()) return null
            if (!StringParser.isNotEmpty(sqId)) return null
            // Ids are matched as strings, and no match, no replies or an empty pick returns null.
            val question = items.firstOrNull { it.id.toString() == sqId } ?: return null
            val replies = question.replies ?: return null
            val sampleList = ListUtils17.limit(
                ListUtils17.prepareList(replies),
                uuids.size
            ) ?: return null
            if (sampleList.isEmpty()) return null

            return sampleList.mapIndexed { idx, item ->
                val extJson = item.ext?.let { JSONObject(it) } ?: JSONObject()
                val latency = JSONObject().apply {
                    put("query_client_message_id", message.uuid)
                    put("is_mock", "1")
                }
                extJson.put("a:auto_reply_latency", ViewUtils5.jsonToString(latency))
                BusinessAutoMessage.copyWithClientMsgIdAndExt(
                    item,
                    ListProtector.get(uuids, idx) as String,
                    ViewUtils5.jsonToString(extJson)
                )
            }
        }
    }
}
