/*
 * Gates and starts the fetch of shop bag animation data for one room entry, and routes the result
 * to the room's ShopBagAnimController2. request runs once, fills the controller with room, user
 * and click context, then applies a chain of pre-request checks, each logged through the
 * controller. When a positive wait time is configured it queues a waiting task and races a timeout
 * coroutine against an IO fetch, delivering whichever finishes first to handleAnimInfos.
 * Otherwise, or when a check fails, it falls through to a plain bubble type collection.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.settings.ShopBagIconGuidanceAnimConfigSettings
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopBagAnimRequester {
    /**
     * Makes request one-shot; a second call on the same instance does nothing.
     */
    var isRequested = false
    /**
     * Set by whichever of the timeout or the fetch result finishes first, so the fetch result is
     * dropped after a timeout.
     */
    var isWaitDone = false
    val animConfig = ShopBagIconGuidanceAnimConfigSettings.getGuidanceAnimConfig().config
    val requestFlag = AtomicBoolean(false)
    var controller: ShopBagAnimController2? = null
    var waitJob: Job? = null

    init {
        getAnimationType()
    }

    fun request(
        roomId: Long?,
        anchorId: Long?,
        clickCount: Int,
        enterTime: Long,
        enterFromMerge: String?,
        waitRequestResult: Boolean = true,
        isInRoomClick: Boolean = false,
        isForce: Boolean = false,
        entryPath: String? = null,
        requestScene: RequestScene = RequestScene.REQUEST_SCENE_DEFAULT
    ) {
        if (isRequested) {
            return
        }
        isRequested = true
        // The controller is filled in even when roomId or anchorId is null, but then nothing is
        // requested.
        controller = AnimRoomCache.getController(roomId)
        controller?.apply {
            this.roomId = roomId
            this.userId = ServiceManager.get().getService(IUserService::class.java)?.currentUserID ?: ""
            this.clickCount = clickCount
            this.isRtl = RtlUtils.isRtl()
            animTaskManager = CardManager.getCard(roomId)
        }
        if (roomId == null || anchorId == null) {
            return
        }
        // Any failed check leaves this block and falls through to collectBubbleTypes at the end; a
        // null controller skips straight there.
        controller?.run {
            this.enterFromMerge = enterFromMerge
            if (this.roomId == 0L || this.roomId == null) {
                reportStep(
                    step = "before_request_api",
                    errorMsg = "empty_room_id"
                )
                return@run
            }
            if (this.userId.isEmpty()) {
                reportStep(
                    step = "before_request_api",
                    errorMsg = "empty_user_id"
                )
                return@run
            }
            // Set by recordShowAnim after a show; re-entering with the same enterFromMerge counts
            // as continuing that room and is skipped. The value is cleared either way, so the skip
            // happens once.
            val continueEnterFromMerge = AnimRoomCache.enterFromMerge
            if (continueEnterFromMerge != null && enterFromMerge == continueEnterFromMerge) {
                AnimRoomCache.enterFromMerge = null
                reportStep(
                    step = "before_request_api",
                    errorMsg = "continue_ecommerce_room",
                )
                return@run
            }
            AnimRoomCache.enterFromMerge = null
            // 0 means the user falls in no animation type group.
            if (getAnimationType() == 0) {
                reportStep(
                    step = "before_request_api",
                    errorMsg = "no_hit_ab_test",
                )
                return@run
            }
            //弹卡直露命中优先直接拉起弹卡不展示引导气泡
            val showProductCardDirectlyConfig =
                ProductCardSettingsHolder.productCardDirectSettingLazy.value
            if (showProductCardDirectlyConfig.enable && showProductCardDirectlyConfig.previewList.contains(enterFromMerge) &&
                entryPath == "click" && isInRoomClick
            ) {
                reportStep(
                    step = "before_request_api",
                    errorMsg = "show_product_card_direct",
                )
                return@run
            }
           val animShownRoomSet = guidancePrefs.storage.getStringArray("show_anim_room_set_$userId", arrayOf())
            val maxUserCount = animConfig?.animShowMaxUserCount
            // Example: a cap of 5 with five stored rooms stops the request.
            if (maxUserCount != null && animShownRoomSet.size >= maxUserCount) {
                reportStep(
                    step = "before_request_api",
                    errorMsg = "max_anim_show_user_time",
                )
                return@run
            }

            val maxClickTime = animConfig?.shopBagClickMaxTime
            if (maxClickTime != null && guidancePrefs.getShopBagClickCount(userId) >= maxClickTime) {
                reportStep(
                    step = "before_request_api",
                    errorMsg ="max_shop_bag_click_time",
                )
                return@run
            }
            reportStep(
                step = "before_request_api",
                isSuccess = true
            )
            val requestConfig = this@ShopBagAnimRequester.animConfig
            // A null or non-positive waitRequestTime disables the delayed strategy.
            if (requestConfig != null && requestConfig.waitRequestTime != null && (requestConfig.waitRequestTime?: 0) > 0) {
                // 开启延迟策略，添加任务
                val findTask =
                    animTaskManager?.findTask(2) ?: AnimTask(
                        2, 0
                    )
                animTask = findTask
                findTask?.isWaiting = true
                animTaskManager?.addTask(findTask)
                // Remaining wait is the configured time minus the time since entry, with negative
                // elapsed time counted as 0. Example: 3000 ms configured and entry 1200 ms ago
                // gives 1800 ms; entry 3500 ms ago gives -500 and the else branch times out at
                // once.
                val waitTime = requestConfig.waitRequestTime!! - (System.currentTimeMillis() - enterTime).coerceAtLeast(0)
                if (waitTime > 0) {
                    // Timeout path: delivers null as a timeout; if the fetch already delivered,
                    // controller is null and the call does nothing.
                    waitJob = createScope(fastMainDispatcher).launch {
                        delay(waitTime)
                        isWaitDone = true
                        withContext(fastMainDispatcher) {
                            // 等待结束后传null 表示超时, 埋点时表明超时原因
                            controller?.handleAnimInfos(null, true)
                            controller = null
                        }
                    }
                    // 加入任务池后，等待请求结果
                    createScope(ioPool).launch {
                        val result = loadLiveBagBubbleDataCache(
                            forceAll = waitRequestResult, anchorId = anchorId,
                            roomId = roomId,
                            isClickShopIcon = isForce, requestScene = requestScene
                        )
                        // 在主线程刷新数据
                        launch(mainDispatcher) {
                            // Dropped if the timeout already fired.
                            if (!isWaitDone) {
                                isWaitDone = true
                                controller?.handleAnimInfos(result, false)
                                controller = null
                            }
                        }
                    }
                    // Returns so collectBubbleTypes below is not called on this path; the fetch
                    // above supplies the data.
                    return
                } else {
                    // Wait time already used up: handled as an immediate timeout, then execution
                    // continues to collectBubbleTypes.
                    isWaitDone = true
                    controller?.handleAnimInfos(null, true)
                    controller = null
                }
            }
        }
        // 不命中实验或无需等待时直接请求
        ShopBagBubbleManager.initialized
        // Reached when the controller is null, a check fails, no wait is configured, or the wait
        // time had already passed.
        ShopBagBubbleManager.collectBubbleTypes(
            roomId,
            anchorId,
            forceAll = isForce,
            requestScene = requestScene
        )
    }

}
