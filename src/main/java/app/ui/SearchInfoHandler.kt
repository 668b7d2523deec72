/*
 * Copies the search display name and update time into the feed request builder. Both values come
 * from the low-end search service when the downgrade is on, and from the regular service
 * otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd

/**
 * 搜索信息
 */
class SearchInfoHandler : FeedHandler<RequestContext> {
    override fun getTag(): String = "search"

    override fun getType(): Int = 1

    override fun fill(fillContext: FillContext<RequestContext>) {
        val builder = fillContext.context.builder

        // Both services are cast to the same interface, so the calls do not depend on which
        // service is chosen. The downgrade check is made separately for each value.
        val displayName = if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
            (ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as ISearchRequestProcessorPartial).run
            {
                getDisplayName()
            }
        } else {
            (ServiceManager.get().getService(ISearchService::class.java) as ISearchRequestProcessorPartial).run
            {
                getDisplayName()
            }
        }
        val updateTime = if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
            (ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as ISearchRequestProcessorPartial).run
            {
                getUpdateTime()
            }
        } else {
            (ServiceManager.get().getService(ISearchService::class.java) as ISearchRequestProcessorPartial).run
            {
                getUpdateTime()
            }
        }
        builder.searchDisplayName = displayName
        builder.searchUpdateTime = updateTime
    }
}
