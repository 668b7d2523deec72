package app.ui

import kotlin.jvm.internal.AFwS234S0000000_11

/**
 * Feed item spec in section [FeedSections.ITEM_TASK]
 */
internal object StoryTaskSingleton : FeedItemSpec(
    feedItemId = 66,
    name = AFwS234S0000000_11.`get$arr$`(807),
    section = FeedSections.ITEM_TASK,
    priority = AFwS234S0000000_11.`get$arr$`(808),
)
