/*
 * Builds the template-list flow by passing all the request parameters to
 * AutoCutHelper.templateListFlow. It collects that flow with an AsyncTaskFlowCollector, which
 * holds the caller's continuation and this coroutine's scope. TemplateListFetchContinuation
 * launches this as its job, so the job ends when collection ends or when it is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import Y.AsyncTaskFlowCollector

class TemplateListJob(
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
    val resultChannel: CancellableContinuation<Pair<List<CutsameDataItem>, String>>,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        TraceSection.begin("AutoCutTemplatesFetchHelper@a483.getTemplateListExt\$2\$1\$job\$1")
        val flow = AutoCutHelper.templateListFlow(
            mediaList,
            sourcePath,
            maxCount,
            creativeInfo,
            useCache,
            forceRefresh,
            templateTag,
            flagB,
            config,
            flagC,
            requestId
        )
        val collector = AsyncTaskFlowCollector(resultChannel, scope, 3)
        // Suspends until the flow completes; the trace end below runs only after collection
        // finishes normally.
        flow.collect(collector)
        TraceSection.end("AutoCutTemplatesFetchHelper@a483.getTemplateListExt\$2\$1\$job\$1")
    }
}
