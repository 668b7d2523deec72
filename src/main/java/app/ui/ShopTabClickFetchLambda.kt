/*
 * Sends a reach "get" request for one custom dot type when the shop tab is clicked, and returns
 * the service's response. The Boolean argument reaches the request only through create, which
 * stores it in enabled before invokeSuspend runs. State 0 builds CustomDotGetParamsV2 from view
 * model fields and calls shopReachGet, suspending if that call does. State 1 returns the resumed
 * value.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

// 点击tab 网络请求
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2\$handleShopTabClick\$1\$3", f = "CustomDotVMV2.kt", l = [402], m = "invokeSuspend")
class ShopTabClickFetchLambda(
    private val viewModel: CustomDotVMV2,
    private val type: CustomDotType,
    flowCollector: Continuation<Any?>?
) : SuspendLambda(2, flowCollector), Function2<Boolean, Continuation<Any?>, Any?> {
    /**
     * Written only in create; sent as 1 when true and 0 when false in the second field of the
     * request params.
     */
    private var enabled: Boolean = false
    var label: Int = 0;

    override fun invokeSuspend(flowCollectorImpl: Any?): Any? {
        TraceSection.begin("CustomDotVMV2@ba3d.handleShopTabClick\$1\$3")
        val coroutineSuspended  = coroutineSuspended()
        var  result = flowCollectorImpl
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val value = this.enabled
                // The cast throws ClassCastException if the reach state's operator is not a
                // CustomDotService.
                val f= viewModel.getReachState().operator as CustomDotService
                this.label = 1
                // For example, enabled = true and type CLICK_SHOP_TAB give params beginning 1, 1,
                // viewModel.tabType, viewModel.mallVersion, CLICK_SHOP_TAB.value, with the last
                // four fields null.
                val result2 = f.shopReachGet(
                    CustomDotGetParamsV2(
                        1,
                        if (value) 1 else 0,
                        viewModel.tabType,
                        viewModel.mallVersion,
                        type.value,
                        null,
                        CustomDotVMV2.getPageSourceId(),
                        viewModel.buildContextParams(),
                        CustomDotVMV2.SESSION_ID,
                        null,
                        null,
                        null,
                        null
                    ),
                    this
                )

                if (result2 == coroutineSuspended) {
                    TraceSection.end("CustomDotVMV2@ba3d.handleShopTabClick\$1\$3")
                    return coroutineSuspended
                }
                // Keeps a response that arrived without suspending, so it is returned below just
                // as a resumed value is in state 1.
                result = result2
            }

            1 -> ResultUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceSection.end("CustomDotVMV2@ba3d.handleShopTabClick\$1\$3")
        // Unlike the other blocks, which end with Unit, this returns shopReachGet's response to
        // the caller.
        return result
    }

    override fun create(any: Any?, flowCollector: Continuation<*>): Continuation<Unit> {
        val lambda = ShopTabClickFetchLambda(viewModel,type, flowCollector as Continuation<Any?>)
        // A non-Boolean argument fails this cast, so invoke must be passed a Boolean.
        lambda.enabled = any as Boolean
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Boolean, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BaseContinuation).invokeSuspend(kotlin.Unit)
    }
}
