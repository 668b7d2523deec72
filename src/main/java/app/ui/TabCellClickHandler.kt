/*
 * Handles a click on a skylight tab cell. In order, it passes the cell type to the optional
 * callback, notifies the skylight service, records a cell show, and tells the story cache about
 * story or create cells. For story items with a viewable story state, it then logs a story show.
 * The later steps stop early when the item is not a StoryCellItem or StoryItem.
 */
package app.ui

import android.view.View
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISkylightMafService

internal class TabCellClickHandler(
  private val position: Int,
  private val cell: PowerCell<*>?,
  private val tabName: String,
  private val callback: ((String) -> Unit)?
) : ActionBarPresenter {

  override fun onClick(view: View, action: String?) {
    val item = cell?.item
    val storyCell = item as? StoryCellItem
    val type = CellTracker.cellTypeOf(storyCell)
    val typeCallback = callback
    typeCallback?.invoke(type)

    val spi = pluggableSpi(ISkylightMafService::class.java)
    spi?.onCellClicked(cell)

    if (tabName == "notification_page") {
      // On the notification tab, the rank is getCellRank minus one. Other tabs use the cell's
      // adapter position directly.
      CellTracker.reportCellShow(item, tabName, SkylightEventUtils.getCellRank(cell) - 1, storyCell)
    } else {
      val pos = cell!!.bindingAdapterPosition
      CellTracker.reportCellShow(item, tabName, pos, storyCell)
    }

    val tab = tabName
    val sub = CellTracker.cellTypeOf(storyCell)
    val uid = storyCell?.uid
    val rid = storyCell?.user?.requestId

    // Cells without a uid skip the player notification. Tabs outside the four known names get no
    // handler and skip it too.
    if (uid != null) {
      val fh: TabFeedHandler? = when (tab) {
        "notification_page" -> InboxTabFeedHandler
        "homepage_follow" -> FollowTabFeedHandler
        "homepage_friends" -> FriendsTabFeedHandler
        "homepage_hot" -> FypTabFeedHandler
        else -> null
      }
      // Only cells of type story or create are passed on, in READY state and with the cell user's
      // request id.
      if (fh != null && (sub == "story" || sub == "create")) {
        val sm = CellTracker.storyStateHolder.value
        sm.onPlayerEvent(ReadyState.READY, fh, uid, rid)
      }
    }

    if (item !is StoryItem) return
    val state = storyCell ?: return
    val stories = ConversationMemberSync.cache.avatarState(SkylightTypeStory.STORY, state.uid)
    val storyStatus = stories?.status
    val storyCount = stories?.storyCount
    // Only story states 1 and 2 log a story show.
    if (storyStatus == null || (storyStatus != 1 && storyStatus != 2)) return

    // The payload is read now but supplied later through a lambda. It is null when the cell is not
    // a RerankCellHolder.
    val actionView = (cell as? RerankCellHolder)?.holderPayload()
    val ga = CellTracker.feedStateHolder.value
    ga.showUserStories(
      "story_show",
      state.user,
      tabName,
      "top_cell",
      position == 2 || position == 0,
      if (storyStatus == 1) 1 else 0,
      storyCount,
      { actionView },
      true
    )
  }
}
