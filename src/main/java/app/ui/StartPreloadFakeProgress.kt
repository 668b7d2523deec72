/*
 * Hands the ProgressTimer's job, together with a FakeProgressTask built for the same component and
 * template id, to _0o97.LJII inside a traced section. Apart from that collector type and the trace
 * label, it follows the same path as ObserveFakeProgress, and it keeps no resume state.
 */
package app.ui

import X._0o97
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * 收集 TemplateAutoCutAIComponent.startPreloadFakeProgress 的假进度。
 */
internal class StartPreloadFakeProgress(
    private val timer: ProgressTimer,
    private val component: TemplateAutoCutComponent,
    private val templateId: String,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The scope value is dropped because the body does not use it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartPreloadFakeProgress(timer, component, templateId, completion)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as StartPreloadFakeProgress).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TemplateAutoCutAIComponent@a1d6.startPreloadFakeProgress\$1")
        val suspended = COROUTINE_SUSPENDED
        val job = timer.job
        // A FakeProgressTask is used here where ObserveFakeProgress uses FakeProgressCollector.
        // Either way it gets a null completion, and this coroutine is the continuation.
        val collector = FakeProgressTask(component, templateId, null)
        if (_0o97.LJII(job, this, collector) === suspended) {
            TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startPreloadFakeProgress\$1")
            return suspended
        }
        TraceLogger.end("TemplateAutoCutAIComponent@a1d6.startPreloadFakeProgress\$1")
        return Unit
    }
}
