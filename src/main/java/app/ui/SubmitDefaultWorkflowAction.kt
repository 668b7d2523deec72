/*
 * Submits the workflow for the given input by running WorkflowTaskSubmitCoroutine through
 * CoroutineLauncher6.withContext on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput

class SubmitDefaultWorkflowAction(private val impl: AIGCArchWorkflowManagerImpl, private val input: AIGCArchWorkflowInput) {
    suspend operator fun invoke() = CoroutineLauncher6.withContext(
        CoroutineDispatchers.ioDispatcher,
        WorkflowTaskSubmitCoroutine(input, impl, null, null)
    )
}
