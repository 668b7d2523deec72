/*
 * Maps each emitted list through the view model's runTasksForDraft, with the label and options,
 * and passes the result downstream.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class SuspendMapEmitter<T>(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: DraftAsyncTaskViewModel,
    private val label: String,
    private val options: DraftCallback3
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a List throws ClassCastException here.
        downstream.emit(viewModel.runTasksForDraft(label, value as List<*>, options))
    }
}
