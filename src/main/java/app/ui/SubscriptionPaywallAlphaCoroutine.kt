/*
 * Fades an alpha animatable to 0 or 1 depending on the fade-out flag, using a tween spec, and
 * wraps the run in trace begin and end calls. invoke creates a fresh instance and runs it. The
 * first pass sets label to 1 before animating, so a resume only checks the result. The trace is
 * ended on both exits: the suspended return and the completed return.
 */
package app.ui

import coroutines.ContinuationFrame

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.subscription.subonlyvideos.composables.SubscriptionComposablesKt\$SubscriptionsPaywallCardViewV2\$2\$1",
    f = "SubscriptionComposables.kt",
    l = [301],
    m = "invokeSuspend",
)
@Suppress("UNCHECKED_CAST")
class SubscriptionPaywallAlphaCoroutine(
    val alphaAnimatable: AnimatableValue<Float, AnimationVector1>,
    val fadeOut: Boolean,
    completion: SuspendContinuation<in SubscriptionPaywallAlphaCoroutine>?,
) : CoroutineLambda(2, completion as SuspendContinuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the animation starts and 1 after; other values throw on resume.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: SuspendContinuation<*>): SuspendContinuation<Unit> {
        return SubscriptionPaywallAlphaCoroutine(
            alphaAnimatable,
            fadeOut,
            completion as SuspendContinuation<in SubscriptionPaywallAlphaCoroutine>,
        ) as SuspendContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as SuspendContinuation<*>) as ContinuationFrame).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("SubscriptionComposablesKt@59c3.SubscriptionsPaywallCardViewV2\$2\$1")
        val suspended = CoroutineIntrinsics.suspendedMarker()
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            val animatable = alphaAnimatable
            // true targets alpha 0, which is fully faded out; false targets alpha 1, which is
            // fully shown.
            val target = BoxedValues.boxFloat(if (fadeOut) 0.0f else 1.0f)
            // A new tween spec is built on each first pass instead of being passed in, unlike the
            // state layer lambdas.
            val spec = AnimationSpecs2.tweenWithDefaults(250, 0, EasingCurves.tweenEasing, 2)
            label = 1
            if (AnimatableValue.animateToWithDefaults(animatable, target, spec, null, this, 12) === suspended) {
                TraceLogger.end("SubscriptionComposablesKt@59c3.SubscriptionsPaywallCardViewV2\$2\$1")
                return suspended
            }
        }
        TraceLogger.end("SubscriptionComposablesKt@59c3.SubscriptionsPaywallCardViewV2\$2\$1")
        return Unit
    }
}
