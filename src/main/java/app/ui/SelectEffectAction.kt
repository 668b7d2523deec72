package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * Selects the effect, notifies the listener and refreshes the item whose
 * resource id matches the adapter's selected effect.
 */
class SelectEffectAction(
    private val adapter: EffectAdapter,
    private val position: Int,
    private val effect: LiveEffect,
    private val holder: BeautyItemViewHolder,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        adapter.selectEffect(position, effect)
        adapter.onEffectSelected?.invoke(effect)
        holder.bindSelection(true)
        val items = adapter.items
        var i = 0
        while (i < items.size) {
            val other = items[i]
            // Only the first item whose resourceId equals lastSelected's is refreshed; if none
            // matches, no row is notified.
            if (adapter.lastSelected?.resourceId != other.resourceId) {
                i++
            } else if (i >= 0) {
                adapter.notifyItemChanged(i)
                break
            } else {
                break
            }
        }
    }
}
