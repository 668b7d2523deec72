/*
 * Applies list-diff callbacks for a toolbar section straight to a ViewGroup, with no animation.
 * submit copies the old list into currentConfigs, the callbacks then edit that copy and the
 * children, and applyPending creates views for deferred inserts. Removals and moves act on the
 * children at once. Inserts into a non-empty section become null slots, with no view until
 * applyPending runs.
 */
package app.ui

import android.view.ViewGroup
import app.event.ToolbarItemConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

class SectionViewUpdater(
    val container: ViewGroup,
    val configProvider: MutableMap<String, ItemViewHolder>
) : ListUpdateCallback {
    val bindingFactory: () -> LifecycleBinding? = { null }
    /**
     * Working copy of the old list, with null for pending inserts. submit must set it before any
     * callback.
     */
    lateinit var currentConfigs: MutableList<ToolbarItemConfig?>
    var pendingConfigs: List<ToolbarItemConfig> = emptyList()
    var pendingInsertCount = INITIAL_PENDING
    var wasEmpty = false
    var hasChanges = false

    var slideListView: SlideListView? = null

    fun reset() {
        if (::currentConfigs.isInitialized) {
            currentConfigs.clear()
        }
        pendingConfigs = emptyList()
        pendingInsertCount = INITIAL_PENDING
        wasEmpty = false
    }

    fun applyPending(): Boolean {
        if (pendingInsertCount <= 0) return hasChanges

        var targetIndex = 0
        val iterator = currentConfigs.listIterator()
        val pendingIterator = pendingConfigs.iterator()

        // Fill the null slots left by onInserted with the pending items.
        while (pendingInsertCount > 0 && iterator.hasNext() && pendingIterator.hasNext()) {
            val current = iterator.next()
            val pending = pendingIterator.next()
            // Old [A], new [X, A]: onInserted(0, 1) left [null, A]. Here slot 0 takes X and X's
            // view is added at child 0, bringing the count to zero.
            if (current == null) {
                iterator.set(pending)
                addItemView(container, targetIndex, pending)
                pendingInsertCount--
            }
            targetIndex++
        }
        // Throws IllegalStateException if slots stay unfilled, for instance when pendingConfigs
        // runs out first.
        if (pendingInsertCount == 0 && !currentConfigs.contains(null)) {
            currentConfigs.clear()
        } else {
            error("diff update error")
        }

        return hasChanges
    }

    fun submit(oldList: List<ToolbarItemConfig>, newList: List<ToolbarItemConfig>) {
        currentConfigs = oldList.toMutableList()
        pendingConfigs = newList
        // Fixes the insert mode for the whole pass, even after callbacks add items.
        wasEmpty = currentConfigs.isEmpty()
        hasChanges = false
    }

    override fun onInserted(position: Int, count: Int) {
        hasChanges = true
        repeat(count) {
            val index = position + it
            if (wasEmpty) {
                val item = pendingConfigs.getOrNull(index)
                ListProtector.add(currentConfigs, index, item)
                addItemView(container, index, item)
            } else {
                // No placeholder child is added here, so the child count lags the list until
                // applyPending adds the view at the slot's index.
                ListProtector.add(currentConfigs, index, null)
                pendingInsertCount++
            }
        }
    }

    override fun onMoved(position: Int, target: Int) {
        ListProtector.add(currentConfigs, target, ListProtector.remove(currentConfigs, position))
        val movedView = container.getChildAt(position)
        container.detachChildAt(position)
        container.addView(movedView, target)
    }

    override fun onRemoved(position: Int, count: Int) {
        hasChanges = true
        repeat(count) {
            ListProtector.remove(currentConfigs, position)
        }
        // The removal point is recorded with RemoveViewCausedNPEChecker just before the children
        // from position to position + count - 1 are removed.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
        container.removeViews(position, count)
    }

    fun addItemView(container: ViewGroup, index: Int, config: ToolbarItemConfig?) {
        val item = config ?: return
        val viewHolder = configProvider.getOrPut(item.tag) {
            requireNotNull(slideListView).createHolder(item)
        }
        // The index is not clamped, so it must not exceed the current child count.
        container.addView(viewHolder.createView(index, container), index)
        if (viewHolder is StateActionHandler) {
            bindingFactory()?.let(viewHolder::bindLifecycle)
        }
        viewHolder.bind(item)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        // Looks up the new item by the slot's current tag, so a changed item keeps its place and
        // its cached holder.
        repeat(count) { offset ->
            val targetIndex = position + offset
            val targetItem = currentConfigs.getOrNull(targetIndex)
            val newItem = pendingConfigs.firstOrNull { it.tag == targetItem?.tag }
            if (newItem != null) {
                ListProtector.set(currentConfigs, targetIndex, newItem)
                configProvider[newItem.tag]?.update(newItem)
            }
        }
    }

    companion object {
        const val INITIAL_PENDING = 0
    }
}
