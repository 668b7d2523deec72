/*
 * Collects index emissions and, while selected is true, compares the current first item id with
 * the one stored in lastFirstId. If they differ, it waits, clears selected and scrolls to the top.
 * The emitted index is converted but never used in the decision.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

public class SocMediaGridListEmitter<T>(
    public val firstId: String?,
    public val lastFirstId: MutableRef<String>,
    public val dragState: DragState,
    public val selected: MutableState<Boolean>,
) : FlowCollector<T> {

    private suspend fun processEmission(index: Int) {
        if (!selected.value) return

        val newId = firstId ?: return
        val ref = lastFirstId
        val oldId = ref.value
        // The first emission only records the id.
        if (oldId == null) {
            ref.value = newId
            return
        }

        val changed = newId != oldId
        "changed: $changed, firstId=$firstId, lastFirstId.value=${lastFirstId.value}"
        if (!changed) {
            lastFirstId.value = firstId
        } else {
            DelayHelper.delay()
            selected.value = false
            dragState.scrollTo(0, 0)
        }
    }

    /**
     * The value must be a Number, or the cast throws a ClassCastException.
     */
    override suspend fun emit(value: T) =
        processEmission((value as Number).toInt())
}
