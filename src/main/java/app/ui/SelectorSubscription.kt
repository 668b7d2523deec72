/*
 * Pipe listener that recomputes the selected value on each notification and calls onChange only
 * when it differs, by equals, from the value kept in ref.
 */
package app.ui

class SelectorSubscription(
    val selector: StateSelector<Any?, Any?>,
    val pipe: PriorityPipe<Any?>,
    val ref: ValueRef<Any?>,
    val onChange: () -> Unit
) : LambdaBase(0), () -> Unit {
    override fun invoke() {
        val selected = selector.get(pipe.state)
        if (selected != ref.element) {
            ref.element = selected
            onChange.invoke()
        }
    }
}
