/*
 * Switches the bottom-bar pager to a target page and can first swap in a new fragment config at
 * that page. When notifyAdapter is set, wrap compares the config at targetConfig with videoConfig
 * by avatarId. A match leaves the list alone, index 0 rebuilds the list with the target in front,
 * and any other index replaces that one slot. A rebuild triggers notifyDataSetChanged, while every
 * other outcome calls notifyItemChanged on targetConfig. run wraps wrap in trace markers and
 * rethrows only the exceptions that ExceptionFilter does not report as handled.
 */
package app.ui

import com.bytedance.android.livesdk.game.bottombar.GameLiveBottombarFlowActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.CopyOnWriteArrayList

/**
 * targetConfig serves both as the index into fragmentConfigs and as the pager page to show.
 */
class SwitchFragmentTask(val notifyAdapter: Boolean, val activity: GameLiveBottombarFlowActivity, val targetConfig: Int, val videoConfig: VideoFragmentConfig, val viewPager: BottombarViewPager) : Runnable {
    fun wrap() {
        var viewPager = (this.viewPager)
        if (notifyAdapter) {
            val adapter = activity.pagerAdapter
            // null when the activity has no pager adapter; true only when the list was rebuilt.
            val result: Boolean? = if (adapter != null) {
                val targetIndex = targetConfig
                val size = adapter.fragmentConfigs.size
                LiveLogger.i(
                    "GameLiveBottombarFlowViewPagerAdapter",
                    "replaceFragmentConfig targetIndex:$targetIndex, fragmentConfigs.size = $size targetVideoFragmentConfig.id: ${videoConfig.avatarId}"
                )
                val changed: Boolean
                // An index at or past the list size changes nothing, and the result is false.
                if (targetIndex < size) {
                    val target = GameLiveBottombarFlowViewPagerAdapter.copyConfig(videoConfig)
                    // If the slot already holds the same avatarId, nothing is replaced.
                    if (ListProtector.get(adapter.fragmentConfigs, targetIndex).avatarId == target.avatarId) {
                        LiveLogger.i(
                            "GameLiveBottombarFlowViewPagerAdapter",
                            "replaceFragmentConfig targetIndex:$targetIndex, fragmentConfigs.size = $size fragmentConfigs[targetIndex].avatarId.id: ${ListProtector.get(adapter.fragmentConfigs, targetIndex).avatarId}\uff0c target.avatarId:${target.avatarId}"
                        )
                        changed = false
                    } else if (targetIndex == 0) {
                        // Put the target first and shift the other configs back by one
                        val newFragmentConfigs = CopyOnWriteArrayList<VideoFragmentConfig>()
                        newFragmentConfigs.add(target)
                        // Shifts old entries 0..size-2 to positions 1..size-1 and drops the last
                        // one; for example, [A, B, C] with target D becomes [D, A, B], so the size
                        // stays the same.
                        for (i in 0 until size) {
                            if (i != 0) {
                                val prevIndex = i - 1
                                val config = GameLiveBottombarFlowViewPagerAdapter.copyConfig(
                                    ListProtector.get(adapter.fragmentConfigs, prevIndex)
                                )
                                LiveLogger.i(
                                    "GameLiveBottombarFlowViewPagerAdapter",
                                    "replaceFragmentConfig targetIndex:$targetIndex, fragmentConfigs.size = $size  target[$prevIndex].avatarId:${config.avatarId}"
                                )
                                newFragmentConfigs.add(config)
                            }
                        }
                        LiveLogger.i(
                            "GameLiveBottombarFlowViewPagerAdapter",
                            "replaceFragmentConfig targetIndex:$targetIndex, fragmentConfigs.size = $size  newFragmentConfigs.size:${newFragmentConfigs.size}"
                        )
                        // The new list is built before clearing because it reads from the old one;
                        // clear and addAll then refill the adapter's own list object in place.
                        adapter.fragmentConfigs.clear()
                        adapter.fragmentConfigs.addAll(newFragmentConfigs)
                        changed = true
                    } else {
                        // Other indices swap only that slot, so the list keeps its size and order.
                        ListProtector.set(adapter.fragmentConfigs, targetIndex, target)
                        changed = false
                    }
                } else {
                    changed = false
                }
                changed
            } else {
                null
            }
            // An unchanged list, an out-of-range index and a missing adapter also take the
            // notifyItemChanged branch; with no adapter, the ?. call does nothing.
            if (result == true) {
                // 只要有删除或插入，就notifyDataSetChanged
                activity.pagerAdapter?.notifyDataSetChanged()
            } else {
                // 只要替换内容，就notifyItemChanged
                activity.pagerAdapter?.notifyItemChanged(targetConfig)
            }
        }

        // Jumps without animation, and only when the pager is not already on that page.
        if (viewPager.currentItem != targetConfig) {
            viewPager.setCurrentItem(targetConfig, false)
        }
    }

    override fun run() {
        TraceLogger.begin("GameLiveBottombarFlowActivity@bf3d.switchToVideoFragment\$2\$1")
        try {
            wrap()
        } catch (e: Throwable) {
            // Exceptions reported as handled are dropped, so run then finishes normally.
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceLogger.end("GameLiveBottombarFlowActivity@bf3d.switchToVideoFragment\$2\$1")
    }
}
