/*
 * Subscription callback that forwards a notification when a one-shot flag is set, and otherwise
 * only when the selected value changes by equals.
 */
package app.ui

class SelectorListener(
    val selector: ElementSelectorSource,
    val store: PriorityHolder<Any?>,
    val callback: (Any?) -> Unit,
    val changeFlag: FlagRef,
    val ref: ValueRef<Any?>
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        // The flagged call forwards param itself, while later calls forward the whole store state
        // instead.
        if (changeFlag.element) {
            changeFlag.element = false
            callback.invoke(param)
        } else {
            val selected = selector.get(store.state)
            if (selected != ref.element) {
                ref.element = selected
                callback.invoke(store.state)
            }
        }
    }
}
