/*
 * Builds the publish steps for a media send request, links them into a chain and runs the first
 * step with SendStateHolder(0). Any exception while building or running the chain is logged and
 * reported. It is then wrapped in an ApiError2 with code -1045 and passed to the request's onError
 * callback, if one is set.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

private class StartSendingProcessCoroutine(
    private val useCase: SendMediaMessageUseCase,
    private val request: PipelineRequest,
) {
    suspend operator fun invoke() {
            try {
                // A null step list ends the send silently, without any callback.
                val steps = useCase.buildPublishSteps(request) ?: return
                // 将每一步链接到下一步
                for (index in 0 until steps.size - 1) {
                    // For n steps this links step 0 to 1 through step n-2 to n-1, and the last
                    // step's next is left as it was. For an empty list the range 0 until -1 is
                    // empty, so there are no iterations.
                    val step: AbstractPublishStep = ListProtector.get(steps, index)
                    step.next = ListProtector.get(steps, index + 1)
                }
                val firstStep: AbstractPublishStep = steps.firstOrNull() ?: return
                firstStep.execute(SendStateHolder(0))
            } catch (e: Exception) {
                useCase.dependencies.getLogger().error(
                    "SendMediaMessageUseCase",
                    "sending pipeline exception: $e",
                    null
                )
                useCase.dependencies.getDependencies().getEvent().report("SendMediaMessageUseCase", (e))
                val builder = ApiError2.newBuilder()
                builder.error.code = -1045
                val error = builder.error
                error.statusMsg = "sending pipeline exception: ${e.message}"
                error.throwable = e
                request.callbacks?.onError?.invoke(null, null, error)
            }
        }
    }
