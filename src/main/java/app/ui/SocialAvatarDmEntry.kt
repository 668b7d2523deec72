package app.ui

import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS287S0000000_10

/**
 * Social Avatar 聊天页入口。
 *
 * 负责清理 favourite tab 的 banner 状态、按入口上报埋点，
 * 并将 enterMethod / enterFrom 映射为启动参数后打开 Social Avatar 创建流程。
 */
class SocialAvatarDmEntry(
    val repository: SocialAvatarRepository
) : ISocialAvatarDmEntry {

    val socialAvatarService = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(654))
    val scope = CoroutineScopeFactory.create(IoDispatcher.instance)
    val receiver = SocialAvatarDmReceiver(this, 10)

    override fun observe(onResult: (Boolean) -> Unit) {
        val uid = CurrentUserHelper.getCurrentUser()?.uid.orEmpty()
        val viewModel = repository.getUserState(uid)
        viewModel.coroutineScope.launch { viewModel.checkSocialAvatarQuota(onResult) }
    }

    /**
     * 进入 Social Avatar 页前的入口事件汇总。
     */
    override fun enterSocialAvatarCreationFlow(param: EnterSocialAvatarCreationFlowParam) {
        val enterMethod = param.enterMethod
        if (enterMethod == "favourite_tab" || enterMethod == "favourite_tab_creation_banner" || enterMethod == "favourite_tab_banner_dismiss") {
            // 清除 banner 入口标记
            val currentUid = CurrentUserHelper.getCurrentUser()?.uid.orEmpty()
            val store = repository.getUserState(currentUid).store
            // 清除最后显示的 banner 类型
            store.setLastShownBannerType(null)
            // 清除 banner 入口显示标记
            repository.getUserState(CurrentUserHelper.getCurrentUser()?.uid.orEmpty()).store.getStorage().storeInt("showBannerEntranceInFavoriteStickerPanel", 0)
        }

        // 更新 banner 点击时间戳
        val uid = CurrentUserHelper.getCurrentUser()?.uid.orEmpty()
        val locRepo = repository.getUserState(uid).store
        val now = System.currentTimeMillis()
        locRepo.getStorage().storeLong("lastBannerClickedTimestampInFavoriteStickerPanel", now)

        // 按入口上报埋点
        val actions = AFwS287S0000000_10.`get$arr$`(35)
        when (enterMethod) {
            "half_screen_input_panel" -> actions.invoke("notification_page", "half_screen_input_panel")
            "reaction_view" -> actions.invoke("chat", "long_press")
            "favourite_tab" -> {  }
            "favourite_tab_creation_banner" -> actions.invoke("chat", "favourite_tab")
            "favourite_tab_banner_dismiss" -> {  }
            "story_reaction" -> actions.invoke("notification_page", "story_reaction")
            "intro_card" -> actions.invoke("chat", "intro_card")
        }
        // 关闭 banner 时不进入创建流程
        if (param.enterMethod == "favourite_tab_banner_dismiss") {
            return
        }

        // 需要当前 Activity 才能启动创建流程
        val activity = ActivityStack.getTopEntry()?.getActivity() ?: return
        val statusFlow = pluggableSpi(ISocialAvatarCreationStatusService::class.java)
            ?.getCreationStatusFlow((ServiceLocator.instance.getService() as UserSession).curUserId ?: "")
        val currentStatus = statusFlow?.value as SocialAvatarCreationStatus?
        val generationStatus = currentStatus?.generationStatus
        val transitionStatus = if (param.isChangePhoto) {
            when (generationStatus) {
                // 正在生成或重新生成时保持为重新生成中
                SocialAvatarStatus.REGENERATING,
                SocialAvatarStatus.GENERATING -> SocialAvatarStatus.REGENERATING
                else -> SocialAvatarStatus.START_REGENERATE
            }
        } else {
            generationStatus ?: SocialAvatarStatus.IDLE
        }
        val returnIntent = Intent("action_social_avatar_creation_to_dm").apply {
            putExtra("extra_original_status", transitionStatus.value)
            putExtra("extra_enter_method", param.enterMethod)
        }
        // 先注销再注册回流 receiver，避免重复注册
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(activity).registerReceiver(
            receiver,
            IntentFilter("action_social_avatar_creation_to_dm")
        )

        // 按入口映射启动时使用的 enterMethod
        val avatarService = socialAvatarService.value as ISocialAvatarService? ?: return
        val launchEnterMethod = when (enterMethod) {
            "dm_inline" -> "dm_inline"
            "sticker_pop_up" -> "dm_sticker_panel"
            "reaction_view" -> "dm_reaction"
            "favourite_tab" -> if (param.isChangePhoto) "sticker_recreate" else "sticker_create"
            "aimoji_tab" -> "sticker_create"
            "intro_card" -> "dm_card"
            "favourite_tab_creation_banner" -> "sticker_pop_up"
            "story_reaction" -> "story_reaction"
            else -> enterMethod
        }

        // 未指定生成场景时按入口推断
        val scene = param.generationScene ?: when (enterMethod) {
            "dm_inline" -> GenerationScene.STABLE_DM_INLINE_MESSAGE
            "sticker_pop_up" -> GenerationScene.STABLE_DM_STICKER_DETAIL_PANEL
            "reaction_view" -> GenerationScene.STABLE_DM_STICKER_REACTION_BAR
            "favourite_tab" -> GenerationScene.STABLE_DM_FAVORITE_TAB_ACTION_SHEET
            "intro_card" -> GenerationScene.PROMO_DM_CARD_MESSAGES
            "favourite_tab_creation_banner" -> GenerationScene.PROMO_DM_FAVORITE_TAB_BANNER
            "story_reaction" -> GenerationScene.STABLE_STORY_REACTION_TAB
            else -> GenerationScene.UNKNOWN
        }

        // 计算启动场景
        val launchScene = when {
            param.storyId != null -> 2
            param.enterFrom == "sa_x_aimoji_welcome_page" -> 4
            launchEnterMethod == "half_screen_input_panel" -> 6
            else -> 1
        }
        avatarService.launchAvatarPage(
            param = EnterSocialAvatarFlowParam(
                activity = activity,
                enterMethod = launchEnterMethod,
                enterFrom = param.enterFrom,
                exitTo = if (launchScene == 4) "//profile_edit" else null,
                targetIntent = returnIntent,
                launchScene = launchScene,
                sendOnReturn = false,
                ignoreSocialAvatarQuota = param.ignoreSocialAvatarQuota,
                generationScene = scene,
                initDelay = true
            ),
            originalStatus = transitionStatus,
            initData = null
        )
    }
}
