// SuspendLambda 与 DebugMetadata 属于标准库内部 API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import Y.PopupStateCollector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * 人脸扫描特效包加载后续协程
 *
 * 处理流程:
 *   1. 收集 dialogHost 的状态 Flow
 *   2. 交给 PopupStateCollector 处理
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.aiselfeffect.ScanFaceEffectComponent\$loadScanFaceEffectPackage\$3", f = "ScanFaceEffectComponent.kt", l = [341], m = "invokeSuspend")
class ScanFaceEffectPackageContinuation(
    val component: ScanFaceComponent,
    val effect: Effect,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before collect is called and 1 after; any other value throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Collects dialogHost's state flow into a PopupStateCollector bound to this component and
     * effect. The method never returns a normal value; it suspends or throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceSection.begin("ScanFaceEffectComponent@ddfc.loadScanFaceEffectPackage\$3")
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                // A failed start is rethrown before the flow is read.
                result.getOrThrow()
                
                // 收集状态 Flow
                val flow = component.dialogHost.stateFlow()
                // The collector receives the same component and effect, so emitted states are
                // handled in that context.
                val collector = PopupStateCollector(component, effect, 2)
                // Set before collect so a resumption enters branch 1.
                label = 1
                // Returns COROUTINE_SUSPENDED, after ending the trace section, while collection is
                // pending.
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    TraceSection.end("ScanFaceEffectComponent@ddfc.loadScanFaceEffectPackage\$3")
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // A failure that ends collection is rethrown here. A success falls through to the
                // AsyncTaskException.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        
        // collect 不会正常结束
        throw AsyncTaskException()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts a new copy created for the same component and effect; the receiver's label stays
        // 0.
        return (create(p1, p2 as Continuation<*>) as ScanFaceEffectPackageContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies component and effect into the new instance with the given completion.
        return ScanFaceEffectPackageContinuation(component, effect, completion as Continuation<Any?>) as Continuation<Unit>
    }
}
