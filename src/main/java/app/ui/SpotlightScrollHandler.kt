/*
 * Listens on the main thread for VideoEvent messages. When the slot's music cell is spotlighted
 * and has videos, a type-21 event whose payload is an Aweme scrolls the slot's list to the
 * matching item. Scrolling is skipped when that item is already mostly on screen.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSpotlightSlotAssem
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpotlightScrollHandler(val spotlightSlot: MusicCellSpotlightSlotAssem) {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVideoEvent(que: VideoEvent) {
        val isDynamicCard = ItemParamsProvider.findMusicCellData(spotlightSlot)?.musicItemModel?.isSpotlighted ?: false

        if (isDynamicCard && ItemParamsProvider.findMusicCellData(spotlightSlot)?.musicItemModel?.awemes?.isNotEmpty() == true) {
            spotlightSlot.listView?.listItems?.let { items ->
                if (que.type == 21 && que.payload is Aweme) {
                    // Matching is by equality with the payload; -1 means the video is not in the
                    // list and nothing happens.
                    val item = items.indexOfFirst { it is AwemeListItem && it.aweme == que.payload }
                    if (item > -1) {
                        // 目标卡片在屏幕内可见部分超过 40% 时不滚动
                        val cell = spotlightSlot.listView?.layoutManager?.findViewByPosition(item)
                        // With no laid-out view (null or zero width) visibility can't be measured,
                        // so the list scrolls anyway.
                        if (cell != null && cell.width != 0) {
                            val width = cell.width
                            val loc = IntArray(2)
                            cell.getLocationOnScreen(loc)
                            val sw = ScreenUtils10.screenWidth(spotlightSlot.context)
                            // Visible width: a cell starting left of the screen shows what lies
                            // past x=0; otherwise it shows the space right of its left edge,
                            // capped at its width. E.g. width 400 at x=-300 gives 100 (25%), so it
                            // scrolls; at x=800 on a 1080 screen it gives 280 (70%), so it
                            // returns.
                            val lw = if (loc[0] < 0) {
                                loc[0] + width
                            } else (sw - loc[0]).let { x ->
                                if (x < width) x else width
                            }
                            if (!(lw * 1f / width <= 0.4f)) {
                                return
                            }
                        }
                        (spotlightSlot.listView?.layoutManager as? WrapLinearLayoutManager)?.scrollToPositionWithOffset(item, 200)
                    }
                }
            }
        }
    }
}
