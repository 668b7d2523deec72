/*
 * Starts the exit controller's draft-save task from a Runnable, packing the scene, the mode and
 * the success, failure and cancel callbacks into the task object given to launchTask, all within a
 * trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS9S1401000_7

class SaveDraftRunnable(
    private val controller: EditExitController,
    private val scene: String,
    private val mode: Int,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
    private val onCancel: () -> Unit
) : Runnable {
    override fun run() {
        TraceSection.begin("EditExitController@7e76.saveDraft$1");
        try {
            val exitController: EditExitController = controller;
            EditExitController.launchTask(
                exitController,
                null,
                AwS9S1401000_7(exitController, scene, mode, onSuccess, onFailure, onCancel, 1),
                3
            );
        } catch (th: Throwable) {
            // Only errors the filter accepts are swallowed.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th
            }
        }
        // Reached after success or a swallowed error; a rethrown error skips it and leaves the
        // section open.
        TraceSection.end("EditExitController@7e76.saveDraft\$1");
    }
}
