/*
 * Builds the share panel's filter configuration from a share package and caller flags and stores
 * it on ShareSortedListManager. It takes an explicit share list from a live sort model. Failing
 * that, it uses a single contact or group conversation parsed from the social vibe extra
 * parameter. It then derives photo, self-message, forward, friend-only, contact-limit and block
 * flags from the package's aweme and from services. All values are gathered into one
 * FilterConfig4, assigned at the end.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.isPhotoSwap
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.live.model.LiveShareSortModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.ITakoService
import kotlin.jvm.internal.AwS5S1010000_10
import org.json.JSONObject

internal object ShareRequestBuilder {

    /**
     * 构建分享面板的过滤配置，并设置到 ShareSortedListManager
     *
     * @param sharePackage 分享包，包含分享相关的信息
     */
    fun buildShareRequest(
        sharePackage: SharePackage?,
        shareOrigin: Boolean,
        ignoreIMSelf: Boolean,
        isVideoContent: Boolean,
        checkIsBlocked: Boolean
    ) {
        // 从分享包中提取分享列表
        var shareList: List<IMContact>? = (sharePackage?.shareModel
            ?.customModel as? LiveShareSortModel)?.getShareList()

        // 初始化是否过滤自身的标志
        var isFilterSelf = false

        var streakConfig: AwS5S1010000_10? = null

        // 从社交氛围参数中解析出的分享对象
        var vibeShareList: List<IMContact>? = null

        // Vibe parsing runs only for a recognised vibe enter_from with a non-empty parameter;
        // malformed JSON is swallowed by runCatching and leaves vibeShareList null.
        if (sharePackage != null && sharePackage.extras != null) {
            var enterFrom = sharePackage.extras.getString("enter_from", "")
            var paramJson = sharePackage.extras.getString("social_vibe_extra_param", "")
            if (IMSocialVibeUtils.isVibeEnterFrom(enterFrom) && paramJson.isNotEmpty()) {
                runCatching {
                    JSONObject(paramJson)
                }.getOrNull()?.let { param ->
                    val chatType = StickerSceneMapper.fromValue(param.optInt("mutual_feed_scene"))
                    // Group scenes resolve conversation_id through the conversation store, while
                    // other scenes look up to_user_id as a contact; a missing conversation or
                    // contact leaves the list null.
                    if (chatType.isGroup()) {
                        val cid = param.optString("conversation_id")
                        ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                            .getConversation(cid)?.let { IIMContactUtilService.get()?.toImContact(it) }?.let {
                                vibeShareList = listOf(it)
                            }

                    } else {
                        val uid = param.optString("to_user_id")
                        ContactServiceHolder.get().service.getContact(uid, null, "shared_feed")
                            ?.let { contact ->
                                vibeShareList = listOf(contact)
                            }
                    }

                }
            }
        }
        // 从 sharePackage 中获取 Aweme 对象
        val aweme = SchemeRouter.resolveAweme(sharePackage)
        // 获取 Aweme 的类型码
        val awemeTypeCode = if (aweme != null) aweme.awemeType else null

        val uidOfTakoId =
            ServiceManager.get().getService(ITakoService::class.java).getStateHolder()?.takoId
                ?: ""

        // 判断是否允许照片交换
        val photoShare =
            shareOrigin || (aweme != null && aweme.isPhotoSwap()) || (AwemeStatusChecker.isSpecialType(
                awemeTypeCode
            ) && !FeatureFlags68.getInstance().isEnabled())
        val showSelfMsg: Boolean = ignoreIMSelf || AwemeStatusChecker.isSpecialType(awemeTypeCode)
        // 判断是否可以转发
        val canForward: Boolean = isVideoContent || AwemeStatusChecker.isSpecialType(awemeTypeCode)

        val isAllowMsgFriendVideo: Boolean

        // 检查是否为仅限好友可见的视频
        if (sharePackage != null) {
            // Only the exact string "true" in is_friend_private sets this flag; a missing key
            // yields false.
            isAllowMsgFriendVideo = TextUtils.equals(sharePackage.extras
                .getString("is_friend_private"), "true")
            sharePackage.extras?.getBoolean("is_video_only", false)
        } else {
            isAllowMsgFriendVideo = false
        }

        // The live model's list wins, and vibe contacts are used only when it is absent.
        if (shareList == null) {
            shareList = vibeShareList
        }

        val shareMorePanelOptStyle = ShareMorePanelOptConfig.getStyle()
        // The configured maxContacts applies only for style value 1 with a positive limit, on a
        // package where the limit applies and that is not a private_screenshot; otherwise the cap
        // is 60. Example: value 1 with maxContacts 20 gives 20 for an applicable video package and
        // 60 for a private_screenshot.
        val maxContactSize = if (shareMorePanelOptStyle.value == 1 && shareMorePanelOptStyle.maxContacts > 0) {
            val cnt = shareMorePanelOptStyle.maxContacts
            if (sharePackage != null && sharePackage.isContactLimitApplicable() && sharePackage.itemType != "private_screenshot") cnt else 60
        } else 60

        // Sharing is blocked when the tako service refuses this package for the current takoId, or
        // when checkIsBlocked is false.
        val blockShare =
            !ServiceManager.get().getService(ITakoService::class.java)
                .canShare(
                    sharePackage,
                    uidOfTakoId
                ) || !checkIsBlocked
        if (sharePackage != null) {
            isFilterSelf = sharePackage.extras?.getBoolean("filter_self") == true
            streakConfig = ShareParamUtils.getStreakPanelConfig(sharePackage)
        }
        // canForward is written to both canForward and isForwardable.
        ShareSortedListManager.filterConfig =
            FilterConfig4(1, isAllowMsgFriendVideo).apply {
                this.photoShare = photoShare
                this.showSelfMsg = showSelfMsg
                this.canForward = canForward
                this.shareList = shareList
                this.maxContactSize = maxContactSize
                this.blockShare = blockShare
                this.streakConfig = streakConfig
                this.isFilterSelf = isFilterSelf
                this.isForwardable = canForward
            }
    }
}
