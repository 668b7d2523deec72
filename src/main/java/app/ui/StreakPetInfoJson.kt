/*
 * Builds the JSON payload that describes a streak pet for one conversation. toJson() takes the pet
 * data from the field or, if that is unset, from the pet service, and reads front-end strings from
 * StreakPetDataStore's Keva by conversation id and by current user id. It also takes fe_extra_data
 * from the previous pet record in StreakPetRepository's LRU cache. The caller-set fields supply
 * flags such as animation type and seq id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLynxDataUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StreakPetInfoJson(val conversationId: String?) {
    var streakPetData: StreakPetData? = null
    var petAnimationType: Int? = null
    var localPetUuid: String? = null
    var isAttachedToLeft = false
    var seqId: Int? = null
    var needShowStreakInvitationEntry = false
    /**
     * These two strings are overwritten on every toJson call, so values set beforehand are
     * discarded.
     */
    var streakPetFeData: String = ""
    var userLevelStreakPetFeData: String = ""

    /**
     * One JSONObject is reused across calls, so a key written by an earlier call remains if a
     * later call does not write it, as seq_id can.
     */
    val json: JSONObject = JSONObject()

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // 未设置 streakPetData 时从服务获取
        val streakPetData =
            streakPetData ?: StreakPetServiceHolder.getPetService().getPetData(conversationId)
        val store = StreakPetDataStore.instance
        // A null conversation id gives an empty string with no Keva read.
        streakPetFeData =
            if (conversationId == null) "" else store.keva.getString(conversationId, "")
        val curUserId = (ServiceLocator.accountProvider.get() as IAccountService).getCurUserId()
        userLevelStreakPetFeData = store.keva.getString(curUserId ?: "", "")
        // When no pet data is found, status and substatus fall back to the Inactive and Unknown
        // enum values.
        json.put(
            "status",
            streakPetData?.status
                ?: StreakPetStatus.StreakPetStatus_Inactive.getValue()
        )
        json.put(
            "substatus", streakPetData?.subStatus
                ?: StreakPetSubStatus.StreakPetSubStatus_Unknown.getValue()
        )
        json.put(
            "hatching_timestamp",
            streakPetData?.hatchingTimestampInSeconds ?: 0L
        )
        // When the data or the uid is null, Kotlin's nullable toString writes the text "null".
        json.put("inviter_uid", streakPetData?.inviterUid.toString())
        // org.json's put with a null value removes the key, so a null here, as in name, is_hidden
        // or local_pet_uuid, leaves that key absent.
        json.put(
            "experience_points",
            streakPetData?.experiencePoints
        )
        json.put("exp_for_level", JSONArray(streakPetData?.expForLevel))
        json.put("name", streakPetData?.name)
        json.put("tasks", StreakLynxDataUtils.buildTasks(streakPetData))
        // For an egg the egg-specific hidden flag is used; otherwise the pet's own flag is used.
        json.put(
            "is_hidden",
            if (streakPetData == null) null else if (StreakEggUtils.isEgg(streakPetData)) streakPetData.isEggHidden else streakPetData.isHidden
        )
        json.put("pet_animation_type", petAnimationType ?: 1)
        json.put(
            "need_show_streak_invitation_entry",
            needShowStreakInvitationEntry
        )
        json.put("local_pet_uuid", localPetUuid)
        json.put("is_attached_to_left", isAttachedToLeft)
        json.put("streak_pet_fe_data", streakPetFeData)
        json.put("user_level_streak_pet_fe_data", userLevelStreakPetFeData)
        json.put("fe_common_data", streakPetData?.feCommonData ?: "")

        // 这边手动使用上一次的值进行补充
        val preStreakPetConversationId = streakPetData?.conversationId ?: ""
        val preStreakPetDataCache = StreakPetRepository.preStreakPetDataCache
        val preStreakPetRecord = synchronized(preStreakPetDataCache) {
            preStreakPetDataCache.lruCache.get(preStreakPetConversationId)
        }
        val preStreakPetData = preStreakPetRecord?.streakPetData
        json.put("fe_extra_data", preStreakPetData?.feExtraData ?: "")
        json.put("pet_fe_user_data", streakPetData?.petFeUserData ?: "")
        json.put("server_data_version", streakPetData?.serverDataVersion ?: "")
        val seqId = seqId
        if (seqId != null) {
            json.put("seq_id", seqId)
        }
        // The flag is 1 only when a "sticker_info" provider exists and the second element of its
        // result is true; a missing provider gives 0.
        val stickerInfo = StreakLynxDataUtils.lynxDataProviders["sticker_info"]?.invoke()
        json.put(
            "is_streak_sticker_ready",
            if (stickerInfo?.second == true) 1 else 0
        )
        // A fresh object each call, so flags never carry over; with no map it stays empty.
        val experimentFlags = JSONObject()
        streakPetData?.experimentMap?.let { map ->
            for ((k, v) in map) {
                experimentFlags.put(k, v)
            }
        }
        json.put("experiment_flags", experimentFlags)
        return json
    }
}
