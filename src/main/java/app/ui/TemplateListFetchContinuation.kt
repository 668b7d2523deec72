/*
 * Turns the callback-style TemplateListJob into a suspending call. It suspends on a cancellable
 * continuation, launches a TemplateListJob in the given scope that holds that continuation, and
 * returns whatever template-list pair the continuation is resumed with. Cancelling the waiting
 * caller cancels the launched job, and the trace section closes only after the continuation
 * resumes.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class TemplateListFetchContinuation(
    val mediaList: List<AutoCutMediaModel>,
    val sourcePath: String,
    val maxCount: Int,
    val creativeInfo: CreativeInfo,
    val useCache: Boolean,
    val forceRefresh: Boolean,
    val templateTag: String,
    val flagB: Boolean,
    val config: AutoCutConfig,
    val flagC: Boolean,
    val requestId: String,
) {

    suspend fun invokeSuspend(scope: CoroutineScope): Pair<List<CutsameDataItem>, String> {
        TraceSection.begin("AutoCutTemplatesFetchHelper@a483.getTemplateListExt\$2")
        // The caller stays suspended until this continuation is resumed; the launched job passes
        // it on to TemplateListJob and its collector.
        val result = suspendCancellableCoroutine<Pair<List<CutsameDataItem>, String>> { cancellableContinuation ->
            // The launched job resumes the continuation; cancelling the wait cancels the job.
            val job = scope.launch {
                TemplateListJob(
                    this@TemplateListFetchContinuation.mediaList,
                    this@TemplateListFetchContinuation.sourcePath,
                    this@TemplateListFetchContinuation.maxCount,
                    this@TemplateListFetchContinuation.creativeInfo,
                    this@TemplateListFetchContinuation.useCache,
                    this@TemplateListFetchContinuation.forceRefresh,
                    this@TemplateListFetchContinuation.templateTag,
                    this@TemplateListFetchContinuation.flagB,
                    this@TemplateListFetchContinuation.config,
                    this@TemplateListFetchContinuation.flagC,
                    this@TemplateListFetchContinuation.requestId,
                    cancellableContinuation,
                ).invokeSuspend(this)
            }
            // If the wait is already cancelled when this is registered, the handler runs at once,
            // so the job launched just above is still cancelled.
            cancellableContinuation.invokeOnCancellation { job.cancel() }
        }
        TraceSection.end("AutoCutTemplatesFetchHelper@a483.getTemplateListExt\$2")
        return result
    }
}
