package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AFwS231S0000000_9

class SearchPovCardKey : CardConfig {
    override fun getIdentifier(): String {
        val owner = SearchContextHolder.currentOwner()
        return "SearchPovCardProtocol_" + owner?.hashCode()
    }

    override fun getAwemeFilter(): (Aweme) -> Boolean {
        return AFwS231S0000000_9.`get$arr$`(236)
    }
}
