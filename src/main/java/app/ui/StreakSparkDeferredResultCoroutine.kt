/*
 * Resolves one named piece of chat context for a conversation into a key and JSON pair, wrapped in
 * a trace section. Each of the keys streak, pet, currentUser, conversation and streak_extension
 * reads from its own service or cache. For streak and pet, missing data still yields an empty
 * object under the result key, while a missing extension or any unknown key yields null.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils
import org.json.JSONObject

/**
 * Builds the Spark context entry for [key] of the given conversation, or null for an unknown key.
 */
internal suspend fun streakSparkDeferredResultCoroutine(conversationId: String, key: String): Pair<String, JSONObject?>? {
    // begin and end bracket the whole when expression, so branches that produce null are traced as
    // well.
    TraceSection.begin("StreakSparkUtil\$StreakSparkContextInjectPlugin@e988.handle\$context\$1\$1\$1\$deferredResults\$1\$1")
    val utils = StreakLynxDataUtils
    val result: Pair<String, JSONObject?>? = when (key) {
        "streak" -> {
            val data = StreakServiceHolder.getStreakService().getStreakData(conversationId, false)
            var json: JSONObject? = null
            // With no streak data, the pair still has "streak_info" with an empty JSONObject.
            if (data != null) {
                val builder = StreakInfoJsonBuilder(conversationId)
                builder.setStreakData(data)
                json = builder.toJson()
            }
            "streak_info" to (json ?: JSONObject())
        }
        "pet" -> {
            val holder = app.ui.StreakPetRepo.getPetService().getPetData(conversationId)
            var json: JSONObject? = null
            if (holder != null) {
                val petJson = StreakPetInfoJson(conversationId)
                petJson.streakPetData = holder
                json = petJson.toJson()
            }
            "pet_info" to (json ?: JSONObject())
        }
        "currentUser" -> {
            val data = JSONObject()
            val p = app.ui.AccountServiceLocator.instance
            // The account service is fetched and cast again for each field, and cur_uid is always
            // put.
            data.put("cur_uid", (p.getAccountService() as UserSession).curUserId)
            val user = (p.getAccountService() as UserSession).currentUser
            val avatar = user?.getAvatarThumb()
            // Only the first URL of the avatar thumb is taken, and an empty list, a null list or
            // no avatar gives null.
            val url = if (avatar != null) avatar.getUrlList()?.let {
                it.getOrNull(0)
            } else null
            // Putting a null value removes the key in org.json, so a missing avatar URL or
            // nickname leaves that key absent.
            data.put("cur_avatar_url", url)
            data.put("nickname", (p.getAccountService() as UserSession).currentUser?.getNickname())
            "user_info" to data
        }
        "conversation" -> {
            // The pair built by StreakLynxDataUtils is returned as is, including its key.
            utils.buildConversationData(conversationId)
        }
        "streak_extension" -> {
            val ext = StreakExtensionCache.getExtension(conversationId)
            if (ext != null) {
                // The extension is serialized with the shared Gson instance and parsed back into a
                // JSONObject under the same key.
                val gson = GsonProtectorUtils.toJson(
                    app.ui.CardDataSerializer.gson, ext
                )
                "streak_extension" to JSONObject(gson)
            } else {
                null
            }
        }
        else -> null
    }
    TraceSection.end("StreakSparkUtil\$StreakSparkContextInjectPlugin@e988.handle\$context\$1\$1\$1\$deferredResults\$1\$1")
    return result
}
