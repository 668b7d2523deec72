/*
 * Gathers streak diagnostics into upload objects and serialises them into one JSON report.
 * buildUserUploadInfo collects one conversation's streak fields, local animation and relation
 * state, the newest command-message records and a string built from the registered name providers.
 * toUploadJson wraps a list of those records with icon debug info, the current user's pet
 * snapshots taken from petQueue, the cached pet statuses and a stored login time. Both queues are
 * guarded by lock, and clearQueues empties them together with nameProviders inside that same lock.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StreakStoryFeature
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetResourceInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakCmdMessageUploadInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakFeedbackUploadInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakFeedbackUserUploadInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakPetFeedbackUserUploadInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakResourceFeedbackUploadInfo
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakUnlockAnimInfo
import java.util.Calendar
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * Streak 反馈/埋点上报采集器。
 *
 * 以队列形式管理用户侧事件数据（[StreakUserFeedbackData]）与宠物状态快照（[StreakPetUserFeedbackData]），
 * 生成上报 JSON。
 */
class StreakFeedbackCollector(capacity: Int = 0) {

    /**
     * Used by toUploadJson to keep only the pet entries whose userId belongs to the current
     * account.
     */
    val service: AccountService = ServiceLocator.getAccountService2()
    val queueLimit: Int = QueueLimitConfig.lazyValue.value
    /**
     * Guards userQueue and petQueue; clearQueues and the pet filter in toUploadJson both hold it.
     */
    val lock = Any()
    val userQueue = LinkedList<StreakUserFeedbackData>()
    val petQueue = LinkedList<StreakPetUserFeedbackData>()
    /**
     * Every provider is called again on each build; an entry "k" whose function returns Pair("a",
     * "b") is written as "k:(a, b)", and entries are joined with commas.
     */
    val nameProviders = ConcurrentHashMap<String, () -> Pair<String, String>>()

    companion object {
        // Lazily created shared collector that uses the default constructor argument.
        val instance by lazy { StreakFeedbackCollector() }
    }

    fun clearQueues() {
        synchronized(lock) {
            userQueue.clear()
            petQueue.clear()
            nameProviders.clear()
        }
    }

    /**
     * 构建单条用户侧反馈埋点数据。
     *
     * @param data 用户侧反馈数据，其中的 Streak 数据可能为空
     * @return 上报对象
     */
    fun buildUserUploadInfo(
        data: StreakUserFeedbackData
    ): StreakFeedbackUserUploadInfo {
        val conversationId = data.conversationId
        val streakData: StreakData? = data.streakData
        val timeZoneId = streakData?.timeZoneId ?: ""
        val cmdType = streakData?.cmdType ?: 0
        // With no streak data the status is 0; otherwise ACTIVE maps to 1, SECONDARY_ACTIVE to 2,
        // EXPIRED to 4, and any other status to 0.
        val streakStatus =
            if (streakData == null) 0 else when (StreakUtils.getStreakStatus(streakData, false)) {
                StreakStatus.ACTIVE -> 1
                StreakStatus.SECONDARY_ACTIVE -> 2
                StreakStatus.EXPIRED -> 4
                else -> 0
            }
        val userId = data.userId
        // userStreak is sent as text, and a missing value becomes an empty string.
        val userStreak = streakData?.userStreak?.toString() ?: ""
        val streak = streakData?.streak ?: 0
        val arKeyStore = ArKeyStore.instance
        // The text is read from the keva store under a key built from the conversation id; a null
        // id or an absent key gives "".
        val arText =
            if (conversationId == null) "" else arKeyStore.kevaProvider().getString(ArKeyStore.keyOf(conversationId), "")
        val level = streakData?.level ?: 0
        val animState = StreakLocalExtHelper.getUnlockAnimState(conversationId)
        val unlockAnimInfo =
            StreakUnlockAnimInfo(animState.consumed, animState.count)
        val streakService: IStreakService = StreakServiceHolder.getStreakService()
        // Without streak data, the milestone check is made for level 0.
        val milestoneConfig =
            streakService.isMilestoneLevel(streakData?.level ?: 0, conversationId)
        val createTime = streakData?.createTime ?: 0L
        val restoreAvailableTime = streakData?.restoreAvailableTime ?: 0L
        val remainRestoreCnt = streakData?.remainRestoreCnt ?: 0
        // The id is stored as text, so a missing or non-numeric value is sent as 0.
        val serverMsgId = streakData?.serverMsgId?.toLongOrNull() ?: 0L
        // fake is true only when the source is exactly "fake_write".
        val fake = streakData?.source == "fake_write"
        val followingUId = ImSettingsHelper.getSettingLong(conversationId)
        // A setting of -1 skips the contact lookup and gives 0; otherwise the user is queried from
        // "im_local_db", and the result is 1 only when that user exists and followStatus is 2.
        val hasRelation = if (followingUId == -1L) 0 else {
            val user = ContactServiceHolder.getService().contactApi
                .queryUser(followingUId.toString(), null, "im_local_db")
            if (user != null && user.followStatus == 2) 1 else 0
        }
        val uploadCache = CmdMessageUploadCache.lazyValue.value
        // Reading, sorting and trimming all happen while the cache's own lock is held. Records are
        // sorted by createTime, newest first, and only the first ten are kept; for example, 15
        // records leave the 10 newest.
        val uploadInfos = synchronized(uploadCache.lock) {
            val all: List<StreakCmdMessageUploadInfo> = uploadCache.getUploadInfos(conversationId)
            // 排序后最多取 10 条
            val sorted = all.sortedWith(Comparator { first, second -> second.createTime.compareTo(first.createTime) })
            val limit = if (sorted.size > 10) 10 else sorted.size
            sorted.subList(0, limit)
        }
        val version = streakData?.version ?: ""
        val nameProviderStr =
            nameProviders.toList().joinToString(",") { "${it.first}:${it.second()}" }
        return StreakFeedbackUserUploadInfo(
            conversationId,
            timeZoneId,
            cmdType,
            streakStatus,
            userId,
            userStreak,
            streak,
            arText,
            level,
            unlockAnimInfo,
            milestoneConfig,
            createTime,
            serverMsgId,
            fake,
            restoreAvailableTime,
            remainRestoreCnt,
            hasRelation,
            uploadInfos,
            version,
            nameProviderStr
        )
    }

