/*
 * Keeps the tab-switch listener's registration state and moves an OnThisDay item within the
 * skylight list. register and unregister share the observer and dataCenter fields: register fills
 * both, and unregister detaches the observer and clears them. shouldExit decides from daily show
 * counts whether the feature stops. moveOnThisDay calls findTargetIndex to find an anchor item,
 * then places the OnThisDay item just after it by replacing the whole list.
 */
package app.ui

import Y.AObserverS211S0100000_25
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

object SkylightTabController : TabSwitchListener3 {
    /**
     * Set together with dataCenter by register. Both stay null when register found no
     * HostActivity.
     */
    var observer: AObserverS211S0100000_25? = null
    var dataCenter: DataCenter? = null

    override fun unregister() {
        (observer ?: return).apply {
            dataCenter?.removeObserver(this)
        }.also {
            dataCenter = null
            observer = null
        }
    }

    override fun shouldExit(): Boolean {
        if (DailyRecordStore.isExited()) {
            return true
        }
        // Once five shows are recorded, the exit mark is set. The flag is read again so this same
        // call reflects the mark.
        if (DailyRecordStore.showCount() >= 5L) {
            DailyRecordStore.markExited()
        }
        if (DailyRecordStore.isExited()) {
            return true
        }
        return false
    }

    override fun register(owner: LifecycleOwner) {
        ActivityProvider2.topActivity().let {
            // Any other top activity leaves both fields untouched.
            if (it is HostActivity) {
                AObserverS211S0100000_25(owner, 17).also {
                    observer = it
                }.run {
                    DataCenter.create(ViewModelProviders.of(it), owner).apply {
                        dataCenter = this
                    }.observe("changeTabAfterPublish", this, true)
                }
            }
        }
    }

    override fun findTargetIndex(list: List<SkylightListItem>): Int? {
        // Only modes 0 and 1 search the list. Any other value returns null, so moveOnThisDay does
        // nothing.
        when ((ConfigThrottle.lazyValue.value as Number).toInt()) {
            0 ->
                list.listIterator(list.size).run {
                    var result: Int? = null
                    val currentUserId = ServiceLocator31.accountUserService().curUserId
                    while (hasPrevious()) {
                        val item = previous()
                        if (item !is StoryInboxItem) continue
                        if (
                            item.storyCollection.author?.uid == currentUserId
                        ) continue
                        if (!item.hasUnreadStory()) continue
                        result = nextIndex().takeIf { it >= 0 }
                        break
                    }
                    return result
                }
            // Like mode 0, but an InboxLiveNoticeItem also qualifies. A StoryInboxItem that is the
            // user's own or fully read falls through to the live-notice check, fails it, and is
            // skipped.
            1 ->
                list.listIterator(list.size).run {
                    val currentUserId = ServiceLocator31.accountUserService().curUserId
                    while (hasPrevious()) {
                        val item = previous()
                        if (item is StoryInboxItem) {
                            if (item.storyCollection.author?.uid == currentUserId) continue
                            if (item.hasUnreadStory()) {
                                return nextIndex().takeIf { it >= 0 }
                            }
                        }
                        if (item !is InboxLiveNoticeItem) continue
                        return nextIndex().takeIf { it >= 0 }
                    }
                }
            else -> {}
        }
        return null
    }

    override fun moveOnThisDay(owner: LifecycleOwner?, z: Boolean, integer: Int?) {
        owner ?: return
        val bridge = ServiceManager.get().getService(ISkylightOutBridge::class.java).getListHost(owner)
        val data = bridge.getItems() ?: return
        for ((index, it) in data.withIndex()) {
            if (it !is OnThisDayItem) continue
            // Only the first OnThisDay item is handled, because every path after this returns or
            // breaks.
            val targetIndex = findTargetIndex(data) ?: return
            if (index == targetIndex + 1) return // 已经在正确位置，不需要处理
            val lastIndex = data.size - 1
            if (index in 0..lastIndex && targetIndex in 0..lastIndex) {
                Logger3.info(
                    "OnThisDay-Exit",
                    "moveOnThisDayByOverallReplacement, currentIndex: $index, targetIndex: $targetIndex, lastIndex: $lastIndex"
                )

                // Failures are logged and reported but not rethrown. replaceAll is never reached
                // on failure.
                runCatching {
                    val data = ArrayList(data).apply {
                        // removeAt runs first and shifts later indices left. With index 1 and
                        // target 3, the anchor moves to 2, so inserting at 3 lands just after it.
                        // With index 5 and target 2, the anchor stays at 2, and the item goes in
                        // at 3.
                        add(if (index < targetIndex) targetIndex else targetIndex + 1, removeAt(index))
                    }
                    bridge.replaceAll(data)
                }.exceptionOrNull()?.let {
                    Logger3.error("OnThisDay-Exit", "moveOnThisDayByOverallReplacement error", it)
                    FeedServiceProvider.monitorService().reportException(
                        "notification_page",
                        it,
                        mapOf(
                            "checkpoint" to "OnThisDay-Exit#moveOnThisDayByOverallReplacement"
                        )
                    )
                }
            }
            // Scrolls to the given position, or to targetIndex when none is given, even when the
            // bounds check skipped the move.
            if (z && bridge is FeedCellCallbacks) {
                bridge.scrollToPosition(null, integer ?: targetIndex, false)
            }
            break
        }
    }

}
