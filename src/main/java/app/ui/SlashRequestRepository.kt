/*
 * Builds slash page requests: each requestPage call wraps a new SlashRequestSource, given this
 * repository and the request, in a TimerObservable. The mode argument is fixed by USE_BATCH_MODE.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

class SlashRequestRepository : SlashPageRequester {

    /**
     * The scheduler is created only on first access.
     */
    val requestScheduler = lazy {
        ComputationScheduler()
    }
    var lastTime: Long = 0
    val pageSize = 100
    var cursor = -1L
    var retryCount = 0

    override fun requestPage(request: SlashRequestParam): TimerObservable<SlashApiResponse> =
        if (USE_BATCH_MODE) {
            TimerObservable.create(SlashRequestSource(this, request, 1))
        } else {
            TimerObservable.create(SlashRequestSource(this, request, 0))
        }

    companion object {
        // 为 true 时请求源以模式 1 运行，否则以模式 0 运行
        const val USE_BATCH_MODE = true
    }
}
