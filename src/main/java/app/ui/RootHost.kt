/*
 * Extends the avatar view so that binding a message of certain types also asks a lazily created
 * streak handler to refresh streak data. A non-empty conversation id in the extras takes
 * precedence. Otherwise types 31 and 27 take the user id from the ActivityStatus JSON in the biz
 * extras, and the other listed types take the uid of the first sender.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.activestatus.api.model.ActivityStatus
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.profile.model.User
import kotlin.jvm.internal.AwS541S0100000_14

class RootHost(context: Context) : AvatarView11(context, null, 0) {
    // Lazily resolved streak handler
    private val streakHandlerLazy = LazyFactory2.lazy(AwS541S0100000_14(this, 2621))
    private fun getStreakHandler(): DialogHost5? = streakHandlerLazy.value as DialogHost5?

    override fun bind(message: AlveVexMessage?) {
        super.bind(message)

        val relevantTypes = arrayOf(21, 1009, 1, 2, 3, 4, 31, 27, 32)

        // The message must be non-null here; any type outside the list, for example 5, returns
        // right after super.bind with no streak lookup.
        if (ArrayUtils.indexOfObject(message!!.type, relevantTypes) < 0) {
            return
        }

        val extrasMap = message.getExtrasMap()
        val conversationId = extrasMap?.get("conversation_id")

        // A missing, non-String or empty conversation_id falls through to the user-based lookup
        // instead of returning.
        if (conversationId is String) {
            if (conversationId.length > 0) {
                getStreakHandler()?.streakByConversation(
                    1, conversationId,
                    null, true
                )
                return
            }
        }

        val isLiveNotificationType = ArrayUtils.indexOfObject(
            message.type,
            arrayOf(31, 27)
        ) >= 0

        val userId: String
        if (isLiveNotificationType) {
            // Any parse failure is caught and treated like a missing status, so the bind ends
            // without a lookup.
            val statusResult = try {
                JsonParser3.parse(
                    ActivityStatus::class.java,
                    message.getBizExtraJsonStr()
                )
            } catch (t: Throwable) {
                null
            }

            if (statusResult == null) return
            userId = statusResult.userID ?: return

            getStreakHandler()?.streakByUser(1, userId, null, true)
            return

        } else {
            val uiTemplate = message.getUiTemplate() ?: return
            val fromUsers = uiTemplate.getFromUsers() ?: return

            // Only the first sender counts; a non-User entry or a null or empty uid ends the bind
            // with no lookup.
            val user = ListUtils10.getItem(0, fromUsers) as? User ?: return

            val uid = user.getUid()
            if (uid == null) return
            if (uid.length <= 0) return

            userId = uid

            getStreakHandler()?.streakByUser(1, userId, null, true)
            return
        }
    }
}
