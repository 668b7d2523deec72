/*
 * Animates a state layer's animatable back to 0 with the supplied spec, the counterpart to the
 * lambda that animates it to an interaction alpha. invoke builds a new instance through create and
 * runs it. The first pass marks label 1 and starts the animation, and a later resume only checks
 * the result and finishes.
 */
package app.ui

import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "androidx.compose.material.ripple.StateLayer\$handleInteraction\$2",
    f = "Ripple.kt",
    l = [296],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class StateLayerResetCoroutine(
    val state: InteractionState2,
    val animationSpec: AnimationSpec2<Float>,
    completion: SuspendContinuation<in StateLayerResetCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 until the animation is started and 1 afterward; any other value on resume throws.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return StateLayerResetCoroutine(
            state,
            animationSpec,
            completion as SuspendContinuation<in StateLayerResetCoroutine>,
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
            // The target is always 0, unlike the interaction lambda, which animates to a passed
            // alpha.
            val target = BoxedValues.boxFloat(0.0f)
            val spec = animationSpec
            label = 1
            if (AnimatableValue.animateToWithDefaults(animatable, target, spec, null, this, 12) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
