/*
 * Holds a composition value in state, alongside derived start, end and two other derived values.
 * Updates are dropped once startValue reads true; otherwise the value is stored and the deferred
 * is completed with it.
 */
package app.ui

class SyncedValueState : ValueHolder2 {
    private val isLocked: MutableState<Any?>
    private val updates: CompletableDeferredImpl = CompletableDeferredFactory.create()
    private val valueState: MutableState<LottieComposition?>
    val startValue: DerivedState
    val endValue: DerivedState

    init {
        valueState = StateFactory3.create(null)
        isLocked = StateFactory3.create(null)
        // This and the middle derived state are created but not kept in a field.
        StateFactory3.derive { LottieComposition2.createInitial(this) }
        startValue = StateFactory3.derive { LottieComposition2.createStart(this) }
        StateFactory3.derive { LottieComposition2.createMiddle(this) }
        endValue = StateFactory3.derive { LottieComposition2.createEnd(this) }
    }

    override val value: Any?
        get() = this.valueState.value

    /**
     * Synchronized so that the startValue check, the state write and the deferred completion
     * happen as one step per caller.
     */
    @Synchronized
    fun updateValue(composition: LottieComposition) {
        // startValue's derived result is cast to Boolean, so it must yield a Boolean here.
        if (this.startValue.value as Boolean) {
            return
        }
        this.valueState.value = composition
        this.updates.complete(composition)
    }
}
