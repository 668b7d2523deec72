/*
 * Looks up mention entries for a profile's target user and for the signed-in user, and stores them
 * on the fragment. Then, if the fragment is visible and no update is pending, it binds the cast
 * button and shows or hides the cameo card according to the creation permission.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.theater.asset.ProfileOtherAiTheaterAwemeListFragment

internal class `SetUserIdCoroutine`(
    private val `fragment`: ProfileOtherAiTheaterAwemeListFragment,
    private val userId: String,
) {
  public suspend fun execute() {
    TraceLogger.begin("ProfileOtherAiTheaterAwemeListFragment@9d01.setUserId$1\$1")
    AccountProxy.ensureInit()

    // A missing or non-numeric current id becomes null and is left out of the mention list.
    val currentUserId = AccountProxy.service.userService().curUserId.toLongOrNull()

    // 获取当前页面的 cameoId
    val presenter = fragment.presenter
    val feedItemList = (presenter?.model as? BaseListModel<*, *>)?.data as FeedItemList?
    val cameoId = feedItemList?.cameoData?.cameoId

    // 构造 mention_uids：目标用户和当前用户
    val mentionUids = mutableListOf<Long>()
    userId.toLongOrNull()?.let { mentionUids.add(it) }
    currentUserId?.let { mentionUids.add(it) }

    val mentionService = AigcServices.mentionService()

    // Empty inputs are sent as null, and with no mention service both stored mentions end up null.
    val mentions = mentionService?.fetchMentionData(
        cameoIds = if (cameoId.isNullOrEmpty()) null else listOf(cameoId),
        mentionUids = if (mentionUids.isEmpty()) null else mentionUids,
        allowSelfMention = false
    )

    // 关注状态为 2 时业务标签为 "Friend"
    val targetMentionIsFriend = fragment.user?.followStatus == 2
    // The copy below overwrites any tag the service returned, with null when the follow status is
    // not 2.
    val targetMentionTag = if (targetMentionIsFriend) "Friend" else null

    // targetMention：根据 userId 从结果中过滤
    fragment.targetMention = mentions?.firstOrNull { it.uid == userId }?.copy(bzTag = targetMentionTag)

    // selfMention：从结果中过滤，并强制覆盖为 "MySelf" 标签
    fragment.selfMention = if (currentUserId != null && mentions != null) {
      // Matched against the string form of the parsed current id.
      mentions.firstOrNull { it.uid == currentUserId.toString() }?.copy(bzTag = "MySelf")
    } else {
      null
    }

    if (fragment.getUserVisibleHint() && !fragment.isPendingUpdate()) {
      // 始终绑定按钮配置
      fragment.cameoCardView?.bindCastButton(fragment.getCastButtonConfig())

      val permission = fragment.getCreationPermission()
      if (permission != AiTheaterCreationPermission.NONE) {
        fragment.hideAllViews()
        fragment.cameoCardView?.show()
        // An empty id is reported when no target mention or cameo id was found.
        fragment.reportCreateButtonShow(fragment.targetMention?.cameoId ?: "")
      } else {
        fragment.cameoCardView?.hideView()
      }
    }
    TraceLogger.end("ProfileOtherAiTheaterAwemeListFragment@9d01.setUserId$1\$1")
  }
}
