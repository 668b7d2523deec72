/*
 * Data holder that pairs a PowerList with a FeedPrefetchConfig.
 */
package app.ui

data class TakoFooterItem(
    val list: PowerList,
    val listener: FeedPrefetchConfig
)
