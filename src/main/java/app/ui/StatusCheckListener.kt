/*
 * Counts NamedCode events with code 2. Every Nth such event, where N is the fetch-after-loadmore
 * setting, it asks the trigger to load more.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_10

class StatusCheckListener(
    private val trigger: LoadMoreTrigger
) : EventMessageListener {

    override fun onMessage(event: BaseEvent) {
        if (event is NamedCode && event.code == 2) {
            trigger.count ++
            GoldenHouseCache.LOGGER.record(AwS537S0100000_10(event, 1785))
            (GoldenHouseFetchAfterLoadmoreHolder.getGoldenHouseFetchAfterLoadmore.value as Number).toInt().let { count ->
                if (trigger.count % count == 0) {
                    // For example, with a setting of 3, this fires on counts 3, 6 and 9.
                    trigger.triggerLoadMore()
                }
            }
        }
    }
}
