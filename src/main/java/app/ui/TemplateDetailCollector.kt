/*
 * Turns each emitted state of the detail flow into a tracking report and a view model update. On
 * success it reports the elapsed time and whether the data came from cache, then stores the model
 * and publishes it as Success. On error it publishes Fail and then reports the message; any other
 * state is ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.template.viewmodel.TemplateDetailViewModel

/**
 * 处理模板详情的 Flow 结果
 */
class TemplateDetailCollector(
    private val startTime: Long,
    private val viewModel: TemplateDetailViewModel
) : FlowCollector<ResultWrapper7> {
    override suspend fun emit(state: ResultWrapper7) {
        when (state) {
            is MotaSuccess -> {
                // Computed once and used for both the report and the model's fromCache flag.
                val cached = MergeUtil.isFromCache(state)
                TemplateTracker.reportResult(
                    duration = System.currentTimeMillis() - startTime,
                    rid = viewModel.rid,
                    templateType = viewModel.templateType,
                    fromApi = "detail",
                    isSuccess = true,
                    fromCache = cached,
                    msg = null
                )
                // When detail is null, only the report is sent and the view state is left
                // unchanged.
                state.data.detail?.let { data ->
                    data.fromCache = cached
                    if (cached && viewModel.detailModel != null) {
                        // A cached result takes its collected flag from the model already held.
                        // For example, held true and cached false gives true, and a held model
                        // without templateInfo gives false.
                        data.templateInfo?.isCollected = viewModel.detailModel?.templateInfo?.isCollected  ?: false
                    }
                    // Storing the model here makes it the one the next cached emission reads its
                    // collected flag from.
                    viewModel.detailModel = data
                    viewModel.setState {
                        copy(templateDetail = Success(data))
                    }
                }
            }
            is MotaError -> {
                viewModel.setState {
                    copy(templateDetail = Fail(state.error))
                }
                TemplateTracker.reportResult(
                    duration = System.currentTimeMillis() - startTime,
                    rid = viewModel.rid,
                    templateType = viewModel.templateType,
                    fromApi = "detail",
                    isSuccess = false,
                    fromCache = null,
                    msg = state.error.message
                )
            }
            else -> {}
        }
    }
}
