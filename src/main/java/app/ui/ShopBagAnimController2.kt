/*
 * Decides whether a shop bag guidance animation is shown for one room and drives that attempt
 * once. handleAnimInfos takes the fetched animation list, keeps the first entry if it matches the
 * configured animation type and validates it, then hands off to tryShowAnim; otherwise it forwards
 * the list to the tooltip path and ends. tryShowAnim runs a chain of gating checks and, on
 * success, queues animTask on animTaskManager with a callback that records and shows the
 * animation. Rejected attempts end through finish, and each decision is logged through reportStep
 * with a step name and reason.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.bagicon.BagGuideTooltipController
import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimation
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.LiveBagIconAnimationItem
import java.lang.ref.WeakReference

class ShopBagAnimController2 {
    /**
     * Set before any gating check in tryShowAnim, so the show attempt happens at most once even
     * when it is rejected.
     */
    var animShown = false
    /**
     * Guards handleAnimInfos so only the first delivery of animation data, real or timeout, is
     * processed.
     */
    var animHandled = false
    var animTaskManager: AnimTaskManager? = null
    var animTask: AnimTask? = null
    var animView: BagIconAnimator? = null
    var animation: LiveBagIconAnimation? = null
    var animationItem: LiveBagIconAnimationItem? = null
    var controllerRef : WeakReference<BagGuideTooltipController>? = null
    val guidancePrefs = ShopBagGuidancePrefs()
    val animConfig = ShopBagIconGuidanceAnimConfigSettings.getGuidanceAnimConfig().config
    /**
     * Resolved once at construction; 1 selects the three-image guidance animator, 2 the promotion
     * presenter, and any other value makes validation and getAnimator give up.
     */
    val animType = getAnimationType()
    var onStartCallback: (() -> Unit)? = null
    var onEndCallback: (() -> Unit)? = null
    var isPageVisible = false
    var isResumed = false
    var clickCount = 0
    var userId = ""
    var roomId: Long ?= null
    var enterFromMerge: String ?= null
    var enterMethod: String ?= null
    var actionType: String ?= null
    var isAutoOpen = false
    var isKeyboardShown = false
    var isScreenCleared = false
    var isLiveEnabled: (() -> Boolean) ?= null
    var isRtl = false
    var context: Context? = null

    /**
     * Logs one analytics event carrying the room and entry context; booleans are sent as 1 or 0
     * and a null roomId as null.
     */
    fun reportStep(
        step: String,
        errorMsg: String? = null,
        isSuccess: Boolean = false,
    ) {
        EventLogger.logEvent(
            "rd_tiktokec_shop_bag_anim_event",
            "room_id" to roomId?.toString(),
            "enter_from_merge" to enterFromMerge,
            "enter_method" to enterMethod,
            "action_type" to actionType,
            "anim_type" to animType,
            "step" to step,
            "is_success" to if (isSuccess) 1 else 0,
            "error_msg" to errorMsg,
            "is_rtl" to if (isRtl) 1 else 0
        )
    }

    /**
     * Called with null animInfos and isWaitTimeout true when the requester's wait expires,
     * otherwise with the fetched list.
     */
    fun handleAnimInfos(animInfos: List<LiveBagIconAnimation>?, isWaitTimeout: Boolean) {
        if (animHandled) return
        animHandled = true
        animInfos?.let { infos ->
            val first = infos.firstOrNull()
            // Only the first entry is considered; if its type differs from animType, animation is
            // left as it was and the list goes to the fallback below.
            if (first != null && first.animationType == animType) {
                animation = infos.firstOrNull()
            }
        }
        run innerRun@{
            val anim = animation
            if (anim != null) {
                when (animType) {
                    /*
                      typeA
                    1、animationImgList、animationTextList 是必须字段，必须存在
                    2、如果animationTextList 不存在，则取消展示任务, 记录埋点
                    3、仅取 animationImgList 中 前三个 (传了多个只展示前三个)
                     */
                    1 -> {
                        // Example: four images and one text pass and are cut to the first three;
                        // two images or an empty text list leave innerRun and take the fallback.
                        if (anim.animationImgList.isNullOrEmpty() ||
                            anim.animationTextList.isNullOrEmpty() ||
                            (anim.animationImgList?.size ?: 0) < 3) return@innerRun
                        if ((anim.animationImgList?.size ?: 0) > 3) {
                            animation = LiveBagIconAnimation(
                                animationType = anim.animationType,
                                animationImgList = anim.animationImgList?.subList(0, 3),
                                animationTextList = anim.animationTextList,
                                animationItemList = anim.animationItemList
                            )
                        }
                    }
                    /*
                    typeB
                    1. animationItemList 必须存在
                     */
                    2 -> {
                        if (anim.animationItemList.isNullOrEmpty()) return@innerRun
                    }
                    else -> return@innerRun
                }
                // 存在动画数据，则更新任务数据，尝试展示动画
                animTask?.isWaiting = false
                tryShowAnim()
                // Returns so the fallback forwarding and finish are skipped; from here tryShowAnim
                // decides when the task ends.
                return
            }
        }
        // Fallback: the raw list still reaches the tooltip path, through the event bus or the
        // weakly held controller depending on the switch.
        if (animInfos != null) {
            if (ShopBagTooltipEventSwitch.isEnabled()) {
                EventBusWrapper.post(ECShopBagIconTooltipEvent(animInfos))
            } else {
                controllerRef?.get()?.handleLiveBagIconAnimationInfos(animInfos)
            }
        }
        finish()
        reportStep(
            step = "before_show",
            errorMsg = if (isWaitTimeout) "time_out" else "no_animation_data",
        )
        // Cleared so a later request with the same entry value is not treated as continuing a room
        // where the animation was shown.
        AnimRoomCache.enterFromMerge = null
    }

    /**
     * Reuses a cached animator and re-inits it with the current context; otherwise picks the
     * shared GuidanceAnimManager for type 1 or a new presenter for type 2, and caches it.
     */
    fun getAnimator(): BagIconAnimator? {
        animView?.let {
            it.init(context)
            return it
        }
        when (animType) {
            1 -> {
                animView = GuidanceAnimManager
                return GuidanceAnimManager
            }
            2 -> {
                val presenter = LiveBagPromotionPresenter()
                presenter.context = context
                animView = presenter
                return presenter
            }
            else -> return null
        }
    }

    fun tryShowAnim() {
        // Returns without marking anything, so a later call can still show the animation once
        // these conditions hold.
        if (!isResumed || !isPageVisible || animShown || animation == null) {
            return
        }
        animShown = true
        onStartCallback?.invoke()
        // Each failed check logs its reason and leaves the run block, which drops to finish; only
        // the success path returns early and leaves the task queued.
        run {
            if (isAutoOpen) {
                reportStep(
                    step = "before_show",
                    errorMsg = "auto_open"
                )
                return@run
            }
            // 类型 1 要求 clickCount 至少为 3
            if (clickCount <= 0 || animType == 1 && clickCount < 3) {
                reportStep(
                    step = "before_show",
                    errorMsg ="no_shopping_bag"
                )
                return@run
            }
            val maxClickTime = animConfig?.shopBagClickMaxTime
            // Compares the persisted per-user click count with the configured cap; a null cap
            // disables the check.
            if (maxClickTime != null && guidancePrefs.getShopBagClickCount(userId) >= maxClickTime) {
                reportStep(
                    step = "before_show",
                    errorMsg ="max_shop_bag_click_time",
                )
                return@run
            }
            if (isScreenCleared) {
                reportStep(
                    step = "before_show",
                    errorMsg ="screen_clear",
                )
                return@run
            }
            if (isKeyboardShown) {
                reportStep(
                    step = "before_show",
                    errorMsg ="keyboard_show",
                )
                return@run
            }
            if (animType == 2 && isLiveEnabled?.invoke() != true) {
                reportStep(
                    step = "before_show",
                    errorMsg = "live_disable",
                )
                return@run
            }
            if(!prepareBubbleAnim(false)) {
                reportStep(
                    step = "before_show",
                    errorMsg = "lottie_not_ready",
                )
                return@run
            }
            reportStep(
                step = "before_show",
                isSuccess = true
            )
            // A missing roomId is passed as 0.
            getAnimator()?.update(roomId ?: 0, animation)
            // The animation is recorded and shown only when the task manager runs this callback,
            // not here.
            animTask?.callback = {
                recordShowAnim()
                animView?.show()
            }
            animTaskManager?.addTask(animTask)
            return
        }
        finish()
    }

    /**
     * Removes the queued task and drops the reference, so a second call only invokes onEndCallback
     * again.
     */
    fun finish() {
        animTask?.let {
            animTaskManager?.removeTask(it, true)
        }
        animTask = null
        onEndCallback?.invoke()
    }

    fun recordShowAnim() {
        reportStep(
            step = "show_anim",
            errorMsg = null, // 成功则无错误信息
            isSuccess = true
        )
        roomId?.let { roomId ->
            val shownRoomSet = guidancePrefs.storage.getStringArray("show_anim_room_set_$userId", arrayOf())
            val newRoomSet = ArrayList<String>()
            newRoomSet.addAll(shownRoomSet)
            newRoomSet.add(roomId.toString())
            guidancePrefs.storage.storeStringArray("show_anim_room_set_$userId", newRoomSet.toTypedArray())
            // Remembered so the next request with the same enterFromMerge is skipped as
            // continue_ecommerce_room.
            AnimRoomCache.enterFromMerge = enterFromMerge
        }
    }

}
