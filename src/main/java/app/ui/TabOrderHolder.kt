/*
 * Finds the first tab with priority 1 and the first with priority 2, each computed once on first
 * access.
 */
package app.ui

import com.ss.android.ugc.aweme.search.model.TabOrder

//持有搜索Tab顺序列表
class TabOrderHolder(
    val tabOrders: List<TabOrder>,
) {
    val lazyFirst = lazy { tabOrders.find { it.priority == 1 } }
    val lazySecond = lazy { tabOrders.find { it.priority == 2 } }

}
