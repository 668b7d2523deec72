/*
 * Acts as a function that looks up IEcSearchFeedCardService through pluggableSpi on each call and
 * passes it the list unchanged, null included.
 */
package app.ui

import com.ss.android.ugc.aweme.feedcard.IEcSearchFeedCardService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 将收到的列表交给 IEcSearchFeedCardService 处理（服务不存在时忽略）
 */
class SearchFeedCardDispatcher : Function1<List<*>?, Unit> {
    override fun invoke(value: List<*>?) {
        val service = pluggableSpi(IEcSearchFeedCardService::class.java)
        service?.handleList(value)
    }
}
