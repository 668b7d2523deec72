/*
 * Reports suggested-question system messages for one chat session. reportReceivedMessages reads
 * each message's type number and keeps only types 709, 711 and 712. It reports each message uuid
 * once per tracker instance and maps the type to a category. reportDismiss looks up both users in
 * the local store and sends one dismiss event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent

class SuggestedQuestionTracker(
    val sessionId: String,
    val fromScene: String
) {
    companion object {
        /**
         * Uses the type from the parsed JSON content first. If that is null, it reads the aweType
         * string from the raw content and parses it as an Int. Any exception, including a
         * non-string aweType, returns null.
         */
        fun parseMessageType(message: Message2): Int? {
            return try {
                message.getOrParseJsonContent()?.type
                    ?: (JsonUtils.fromJson<Map<String, Any>>(message.content)["aweType"] as String?)?.toIntOrNull()
            } catch (ignored: Exception) {
                null
            }
        }

        /**
         * For example, 709 maps to WELCOME and 712 to SUGGESTED_QN_ANS, while an unlisted value
         * such as -1 falls to DEFAULT.
         */
        fun toQuestionType(awemeType: Int): MessageCategory {
            return when (awemeType) {
                704,
                709 -> MessageCategory.WELCOME // welcome message

                707,
                711 -> MessageCategory.SUGGESTED_QN_ASK // suggest question ask

                708,
                712 -> MessageCategory.SUGGESTED_QN_ANS // suggest question ans

                else -> MessageCategory.DEFAULT
            }
        }

        fun getRelationStatus(chatSession: ChatSession2?, creator: IMUser?): Int {
            // Returns -1 when the creator is unknown or the session is TCM; a null session counts
            // as not TCM.
            return if (creator != null && chatSession?.isTCM != true) {
                creator.followStatus
            } else {
                -1
            }
        }

        fun reportDismiss(
            chatSession: ChatSession2?,
            setBy: String?,
            trafficType: String?,
            reason: String?,
            rank: String?
        ) {
            val toUserId = chatSession?.singleChatFromUserId
            val creator = ContactServiceHolder.contactApi.getUserRepository().queryUser(toUserId, null, "im_local_db")
            val enterFrom = chatSession?.enterFromForMob
            val enterMethod = chatSession?.enterMethod
            val relationStatus = getRelationStatus(chatSession, creator)
            val sender = ContactServiceHolder.contactApi.getUserRepository().queryUser(getCurrentSecUid(), null, "im_local_db")
            val senderTags = sender?.imUserBizInfo?.userB2CAccountInfo?.userTags
            val creatorTags = creator?.imUserBizInfo?.userB2CAccountInfo?.userTags
            val conversationId = chatSession?.conversationId
            TrackerInitializer.ensureInit()
            EventTracker.trackEventAll(
                "suggest_question_dismiss",
                ParamMap().apply {
                    // Missing enter fields and a missing traffic type are sent as empty strings,
                    // but setBy, rank and reason are passed on even when null.
                    put("enter_from", enterFrom ?: "")
                    put("enter_method", enterMethod ?: "")
                    put("set_by", setBy)
                    put("traffic_type", trafficType ?: "")
                    put("rank", rank)
                    put("reason", reason)
                    put("relation_tag", relationStatus.toString())
                    // Tag and id fields are left out entirely when null instead of being sent
                    // empty.
                    senderTags?.let {
                        put("account_type", it)
                    }
                    creatorTags?.let {
                        put("other_user_account_type", it)
                    }
                    toUserId?.let {
                        put("to_user_id", it)
                    }
                    conversationId?.let {
                        put("conversation_id", it)
                    }
                }
            )
        }
    }

    /**
     * Insertion-ordered uuids of messages already reported; it only grows over the tracker's
     * lifetime.
     */
    val processedUuids: MutableSet<String> = LinkedHashSet()

    fun reportReceivedMessages(trafficType: String, rank: String, messages: List<Message2>) {
        for (item in messages) {
            parseMessageType(item)?.takeIf {
                // Types 704, 707 and 708 have categories but are never reported from here.
                it == 709 || it == 712 || it == 711
            }?.let {
                // A uuid repeated within one list or across calls is reported only once.
                if (processedUuids.contains(item.uuid)) {
                    return@let
                }
                processedUuids.add(item.uuid)
                val isAdForm = item.scene == "ad_collect_form_card"
                ImMessageReporter.reportSystemMessageReceived(
                    sessionId,
                    fromScene,
                    toQuestionType(parseMessageType(item) ?: -1),
                    StickerMessageUtils.getFollowStatus(item),
                    MessageUtils.getSetBy(item),
                    trafficType,
                    isAdForm,
                    rank
                )
            }
        }
    }
}
