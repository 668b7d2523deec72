/*
 * Resolves an effect by id. A disabled request submits a callable and returns at once with a null
 * second value. An enabled request starts an effect load and suspends until the loader's callback
 * completes the holder.
 */
package app.ui

import callables.TaskCallable
import kotlin.jvm.internal.EditActionFunction

class StyleDownloadTask(val effectId: String = "2283488") :
    AsyncTask3<StyleRequest, EffectResult2>() {
    override fun execute(request: StyleRequest, continuation: ComposeAsyncTaskRunContinuation): Any? {
        // This branch never suspends; the result pairs the effect id with null.
        return if (!request.enabled) {
            TaskExecutor9.submit(TaskCallable(this, 18))
            EffectResult2(effectId, null)
        } else {
            // Suspends until the effect loader's callback resumes the holder
            val resultHolder = SuspendResultHolder(ContinuationHelper.intercepted(continuation))
            EffectDownloader3.loadEffect(effectId, EditActionFunction(resultHolder, 4))
            val result = resultHolder.getResult()
            if (result == SuspendIntrinsics.getCoroutineSuspended()) {
                ContinuationUtils.probeSuspended(continuation)
                // When the suspended marker comes back, it is returned so the caller resumes later
                // through the continuation; otherwise the ready result is returned directly.
                return result
            }
            result
        }
    }
}
