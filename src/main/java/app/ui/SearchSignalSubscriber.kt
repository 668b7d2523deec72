package app.ui

import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.search.source.neo.model.SearchBehaviorSignalState
import kotlin.jvm.internal.AFwS286S0000000_9

class SearchSignalSubscriber(@JvmField val lastSearch: LastSearch) : SearchSignalAction {

    companion object {
        init {
            // 在搜索行为信号状态上注册本类型的处理
            val signalState: SignalStateHolder<SearchBehaviorSignalState> =
                SearchStateCenter.getInstance().behaviorSignalState()
            signalState.register(SearchSignalSubscriber::class, AFwS286S0000000_9.`get$arr$`(106))
        }
    }

    override fun isLog(): Boolean {
        return false
    }
}
