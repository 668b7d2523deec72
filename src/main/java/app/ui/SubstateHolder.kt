/*
 * Ties one sub-state PROP to async work and to UI callbacks; selector reads it from the view
 * model's state S and reducer writes it back. All four lateinit fields must be assigned before any
 * method runs, or the first access throws. bindAndTrack writes async results into the sub-state
 * and keeps the subscription in disposableHolder. The bindSubscription overloads watch one field
 * of the sub-state on behalf of a container.
 */
package app.ui

import com.bytedance.jedi.arch.JediViewModel

/**
 * 子状态
 */
@StateMethodWrapper
public open class SubstateHolder<S : JediState, PROP : JediState> {

  public lateinit var viewModel: JediViewModel<S>

  public lateinit var selector: PropertyRef<S, out PROP>

  public lateinit var reducer: (S, PROP) -> S

  public lateinit var disposableHolder: DisposableBag

  public fun <T> bindAndTrack(observable: TimerObservable<T>, reduceFunction: (PROP, AsyncResult<T>) -> PROP): Disposable {
    val toSuccess = { value: T -> Success(value) }
    val reduceLoading = { prop: PROP -> reduceFunction(prop, Loading()) }
    // Loading is written into the sub-state at once, before the observable is subscribed, so
    // observers see loading even if no value ever arrives.
    viewModel.zG2 { state: S -> reducer(state, reduceLoading(selector.get(state))) }
    // Each value becomes Success and is reduced into the current sub-state; a Success whose
    // result() is null is filtered out and never stored.
    val disposable = observable.map { value -> toSuccess(value) }
        .filter { result -> result() != null }
        .subscribe { result ->
          viewModel.zG2 { state: S -> reducer(state, reduceFunction(selector.get(state), result)) }
        }
    // The same Disposable is kept in disposableHolder and returned to the caller.
    disposableHolder.add(disposable)
    return disposable
  }

  public fun bindSubscription(
    container: StateContainer<*>,
    index: PropertyReference3<PROP, *>,
    filterSame: kotlin.Boolean,
    disposeOnDestroy: kotlin.Boolean,
    onErrorSubscriber: (Any?, Throwable) -> Unit,
    onCompleteSubscriber: (Any?) -> Unit,
    onSuccessSubscriber: (Any?, Any?) -> Unit
  ): Unit {
    val holder = container.receiverHolder
    val model = viewModel
    val owner = container.lifecycleOwnerHolder.lifecycleOwner
    val propSelector = selector
    val onError = { error: Throwable -> onErrorSubscriber(holder.receiver, error) }
    val onComplete = { onCompleteSubscriber(holder.receiver) }
    val onSuccess = { value: Any? -> onSuccessSubscriber(holder.receiver, value) }
    // distinctUntilChanged runs on the sub-state and again on the chosen field, so unrelated state
    // changes, and sub-state changes that leave this field equal, emit nothing.
    val observable = model.eG2().map { state -> propSelector.get(state) }.distinctUntilChanged()
    // Loading goes to onCompleteSubscriber, Fail's error to onErrorSubscriber and Success's value
    // to onSuccessSubscriber, each with the current receiver; other results are ignored.
    model.lG2(
      observable.map { prop -> (index as PropertyRef<PROP, out AsyncResult<*>>).get(prop) }.distinctUntilChanged(),
      owner,
      filterSame,
      disposeOnDestroy
    ) { result ->
      when (result) {
        is Loading -> onComplete()
        is Fail -> onError(result.error)
        is Success -> onSuccess(result())
        else -> {}
      }
    }
  }

  public fun bindSubscription(
    container: StateContainer<*>,
    index: PropertyReference3<PROP, *>,
    filterSame: kotlin.Boolean,
    disposeOnDestroy: kotlin.Boolean,
    onChanged: (Any?, Any?) -> Unit
  ): Unit {
    val holder = container.receiverHolder
    val model = viewModel
    val owner = container.lifecycleOwnerHolder.lifecycleOwner
    val propSelector = selector
    val onValue = { value: Any? -> onChanged(holder.receiver, value) }
    // Same double filtering as the async form, but the field's value of any type goes unchanged to
    // onChanged with the current receiver.
    val observable = model.eG2().map { state -> propSelector.get(state) }.distinctUntilChanged()
    model.lG2(
      observable.map { prop -> (index as PropertyRef<PROP, *>).get(prop) }.distinctUntilChanged(),
      owner,
      filterSame,
      disposeOnDestroy
    ) { value -> onValue(value) }
  }
}
