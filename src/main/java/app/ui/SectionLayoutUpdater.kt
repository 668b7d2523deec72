/*
 * Applies list-diff callbacks for one toolbar section to a ViewGroup of item views, and animates
 * appearances and removals with clones of a LayoutTransition's animators. A pass starts with
 * submit, which copies the old list into currentConfigs. onInserted, onRemoved, onMoved and
 * onChanged then edit that copy and the children in step. applyPending finally detaches or
 * animates out the removed views and swaps each placeholder for a real item view. Item view
 * holders are cached per tag in configProvider across passes.
 */
package app.ui

import app.anim.SectionAnimatorListener
import android.animation.Animator
import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup
import app.event.ToolbarItemConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.Pair

class SectionLayoutUpdater(
    val section: ToolbarSection,
    val container: ViewGroup,
    val configProvider: MutableMap<String, ItemViewHolder>,
    val bindingFactory: () -> LifecycleBinding?
) : ListUpdateCallback {
    /**
     * Working copy of the old list, where null marks an inserted slot not yet filled. submit must
     * set it before any callback, or the lateinit access throws.
     */
    lateinit var currentConfigs: MutableList<ToolbarItemConfig?>
    var pendingConfigs: List<ToolbarItemConfig> = emptyList()
    var pendingInsertCount = INITIAL_PENDING
    /**
     * True when the old list was empty. In that case inserts create real views at once instead of
     * placeholders.
     */
    var wasEmpty = false
    var hasChanges = false
    var slideListView: SlideListView? = null

    val recyclePool by lazy { mutableListOf<View>() }
    var layoutTransition: LayoutTransition? = null
    val removedViews = mutableListOf<View>()
    /**
     * Each started animator paired with its target view, so a new pass can cancel it and reset the
     * view.
     */
    val runningAnimations = mutableListOf<Pair<View, Animator>>()

    fun reset() {
        if (::currentConfigs.isInitialized) {
            currentConfigs.clear()
        }
        pendingConfigs = emptyList()
        recyclePool.clear()
        pendingInsertCount = INITIAL_PENDING
        wasEmpty = false
        clearRunningAnimations()
        layoutTransition = null
    }

    /**
     * Cancels every tracked animator and restores its view's alpha and translation, then detaches
     * any views still held from an earlier removal.
     */
    fun clearRunningAnimations() {
        runningAnimations.forEach {
            it.second.cancel()
            it.first.resetViewProperties()
        }
        runningAnimations.clear()
        removedViews.forEach { it.removeFromGroup(container) }
        removedViews.clear()
    }

    fun applyPending(): Boolean {
        // A single removed view is animated out by a clone of the DISAPPEARING animator. With no
        // animator, or with two or more removed views, all of them are detached at once. With an
        // animator and no removed views, nothing happens.
        var transition = layoutTransition?.getAnimator(LayoutTransition.DISAPPEARING)
        if (transition != null && removedViews.size <= 1) {
            val firstRemoveView = removedViews.getOrNull(0)
            if (firstRemoveView != null) {
                transition = transition.clone()
                transition.removeAllListeners()
                val pair = firstRemoveView to transition
                runningAnimations.add(pair)
                transition.setTarget(firstRemoveView)
                transition.addListener(SectionAnimatorListener(transition, this, pair, firstRemoveView, 1))
                transition.start()
            }
        } else {
            removedViews.forEach {
                it.removeFromGroup(container)
            }
            removedViews.clear()
        }
        if (pendingInsertCount <= 0) return hasChanges

        var targetIndex = 0
        val iterator = currentConfigs.listIterator()
        val pendingIterator = pendingConfigs.iterator()

        // Replace the placeholder slots left by onInserted with the real item views.
        while (true) {
            if (pendingInsertCount <= 0 || !iterator.hasNext() || !pendingIterator.hasNext()) break

            val current = iterator.next()
            val pending = pendingIterator.next()
            // Old [A, B], new [A, X, B]: onInserted(1, 1) left [A, null, B] and a placeholder at
            // child 1. Here slot 1 takes X, the placeholder moves to recyclePool and X's view goes
            // in at 1.
            if (current == null) {
                iterator.set(pending)
                container.getChildAt(targetIndex)?.run {
                    removeFromGroup(container)
                    recyclePool.add(this)
                }
                addItemView(container, targetIndex, pending)
                pendingInsertCount--
                log("section:$section,real replace item,index:$targetIndex,config:$pending")
            }
            targetIndex++
        }
        // Throws IllegalStateException if any slot stays null or the count is not zero. On success
        // the working copy is emptied for the next submit.
        if (pendingInsertCount == 0 && !currentConfigs.contains(null)) {
            currentConfigs.clear()
        } else {
            error("diff update error")
        }

        return hasChanges
    }

    /**
     * Each inserted index gets the real item from pendingConfigs when the old list was empty.
     * Otherwise it gets a null slot plus an invisible zero-size view, so the child count grows
     * with the list.
     */
    override fun onInserted(position: Int, count: Int) {
        hasChanges = true
        repeat(count) {
            val index = position + it
            if (wasEmpty) {
                val item = pendingConfigs.getOrNull(index)
                ListProtector.add(currentConfigs, index, item)
                addItemView(container, index, item)
            } else {
                ListProtector.add(currentConfigs, index, null)
                container.addView(getRecycledOrPlaceholder(), index)
                pendingInsertCount++
            }
        }
    }

    private fun getRecycledOrPlaceholder(): View {
        return recyclePool.popOrNull() ?: View(container.context).apply {
            visibility = View.GONE
            layoutParams = ViewGroup.LayoutParams(0, 0)
        }
    }

    /**
     * Moves the config and its child view together. Neither this nor onChanged sets hasChanges.
     */
    override fun onMoved(position: Int, target: Int) {
        ListProtector.add(currentConfigs, target, ListProtector.remove(currentConfigs, position))
        val movedView = container.getChildAt(position)
        container.detachChildAt(position)
        container.addView(movedView, target)
    }

    override fun onRemoved(position: Int, count: Int) {
        hasChanges = true
        log("section:$section,onRemoved,section:$section,position:$position,count:$count,viewSize:${container.childCount},config:${currentConfigs.getOrNull(position)}")
        repeat(count) {
            ListProtector.remove(currentConfigs, position)
        }
        // Removed views stay attached until applyPending detaches or animates them out.
        for (i in position until (position + count)) {
            container.getChildAt(i)?.let {
                removedViews.add(it)
            }
        }
    }

    /**
     * A null config adds nothing. A holder is created through slideListView only the first time a
     * tag is seen, and requireNotNull throws if slideListView is unset then.
     */
    fun addItemView(container: ViewGroup, index: Int, config: ToolbarItemConfig?) {
        val item = config ?: return
        val viewHolder = configProvider.getOrPut(item.tag) {
            requireNotNull(slideListView).createHolder(item)
        }
        viewHolder.createView(index, container).apply {
            val realIndex = if (index > container.childCount) {
                container.childCount
            } else {
                index
            }
            val transition = layoutTransition?.getAnimator(LayoutTransition.APPEARING)
            // While animated removals keep old views attached, the index is shifted past them. For
            // example, index 1 with one removed view goes to 2.
            container.addView(this, if (removedViews.size > 0 && transition != null) realIndex + removedViews.size else realIndex)
            if (transition != null) {
                // Each appearance runs on its own clone so several views can animate at once, and
                // the clone is tracked so it can be cancelled.
                transition.clone().also { anim->
                    anim.removeAllListeners()
                    val pair = this to anim
                    runningAnimations.add(pair)
                    anim.setTarget(this)
                    anim.addListener(SectionAnimatorListener(anim, this@SectionLayoutUpdater, pair, this, 0))
                }.start()
            }
        }

        if (viewHolder is StateActionHandler) {
            bindingFactory()?.let(viewHolder::bindLifecycle)
        }
        viewHolder.bind(item)
    }

    /**
     * Starts a pass: cancels leftovers from the previous pass and clears hasChanges.
     * pendingInsertCount keeps whatever value the last applyPending left.
     */
    fun submit(oldList: List<ToolbarItemConfig>, newList: List<ToolbarItemConfig>, layoutTransition: LayoutTransition?) {
        this.layoutTransition = layoutTransition
        currentConfigs = oldList.toMutableList()
        pendingConfigs = newList
        clearRunningAnimations()
        wasEmpty = currentConfigs.isEmpty()
        hasChanges = false
    }

    /**
     * Matches by tag, not position. The slot's current item is looked up in pendingConfigs and, if
     * found, replaces the slot and updates the cached holder.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        repeat(count) { offset ->
            val targetIndex = position + offset
            val targetItem = currentConfigs.getOrNull(targetIndex)
            val newItem = pendingConfigs.firstOrNull { it.tag == targetItem?.tag }
            log("section:$section,onChanged:section:$section,targetPosition:$targetIndex,pendingDataSize:${currentConfigs.size},old:$targetItem,new:$newItem")
            if (newItem != null) {
                ListProtector.set(currentConfigs, targetIndex, newItem)
                configProvider[newItem.tag]?.update(newItem)
            }
        }
    }

    companion object {
        const val INITIAL_PENDING = 0

        @JvmStatic
        fun View.resetViewProperties() {
            alpha = 1f
            translationY = 0f
            translationX = 0f
        }
    }
}
