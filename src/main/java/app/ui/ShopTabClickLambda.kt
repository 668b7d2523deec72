/*
 * Handles a shop tab click. It first hides the current reach task's tooltip, icon and badge with
 * source CLICK_SWITCH_TAB, possibly suspending. It then reports or fetches depending on whether
 * any of that task's UI has been shown. If UI was shown, an update request is launched through the
 * view model and a tracking event names the most prominent element shown. Otherwise, a fresh get
 * request is launched with ShopTabClickFetchLambda, unless the landing service reports isSame.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotUpdateParamsV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.ug.landing.IEcUgLandingService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.ArrayList
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

// 点击tab 隐藏角标后上报或请求触达配置
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2\$handleShopTabClick\$1", f = "CustomDotVMV2.kt", l = [373], m = "invokeSuspend")
class ShopTabClickLambda(
    private val viewModel: CustomDotVMV2,
    flowCollector: Continuation<Any?>?
) : SuspendLambda(2, flowCollector), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Carries the current task across the suspension, because the local task variable is lost when
     * state 0 returns and is restored from here in state 1.
     */
    private var tabState: ReachTask? = null
    var label: Int = 0;

    override fun invokeSuspend(flowCollectorImpl: Any?): Any? {
        TraceSection.begin("CustomDotVMV2@ba3d.handleShopTabClick\$1")
        val coroutineSuspended  = coroutineSuspended()
        var  task: ReachTask?
        var result = flowCollectorImpl
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // Read once; if it is null, nothing is hidden, label stays 0, and the else branch
                // below runs.
                task = viewModel.currentReachTask
                task?.let {
                    tabState = it
                    label = 1
                    if (it.hideBadges(
                            ListUtils.asList(BadgeTabType.TAB_TOOLTIP, BadgeTabType.TAB_ICON, BadgeTabType.TAB_BADGE),
                            SwitchSource.CLICK_SWITCH_TAB, this
                        ) == coroutineSuspended
                    ) {
                        TraceSection.end("CustomDotVMV2@ba3d.handleShopTabClick\$1")
                        return coroutineSuspended
                    }
                }
            }

            1 -> {
                task = tabState
                ResultUtils.throwOnFailure(result)
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Evaluated only after hiding has finished. A null task or one with no UI shown falls
        // through to the get path.
        if (task != null && task.isAnyUiTaskShown()) {
            ShopByteSyncLogger.LOGGER.log("ShopByteSync ClickShopTab shop tab click reach update")
            val arrayList = ArrayList<ReachCfg>()
            // The list holds at most one ReachCfg and is empty when cfgTransfer or its reachCfg is
            // null.
            task.cfgTransfer?.reachCfg?.let { arrayList.add(it) }
            // The first field is 2 here, whereas the get requests in this package pass 1.
            val fVar = CustomDotUpdateParamsV2(
                2,viewModel.tabType,arrayList , task.cfgTransfer?.response?.bringBackInfo
            )
            viewModel.launchReachRequest(
                CustomDotType.CLICK_SHOP_TAB,
                null, ShopTabReachUiLambdaFactory(viewModel, fVar, null)
            )

            val eventKey = IconEventKey.UPDATE_CLICK
          // 判断类型是否显示了
            val finalTabType = when {
                task.uiTasks[BadgeTabType.TAB_BADGE]?.hasShown() == true -> BadgeTabType.TAB_BADGE
                task.uiTasks[BadgeTabType.TAB_ICON]?.hasShown() == true -> BadgeTabType.TAB_ICON
                task.uiTasks[BadgeTabType.TAB_TOOLTIP]?.hasShown() == true -> BadgeTabType.TAB_TOOLTIP
                else -> null
            }
            // A null cfgTransfer, reachCfgData or diversionId is sent as an empty "diversion_id".
            val diversion = task.cfgTransfer?.reachCfgData?.diversionId
            DaTracker.sendShopTabReach(
                ReachEventType.UPDATE_FREQUENCY, eventKey,true, MapUtils.mapOfPairs("type" to finalTabType?.value.orEmpty()
                    , "diversion_id" to diversion.orEmpty())
            )
        } else {
            val service = pluggableSpi(IEcUgLandingService::class.java) as IEcUgLandingService?
            if (service == null || !service.isSame()){
                ShopByteSyncLogger.LOGGER.log("ShopByteSync ClickShopTab shop tab click reach get")
                val fVar =ShopTabClickFetchLambda(viewModel,CustomDotType.CLICK_SHOP_TAB, null)
                viewModel.launchReachRequest(CustomDotType.CLICK_SHOP_TAB, null,fVar)
            }

        }
        TraceSection.end("CustomDotVMV2@ba3d.handleShopTabClick\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BaseContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ShopTabClickLambda(viewModel, continuation as Continuation<Any?>) as Continuation<Unit>
    }

}
