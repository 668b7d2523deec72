package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.avatar.repo.bean.GroupRelatedInfoRequest
import com.ss.android.ugc.aweme.model.GroupRelatedInfoResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.story.model.ClientControlParams
import kotlin.jvm.internal.AFwS259S0000000_25

object StoryRelatedInfoFetcher {
    suspend fun fetchRelatedInfo(userId: String, groupIds: List<String>): GroupRelatedInfoResponse {
        val followedUserIds = ArrayList<String>()
        for (item in FollowedUserSource.instance.getFollowedItems()) {
            followedUserIds.add(item.id)
        }
        val userIdsJson = runCatching { GsonHolder.toJson(followedUserIds) }.getOrNull()
        val request = GroupRelatedInfoRequest(groupIds, userId, ClientControlParams(false, null, null, null), userIdsJson)
        val response = StoryApiHolder.api.fetchGroupRelatedInfo(request)
        val statusList = response.statusList
        val metadataList = response.allStoryMetadataList
        val filterStoryList = response.filterStoryInfoList
        val users = ArrayList<User>()
        var i = 0
        val size = statusList.size
        while (i < size) {
            val metadata = ListUtils.getOrNull(i, metadataList)
            if (metadata != null) {
                val status = ListProtector.get(statusList, i)
                val user = User()
                user.uid = status.uid
                user.storyStatus = status.status ?: -1
                user.allStoryMetadata = metadata
                users.add(user)
            }
            i++
        }
        if (users.isNotEmpty()) {
            val contentType = ContentType.STORY
            // The entry type is the one named like the first argument, DEFAULT if none is
            val entryType = InboxEntryType.values().firstOrNull { it.name == userId }
                ?: InboxEntryType.DEFAULT
            ListReporter.instance.report(contentType, entryType, users, filterStoryList, AFwS259S0000000_25.`get$arr$`(593))
        }
        return response
    }

    @JvmStatic
    suspend fun fetchRelatedInfoForUser(
        userId: String,
        needStory: Boolean,
        needPost: Boolean,
        page: String
    ): Any? {
        val hasRecordMethodId = MethodIDManager.LJI(137914)
        val clientControlParams = ClientControlParams(false, null, null, null)
        val result = StoryApiHolder.api.fetchUserRelatedInfo(
            userId,
            needStory,
            needPost,
            page,
            clientControlParams.toJsonString()
        )
        if (hasRecordMethodId) {
            MethodIDManager.LJ()
        }
        return result
    }
}
