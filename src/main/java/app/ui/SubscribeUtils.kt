/*
 * Builds each subscription the same way. It takes the view model's state stream from eG2(), maps
 * each state to the selected value or a tuple of values, and switches delivery to the config's
 * scheduler. Optionally it wraps the stream in a StickyObservable, then registers it through lG2
 * with the lifecycle owner and the config's uniqueOnlyGlobal and retain flags. The subscriber
 * lambda then unpacks the tuple back into separate arguments.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel

/**
 * 订阅工具
 */
public object SubscribeUtils {
  /**
   * 未单独配置 uniqueOnly 时沿用容器的全局设置
   */
  public fun applyUniqueOnlyGlobal(container: StateContainer<*>, subscribeConfig: SubscribeConfig<*>) {
    // hasCustomUniqueOnly false means the caller never chose uniqueOnly, so the container's
    // current global value is copied in, and copied anew on every call that receives the same
    // config.
    if (!subscribeConfig.hasCustomUniqueOnly) {
      subscribeConfig.uniqueOnlyGlobal = container.uniqueOnlyGlobal
    }
  }

  /**
   * 绑定整个状态
   */
  public fun <S : JediState> subscribeState(
      viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  subscribeConfig: SubscribeConfig<S>, subscriber: (S) -> Unit): Disposable {
    // observeOn(subscribeConfig.scheduler) sets where subscriber runs; sticky picks a
    // StickyObservable over the same stream, otherwise the plain stream is registered.
    val observable = viewModel.eG2().observeOn(subscribeConfig.scheduler)
    // Arguments after the owner are the uniqueOnly flag, a constant false in every method here,
    // then retain.
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain, subscriber)
  }

  /**
   * 绑定一个属性
   */
  public fun <A, S : JediState> subscribeOne(

  viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  property: PropertyRef<S, out A>

  , subscribeConfig: SubscribeConfig<Tuple1<A>>, subscriber: (A) -> Unit): Disposable {
    // Wrapping in Tuple1 makes the element type match SubscribeConfig<Tuple1<A>> and gives
    // emissions value equality on a.
    val observable = viewModel.eG2().map { state -> Tuple1(property.get(state)) }
        .observeOn(subscribeConfig.scheduler)
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain) { tuple ->
      subscriber(tuple.a)
    }
  }

  /**
   * 绑定两个属性
   */
  public fun <A, B, S : JediState> subscribeTwo(

  viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  property: PropertyRef<S, out A>

  , property1: PropertyRef<S, out B> , subscribeConfig: SubscribeConfig<Combined2<A,
      B>>, subscriber: (A, B) -> Unit): Disposable {
    // Both reads use the same state object, so for state s the emission is
    // Combined2(property.get(s), property1.get(s)).
    val observable = viewModel.eG2().map { state -> Combined2(property.get(state), property1.get(state)) }
        .observeOn(subscribeConfig.scheduler)
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain) { tuple ->
      subscriber(tuple.first, tuple.second)
    }
  }

  /**
   * 三属性绑定
   */
  public fun <A, B, C, S : JediState> subscribeThree(

  viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  property: PropertyRef<S, out A>

  , property1: PropertyRef<S, out B> , property2: PropertyRef<S, out C> , subscribeConfig:
  SubscribeConfig<ThreeArgCallback<A, B, C>>, subscriber: (A, B, C) -> Unit): Disposable {
    // map sits before observeOn, so the property getters run where the state stream emits, not on
    // subscribeConfig.scheduler.
    val observable = viewModel.eG2()
        .map { state -> ThreeArgCallback(property.get(state), property1.get(state), property2.get(state)) }
        .observeOn(subscribeConfig.scheduler)
    // Destructuring relies on ThreeArgCallback supplying component1 to component3 in property
    // order.
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain) { (a, b, c) ->
      subscriber(a, b, c)
    }
  }

  /**
   * 四属性绑定
   */
  public fun <A, B, C, D, S : JediState> subscribeFour(

  viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  property: PropertyRef<S, out A>

  , property1: PropertyRef<S, out B> , property2: PropertyRef<S, out C> , property3: PropertyRef<S, out D>

  , subscribeConfig: SubscribeConfig<BgResource<A, B, C, D>>, subscriber: (A, B, C, D) -> Unit): Disposable {
    // The four values are read from one state into a BgResource, so they always belong to the same
    // state.
    val observable = viewModel.eG2()
        .map { state ->
          BgResource(property.get(state), property1.get(state), property2.get(state), property3.get(state))
        }
        .observeOn(subscribeConfig.scheduler)
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain) { (a, b, c, d) ->
      subscriber(a, b, c, d)
    }
  }

  /**
   * 五属性绑定
   */
  public fun <A, B, C, D, E, S : JediState> subscribeFive(

  viewModel: JediViewModel<S>, lifecycleOwner: LifecycleOwner,
  property: PropertyRef<S, out A>

  , property1: PropertyRef<S, out B> , property2: PropertyRef<S, out C> , property3: PropertyRef<S, out D>

  , property4: PropertyRef<S, out E> , subscribeConfig: SubscribeConfig<QuintSubscribeConfig<A, B, C,
      D, E>>, subscriber: (A, B, C, D, E) -> Unit): Disposable {
    val observable = viewModel.eG2()
        .map { state ->
          QuintSubscribeConfig(property.get(state), property1.get(state), property2.get(state),
              property3.get(state), property4.get(state))
        }
        .observeOn(subscribeConfig.scheduler)
    // (a, b, c, d, e) unpacks QuintSubscribeConfig in the order property to property4 were passed.
    return viewModel.lG2(if (subscribeConfig.sticky) StickyObservable(observable) else observable,
        lifecycleOwner, subscribeConfig.uniqueOnlyGlobal, false, subscribeConfig.retain) { (a, b, c, d, e) ->
      subscriber(a, b, c, d, e)
    }
  }
}
