/*
 * PriorityHolder that delegates to source. State is read live on each access and reducers and
 * subscriptions are forwarded. Dispatch returns the action itself when source has no
 * selectorFunction or that function returns null.
 */
package app.ui

class StateWrapper<T>(val source: PriorityHolder<T>) : PriorityHolder<T> {
    override var selectorFunction: ((HolderAction) -> HolderAction)? = { action ->
        source.selectorFunction?.invoke(action) ?: action
    }
    override val stateGetter: () -> T = { source.state }
    override val state: T
        get() = stateGetter.invoke()
    override val reducerSetter: ((((T, HolderAction) -> T)) -> Unit) = { reducer ->
        source.reducerSetter.invoke { obj, action ->
            reducer.invoke(obj, action)
        }
    }
    override val subscriptionRegistrar: ((Boolean, (T) -> Unit) -> () -> Unit) =
        { immediate, callback ->
            source.subscriptionRegistrar.invoke(immediate, callback)
        }

}
