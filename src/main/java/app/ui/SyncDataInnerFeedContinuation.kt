/*
 * Runs the work behind the inner-feed sync bridge call. It logs the unique key and the hasMore
 * flag, gets a shared ViewModel for that key, loads data on a high-priority dispatcher, and
 * reports either the result or the error through the callback. Because failures are caught inside,
 * the trace end is reached on every path.
 */
package app.ui

import X.CombinedDispatcher
import X.HostActivity
import X.InnerFeedDataLoader
import X.SyncDataParams
import X.SyncDataResult
import X.SyncDataWithInnerFeedMethodIDL
import X.TraceComponent
import androidx.fragment.app.Fragment
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * SyncDataWithInnerFeedMethodIDL.handle 中启动的协程体：记录参数、获取分享 ViewModel，
 * 在后台调度器上取数据后回调结果，失败时回调错误。
 */
internal suspend fun syncDataInnerFeedContinuation(
    method: SyncDataWithInnerFeedMethodIDL,
    params: SyncDataParams,
    owner: HostActivity,
    fragment: Fragment,
    callback: CompletionBlock<SyncDataResult>,
) {
    TraceComponent.onEventBegin("SyncDataWithInnerFeedMethodIDL@7fcc.handle$1")
    try {
        // 记录参数
        method.logger.log(method.getName(), "idl handle: param uniqueKey-" + params.getUniqueKey() + " hasMore-" + params.getHasMore())

        // 获取分享 ViewModel
        val vm = SyncDataWithInnerFeedMethodIDL.getShareViewModel(fragment, owner, params.getUniqueKey())

        // runCatching turns loader failures into a Result, so those go to handleError here, while
        // failures from logging or getShareViewModel reach the outer catch.
        val result = kotlin.runCatching {
            kotlinx.coroutines.withContext(CombinedDispatcher.highPriority) {
                InnerFeedDataLoader.load(params)
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            method.handleError(callback, error)
        } else {
            // 结果为空时按空列表处理，mode 缺省为 0
            method.handleResult(result.getOrNull() ?: emptyList(), vm, params, callback, params.getMode()?.toInt() ?: 0)
        }
    } catch (caught: Throwable) {
        method.handleError(callback, caught)
    }

    TraceComponent.onEventEnd("SyncDataWithInnerFeedMethodIDL@7fcc.handle$1")
}
