/*
 * Prepares a Tako session opened from a search icon: it stamps the start time, shows the chat full
 * screen, records the icon click and registers a collector of channel and image fields.
 */
package app.ui

class SearchBottomIconClickLambda(
    val picUrl: String?,
    val eventName: String?,
    val startTime: Long,
    val category: String?,
    val channel: String?,
    val coverUrl: String?,
    val imageUrl: String?,
    val customViewType: String?
) : Function1<TakoSessionBase, Unit> {
    override fun invoke(it: TakoSessionBase) {
        it.createTime = startTime
        it.updateChatContainer(EntranceScreenType.FULL_SCREEN) {}
        // Skipped when picUrl is null; an unknown event name maps to a null source, while
        // "click_search_bar_besides_icon" gives "search_bar_besides_icon".
        picUrl?.let { picUrl ->
            it.setIconClick(
                picUrl, when (eventName) {
                    "click_bottom_right_fixed_icon" -> {
                        "bottom_right_fixed_icon"
                    }

                    "click_search_bar_besides_icon" -> {
                        "search_bar_besides_icon"
                    }

                    else -> {
                        null
                    }
                }, { category }
            )
        }
        it.addCollector {
            listOf(
                channel,
                coverUrl,
                imageUrl,
                picUrl,
                customViewType
            )
        }
    }
}
