/*
 * Animates a state layer's animatable to a given alpha with the supplied animation spec, as a
 * two-argument suspend lambda. invoke creates a fresh instance and runs it from label 0. The first
 * pass sets label to 1 and starts the animation, returning the suspension marker if the animation
 * suspends. On resume the result is checked and the lambda completes with Unit.
 */
package app.ui

import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "androidx.compose.material.ripple.StateLayer\$handleInteraction\$1",
    f = "Ripple.kt",
    l = [290],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class StateLayerInteractionCoroutine(
    val state: InteractionState2,
    val alpha: Float,
    val animationSpec: AnimationSpec2<Float>,
    completion: SuspendContinuation<in StateLayerInteractionCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Must be 1 before animateTo is called, so a resume takes the result branch instead of
     * starting the animation again.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return StateLayerInteractionCoroutine(
            state,
            alpha,
            animationSpec,
            completion as SuspendContinuation<in StateLayerInteractionCoroutine>,
        ) as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val current = label
        if (current != 0) {
            if (current != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val animatable = state.animatable
            val target = BoxedValues.boxFloat(alpha)
            val spec = animationSpec
            label = 1
            if (AnimatableValue.animateToWithDefaults(animatable, target, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
