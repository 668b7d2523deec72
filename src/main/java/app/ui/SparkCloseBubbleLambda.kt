/*
 * Sends a reach "get" request of type UG_BACK_FYP_SHOW_BUBBLE through the assem's custom dot view
 * model, carrying the open id and source tag. The response is discarded and the block ends with
 * Unit, so only a failure reaches the caller. State 0 starts the request and may suspend, and
 * state 1 rethrows any failure on resume.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAssem
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotGetParamsV2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import sio.BaseContinuation

// 执行 api 请求
@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAssem\$onUgSparkCloseEvent\$1\$1\$2\$1", f = "CustomDotAssem.kt", l = [561], m = "invokeSuspend")
class SparkCloseBubbleLambda(
    private val assem: CustomDotAssem,
    private val openId: OpenIdEvent,
    private val sourceTag: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Continuation<Any?>, Any?> {
    var label: Int = 0;

    override fun invokeSuspend(flowCollectorImpl: Any?): Any? {
        TraceSection.begin("CustomDotAssem@3d76.onUgSparkCloseEvent\$1\$1\$2\$1")
        val coroutineSuspended = coroutineSuspended()
        when (this.label) {
            0 -> {
                ResultUtils.throwOnFailure(flowCollectorImpl)
                // The cast throws ClassCastException if the reach state's operator is not a
                // CustomDotService.
                val f =  assem.getCustomDotVM().getReachState().operator as CustomDotService
                this.label = 1
                // Compared with the tab click request, the enabled flag and tab type are 0 and the
                // mall version is empty. Page source, context params and session are null, and the
                // last three fields carry openId, sourceTag and a boxed 0.
                val result1 = f.shopReachGet(
                    CustomDotGetParamsV2(  1, 0, 0, "", CustomDotType.UG_BACK_FYP_SHOW_BUBBLE.value, null, null, null, null, null, this.openId.openId, sourceTag, BoxingUtils.boxInt(0)), this
                )
                if (result1 == coroutineSuspended) {
                    TraceSection.end("CustomDotAssem@3d76.onUgSparkCloseEvent\$1\$1\$2\$1")
                    return coroutineSuspended
                }
            }

            // A successful resumed value is ignored, just as an immediate one is in state 0.
            1 -> ResultUtils.throwOnFailure(flowCollectorImpl)

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        TraceSection.end("CustomDotAssem@3d76.onUgSparkCloseEvent\$1\$1\$2\$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as BaseContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun create(any: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Each invoke gets a new instance, so label starts at 0 and each run sends its own
        // request.
        return SparkCloseBubbleLambda(assem, openId,sourceTag , continuation as Continuation<Any?>) as Continuation<Unit>
    }

}
