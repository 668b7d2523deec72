/*
 * Extension functions that let a StateContainer subscribe to a JediViewModel's state in one of
 * three ways: the whole state, one to five selected properties, or an async result split into
 * loading, error and success callbacks. The config-taking versions copy the container's global
 * uniqueOnly setting into the config. They then hand off to the matching SubscribeUtils call with
 * the container's lifecycle owner, wrapping the callback so it also receives the container's
 * current receiver. The versions without a config forward to overloads that take one, passing a
 * new default SubscribeConfig().
 */
package app.ui

import com.bytedance.jedi.arch.JediViewModel

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, T> StateContainer<out R>.subscribeAsync(

  viewModel: JediViewModel<S>,

  asyncResult: PropertyRef<S, out AsyncResult<T>>,

  subscribeConfig: SubscribeConfig<Tuple1<AsyncResult<T>>>,

  onErrorSubscriber: (R, Throwable) -> Unit,

  onCompleteSubscriber: (R) -> Unit,

  onSuccessSubscriber: (R, T) -> Unit
): Disposable {
  // The holder is captured rather than its receiver, so each emission reads holder.receiver at
  // delivery time and reaches whatever receiver the holder has then.
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  // Must run before SubscribeUtils.subscribeOne, which reads subscribeConfig.uniqueOnlyGlobal when
  // it builds the subscription; a config that set its own uniqueOnly keeps it.
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  return SubscribeUtils.subscribeOne(viewModel = viewModel, lifecycleOwner = owner, property = asyncResult,
  subscribeConfig = subscribeConfig, subscriber = { result ->
    when (result) {
      is Loading -> {
        // Loading reaches onCompleteSubscriber with only the receiver and no value.
        onCompleteSubscriber(holder.receiver)
      }
      is Fail -> {
        // Fail hands its error, together with the current receiver, to onErrorSubscriber.
        onErrorSubscriber(holder.receiver, result.error)
      }
      is Success -> {
        // result() yields the success value; results of any type other than these three are
        // ignored.
        onSuccessSubscriber(holder.receiver, result())
      }
      else -> {}
    }
  })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, A> StateContainer<out R>.subscribeOne(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, out A>,

  subscribeConfig: SubscribeConfig<Tuple1<A>>,

  subscriber: (R, A) -> Unit
): Disposable {
  // The wrapper below turns the utility's one-argument callback into a (receiver, value) call,
  // reading the receiver at delivery time.
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  return SubscribeUtils.subscribeOne(viewModel = viewModel,
  lifecycleOwner = owner, property = property,
  subscribeConfig = subscribeConfig, subscriber = { a -> subscriber(holder.receiver, a) })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, A, B> StateContainer<out R>.subscribeTwo(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, out A>,

  property1: PropertyRef<S, out B>,

  subscribeConfig: SubscribeConfig<Combined2<A, B>>,

  subscriber: (R, A, B) -> Unit
): Disposable {
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  // Both values come from the same state via Combined2 in SubscribeUtils.subscribeTwo, so
  // subscriber always sees a matching pair.
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  return SubscribeUtils.subscribeTwo(viewModel = viewModel,
  lifecycleOwner = owner, property = property, property1 = property1,
  subscribeConfig = subscribeConfig, subscriber = { a, b -> subscriber(holder.receiver, a, b) })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, A, B, C> StateContainer<out R>.subscribeThree(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, out A>,

  property1: PropertyRef<S, out B>,

  property2: PropertyRef<S, out C>,

  subscribeConfig: SubscribeConfig<ThreeArgCallback<A, B, C>>,

  subscriber: (R, A, B, C) -> Unit
): Disposable {
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  // Three values from one state are delivered together with the receiver, in the order property,
  // property1, property2.
  return SubscribeUtils.subscribeThree(viewModel = viewModel,
  lifecycleOwner = owner, property = property, property1 = property1, property2 = property2,
  subscribeConfig = subscribeConfig, subscriber = { a, b, c -> subscriber(holder.receiver, a, b, c) })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, A, B, C, D> StateContainer<out R>.subscribeFour(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, out A>,

  property1: PropertyRef<S, out B>,

  property2: PropertyRef<S, out C>,

  property3: PropertyRef<S, out D>,

  subscribeConfig: SubscribeConfig<BgResource<A, B, C, D>>,

  subscriber: (R, A, B, C, D) -> Unit
): Disposable {
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  // Same pattern with four properties, unpacked from BgResource in the order they were given.
  return SubscribeUtils.subscribeFour(viewModel = viewModel,
  lifecycleOwner = owner, property = property, property1 = property1, property2 = property2,
  property3 = property3,
  subscribeConfig = subscribeConfig, subscriber = { a, b, c, d -> subscriber(holder.receiver, a, b, c, d) })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState, A, B, C, D, E> StateContainer<out R>.subscribeFive(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, out A>,

  property1: PropertyRef<S, out B>,

  property2: PropertyRef<S, out C>,

  property3: PropertyRef<S, out D>,

  property4: PropertyRef<S, out E>,

  subscribeConfig: SubscribeConfig<QuintSubscribeConfig<A, B, C, D, E>>,

  subscriber: (R, A, B, C, D, E) -> Unit
): Disposable {
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  // Same pattern with five properties, unpacked from QuintSubscribeConfig in the order property to
  // property4.
  return SubscribeUtils.subscribeFive(viewModel = viewModel,
  lifecycleOwner = owner, property = property, property1 = property1, property2 = property2,
  property3 = property3, property4 = property4,
  subscribeConfig = subscribeConfig, subscriber = { a, b, c, d, e -> subscriber(holder.receiver, a, b, c, d, e) })
}

/**
 * 订阅扩展
 */
public fun <R : Receiver, S : JediState> StateContainer<out R>.subscribeState(

  viewModel: JediViewModel<S>,

  subscribeConfig: SubscribeConfig<S>,

  subscriber: (R, S) -> Unit
): Disposable {
  val holder = receiverHolder
  val owner = lifecycleOwnerHolder.lifecycleOwner
  SubscribeUtils.applyUniqueOnlyGlobal(this, subscribeConfig)
  // Delivers the whole state S rather than a projection of it, so every state emission reaches
  // subscriber unless the config's flags filter it.
  return SubscribeUtils.subscribeState(viewModel = viewModel,
  lifecycleOwner = owner, subscribeConfig = subscribeConfig, subscriber = { state -> subscriber(holder.receiver, state) })
}

/**
 * Convenience form in which every callback is optional and defaults to null; it returns Unit, so
 * the caller gets no Disposable back.
 */
public fun <R : Receiver, S : JediState, T> StateContainer<R>.subscribeAsync(

  viewModel: JediViewModel<S>,

  asyncResult: PropertyReference3<S, out AsyncResult<T>>,

  onErrorSubscriber: ((R, Throwable) -> Unit)? = null,

  onCompleteSubscriber: ((R) -> Unit)? = null,

  onSuccessSubscriber: ((R, T) -> Unit)? = null
): Unit {
  // Forwards to asyncSubscribe with a new default SubscribeConfig(), so each call starts from
  // default settings.
  asyncSubscribe(viewModel, asyncResult, SubscribeConfig(), onErrorSubscriber, onCompleteSubscriber, onSuccessSubscriber)
}

public fun <R : Receiver, S : JediState> StateContainer<R>.subscribe(

  viewModel: JediViewModel<S>,

  subscriber: (R, S) -> Unit
): Unit {
  // A fresh SubscribeConfig() per call means no config object is shared between subscriptions made
  // through this helper.
  subscribe(viewModel, SubscribeConfig(), subscriber)
}

public fun <R : Receiver, S : JediState, A> StateContainer<R>.selectSubscribe(

  viewModel: JediViewModel<S>,

  property: PropertyRef<S, A>,

  subscriber: (R, A) -> Unit
): Disposable {
  // Unlike the three- and four-property forms, this form and the two-property form return the
  // Disposable from the config-taking overload.
  return selectSubscribe(viewModel, property, SubscribeConfig(), subscriber)
}

public fun <R : Receiver, S : JediState, A, B> StateContainer<R>.selectSubscribe(

  viewModel: JediViewModel<S>,

  property: PropertyReference3<S, A>,

  property1: PropertyReference3<S, B>,

  subscriber: (R, A, B) -> Unit
): Disposable {
  return selectSubscribe(viewModel, property, property1, SubscribeConfig(), subscriber)
}

public fun <R : Receiver, S : JediState, A, B, C> StateContainer<R>.selectSubscribe(

  viewModel: JediViewModel<S>,

  property: PropertyReference3<S, A>,

  property1: PropertyReference3<S, B>,

  property2: PropertyReference3<S, C>,

  subscriber: (R, A, B, C) -> Unit
): Unit {
  // The delegated call's result is dropped because this form returns Unit.
  selectSubscribe(viewModel, property, property1, property2, SubscribeConfig(), subscriber)
}

public fun <R : Receiver, S : JediState, A, B, C, D> StateContainer<R>.selectSubscribe(

  viewModel: JediViewModel<S>,

  property: PropertyReference3<S, A>,

  property1: PropertyReference3<S, B>,

  property2: PropertyReference3<S, C>,

  property3: PropertyReference3<S, D>,

  subscriber: (R, A, B, C, D) -> Unit
): Unit {
  // Same as the three-property form with a fourth projected property; the result is also dropped.
  selectSubscribe(viewModel, property, property1, property2, property3, SubscribeConfig(), subscriber)
}