    /**
     * 将用户侧反馈列表转为上报 JSON 字符串（含宠物状态、资源信息等）。
     *
     * @param userList 来自 [buildUserUploadInfo] 的列表
     * @return JSON 字符串
     */
    fun toUploadJson(
        userList: List<StreakFeedbackUserUploadInfo>
    ): String {
        // The report's time zone is the device's default calendar zone, not the streak's own
        // timeZoneId.
        val timezoneId = Calendar.getInstance().timeZone.id
        val providerName =
            StreakResourceHolder.provider?.resourceHost?.firstIcon?.getDebugInfo()?.providerName
        // The list always has two slots; the second is null when there is no second icon.
        val iconDebugInfoPair = Pair(
            providerName,
            arrayOf(
                StreakResourceHolder.iconPair.firstIcon.getDebugInfo(),
                StreakResourceHolder.iconPair.secondIcon?.getDebugInfo()
            ).toList()
        )
        val iconProviderName = iconDebugInfoPair.first
        val iconStatusList = iconDebugInfoPair.second
        val gson: Gson = GsonHolder.gson
        val timeStamp = System.currentTimeMillis()
        val streakStoryState = StreakStoryFeature.getStreakState()
        // isReleaseVersion is null when no story state or flags exist.
        val isReleaseVersion = streakStoryState?.getStoryFlags()?.first
        // Only the first milestone level's normal resource is inspected; any missing link yields
        // null.
        val movePinTail = StreakMilestoneManager.getMilestoneConfig()
            ?.levelDataList
            ?.firstOrNull()
            ?.normalResource
            ?.isAnimationUnlockKeepLastFrame
        val uploadResInfo = StreakResourceFeedbackUploadInfo(
            iconProviderName,
            iconStatusList,
            isReleaseVersion,
            movePinTail
        )
        // 只保留当前用户的宠物反馈数据
        val pets = synchronized(lock) {
            // The filtered copy is taken under lock, so mapping and serialisation below run on a
            // stable list outside the lock.
            petQueue.filter { service.isCurrentUser(it.userId) }.toList()
        }
        val petUserFeedbackList: List<StreakPetFeedbackUserUploadInfo> = pets.mapNotNull { petFeedback ->
            val data = petFeedback.petData ?: return@mapNotNull null
            // The flag is looked up per conversation with the key "key_streak_pet_exp_value".
            val hasInputBeforeZhongcao = StreakPetExpValueManager.instance.isFlagSet(
                data.conversationId,
                "key_streak_pet_exp_value"
            )
            StreakPetFeedbackUserUploadInfo(
                data.conversationId,
                data.status,
                data.inviterUid,
                data.experiencePoints,
                data.expForLevel,
                data.name,
                data.isHidden,
                data.streakPetAnimState,
                hasInputBeforeZhongcao,
                data.createTime,
                data.hatchingTimestampInSeconds,
                data.subStatus,
                data.isEggHidden
            )
        }

        val streakPetInteractionSwitch = PetExperimentGate.isEnabled()
        val statusByUser = PetStatusCache.statusByUser.values
        val statusByConv = PetStatusCache.statusByConv.values
        // Statuses are concatenated in the order: by id, then by conversation, then by user, so
        // duplicates across the three caches are all kept.
        val allStatus = PetStatusCache.statusById.values + (statusByConv + statusByUser)
        val streakPetResourceInfo = StreakPetResourceInfo(allStatus)
        val keva: Keva = StreakPetStatusHolder.lazyInstance.value.keva.value
        val currentUserId = (ServiceLocator.getAccountService2() as CurrentUserProvider).curUserId
        // Reads 0 when nothing is stored for the current user id.
        val lastLoginTime = keva.getLong(currentUserId ?: "", 0L)
        // The whole report is serialised once with the shared Gson instance and returned as a
        // single string.
        val conversationFeedbackJson = GsonProtectorUtils.toJson(
            gson,
            StreakFeedbackUploadInfo(
                timeStamp,
                timezoneId,
                userList,
                uploadResInfo,
                streakPetInteractionSwitch,
                petUserFeedbackList,
                streakPetResourceInfo,
                lastLoginTime
            )
        )
        return conversationFeedbackJson
    }

}
