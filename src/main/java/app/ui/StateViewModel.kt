/*
 * Holds a state store and turns its stream of states into subscriptions for observers. States come
 * from a lazily built store and are filtered and mapped by the given selectors, then optionally
 * made sticky and moved onto a chosen scheduler. Every subscription then goes through
 * bindObservable, which adds it to one shared DisposableBag, so clearSubscriptions reaches every
 * subscription made so far. The subscribeWithN methods repeat one pipeline and differ only in how
 * many selectors feed the mapper and which callback wrapper receives the mapped values.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.internal.LifecycleAwareObserver
import java.util.concurrent.Executor
import kotlin.jvm.internal.AwS223S0300000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS57S0500000_12

/**
 * State holder whose reads, updates and observations are all delegated to one store, while
 * subscriptions are tracked in disposables.
 */
class StateViewModel<S : ViewState> : VMDispatcher<S> {
    @JvmField
    val store = lazy { ThreadedStoreFactory(this) }
    @JvmField
    val disposables = DisposableBag()
    @JvmField
    var lastState: S? = null
    @JvmField
    var sourceOwner: CoroutineContextHolder? = null

    /**
     * Read from the store on each access, so it reflects the latest updateState call.
     */
    override val state: S
        get() = store.value.state

    override fun updateState(reducer: (S) -> S) {
        store.value.updateState(reducer)
    }

    /**
     * Stores the value in lastState and does not pass it to the store, so the state getter is
     * unchanged.
     */
    override fun setState(state: S) {
        lastState = state
    }

    override fun setStateTransform(transform: (S) -> S) {
        store.value.setStateTransform(transform)
    }

    /**
     * Every subscribe variant starts from this stream of store states.
     */
    fun getStates(): Observable<S> = store.value.getSubscription()

    override fun observe(observer: (S) -> Unit) {
        store.value.observe(observer)
    }

    override fun setSourceOwner(owner: CoroutineContextHolder?) {
        sourceOwner = owner
    }

    /**
     * Subscribes source and returns the handle. With a lifecycle owner, the handle is the
     * LifecycleAwareObserver itself. Without one, it is whatever subscribe returns. Both handles
     * are added to disposables before being returned.
     */
    fun bindObservable(
        source: Observable<*>,
        lifecycleOwner: LifecycleOwner?,
        reuseDisposable: Boolean,
        scheduler: Scheduler?,
        errorLogger: ErrorHandler?,
        extra: ((Any?) -> Unit)?,
        consumer: ((Any?) -> Unit)?,
    ): Disposable = if (lifecycleOwner != null) {
        // A null scheduler leaves source as it is; otherwise subscribeOn is applied before
        // subscribing.
        val target = scheduler?.let { source.subscribeOn(it) } ?: source
        // The second argument is the inverse of reuseDisposable: reuseDisposable false passes
        // true, and true passes false. A null extra is replaced by a new ThrowableReporter.
        val observer = LifecycleAwareObserver(
            lifecycleOwner,
            reuseDisposable.not(),
            false,
            errorLogger,
            consumer,
            extra ?: ThrowableReporter(),
            ViewModelGuard(this),
        )
        // Subscribes first and registers second, so the bag holds an observer that is already
        // attached.
        target.subscribe(observer)
        disposables.add(observer)
        observer
    } else {
        // Same scheduler choice as the lifecycle branch, but the observer is made from two
        // wrappers: consumer, then extra, which may be null here.
        val target = scheduler?.let { source.subscribeOn(it) } ?: source
        val subscription = target
            .subscribe(
                RxViewModelDispatcherConsumer(consumer),
                ConsumerWrapper(extra)
            )
            .also { disposables.add(it) }
        subscription
    }

    /**
     * Empties the one bag that both bindObservable branches fill.
     */
    override fun clearSubscriptions() {
        disposables.clear()
    }

    /**
     * Emits whole states and always uses the main thread scheduler, whatever config says about
     * background work. stubOnError is passed as extra and callback as consumer.
     */
    override fun subscribe(
        lifecycleOwner: LifecycleOwner?,
        config: SubscribeCallback,
        stubOnError: ((Any?) -> Unit)?,
        callback: ((Any?) -> Unit)?,
    ): DisposableWrapper {
        // stylize runs before the sticky wrapper, so a sticky source wraps the already stylized
        // stream.
        var source: Observable<S> = getStates().stylize(config.key)
        // With needSticky false, the plain stylized stream is subscribed.
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            MainThreadChecker.mainThread,
            config.log,
            stubOnError,
            callback
        ).let { DisposableWrapper(it) }
    }

    /**
     * For example, with needSticky true and runInBackground false, the filtered and mapped states
     * are wrapped by RxBehaviorWrapper and subscribed on the main thread. The handler is passed as
     * extra, and stubOnComplete reaches bindObservable wrapped in ConfiguredCallback.
     */
    override fun <T1 : Any> subscribeWith1Source(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        config: SubscribeCallback,
        pageDispatcher: PageDispatcher,
        stubOnError: () -> Unit,
        handler: ((Any?) -> Unit)?,
        stubOnComplete: ((Any?) -> Unit)?,
    ): DisposableWrapper {
        // States are filtered with the stubOnError action and pageDispatcher, then mapped through
        // selector1, then stylized by config.key.
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), pageDispatcher)
            .map(MapFunction(Tuple1Mapper(selector1)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        // The executor is fetched even when runInBackground is false and the main thread scheduler
        // is chosen.
        val executor: Executor = ExecutorProvider.provide()
        // Only runInBackground picks an ExecutorScheduler over that executor; otherwise the main
        // thread scheduler is used.
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            handler,
            ConfiguredCallback(config, OneParamsSubscribeCallbackWrapper(stubOnComplete))
        ).let { DisposableWrapper(it) }
    }

    /**
     * Uses viewDispatcher for filtering, and delivers onLoading, onError and onSuccess together
     * through a single consumer.
     */
    override fun <T1 : Any> subscribeWithCallbacks(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        config: SubscribeCallback,
        viewDispatcher: ViewDispatcher,
        stubOnError: () -> Unit,
        onError: ((Any?) -> Unit)?,
        onLoading: (() -> Unit)?,
        onSuccess: ((Any?) -> Unit)?,
    ): DisposableWrapper {
        // Same filter, map and stylize order as the other variants, with selector1 as the only
        // input to the mapper.
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), viewDispatcher)
            .map(MapFunction(AwS574S0100000_12(selector1, 35)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        val executor: Executor = ExecutorProvider.provide()
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        // extra is null here: with a lifecycle owner a ThrowableReporter takes its place, and
        // without one ConsumerWrapper(null) is passed.
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            null,
            ConfiguredCallback(config, AwS223S0300000_12(onLoading, onError, onSuccess, 4))
        ).let { DisposableWrapper(it) }
    }

    /**
     * Same pipeline as subscribeWith1Source, with two selectors combined by Tuple2Mapper and a
     * two-argument callback.
     */
    override fun <T1 : Any, T2 : Any> subscribeWith2Sources(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        selector2: StateSelector<S, T2>,
        config: SubscribeCallback,
        pageDispatcher: PageDispatcher,
        stubOnError: () -> Unit,
        handler: ((Any?) -> Unit)?,
        stubOnComplete: ((Any?, Any?) -> Unit)?,
    ): DisposableWrapper {
        // Each emitted state is mapped through both selectors, in argument order.
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), pageDispatcher)
            .map(MapFunction(Tuple2Mapper(selector1, selector2)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        val executor: Executor = ExecutorProvider.provide()
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            handler,
            ConfiguredCallback(config, TwoParamsSubscribeCallbackWrapper(stubOnComplete))
        ).let { DisposableWrapper(it) }
    }

    /**
     * Three-selector version of the shared pipeline; its callback is a StateCallback3 and is not
     * nullable.
     */
    override fun <T1 : Any, T2 : Any, T3 : Any> subscribeWith3Sources(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        selector2: StateSelector<S, T2>,
        selector3: StateSelector<S, T3>,
        config: SubscribeCallback,
        pageDispatcher: PageDispatcher,
        stubOnError: () -> Unit,
        handler: ((Any?) -> Unit)?,
        stubOnComplete: StateCallback3,
    ): DisposableWrapper {
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), pageDispatcher)
            .map(MapFunction(Tuple3Mapper(selector1, selector2, selector3)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        val executor: Executor = ExecutorProvider.provide()
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            handler,
            ConfiguredCallback(config, ThreeParamsSubscribeCallbackWrapper(stubOnComplete))
        ).let { DisposableWrapper(it) }
    }

    /**
     * Four-selector version; apart from the mapper and callback wrapper, its steps match
     * subscribeWith3Sources.
     */
    override fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any> subscribeWith4Sources(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        selector2: StateSelector<S, T2>,
        selector3: StateSelector<S, T3>,
        selector4: StateSelector<S, T4>,
        config: SubscribeCallback,
        pageDispatcher: PageDispatcher,
        stubOnError: () -> Unit,
        handler: ((Any?) -> Unit)?,
        stubOnComplete: StateCallback4,
    ): DisposableWrapper {
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), pageDispatcher)
            .map(MapFunction(Tuple4Mapper(selector1, selector2, selector3, selector4)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        val executor: Executor = ExecutorProvider.provide()
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            handler,
            ConfiguredCallback(config, FourParamsSubscribeCallbackWrapper(stubOnComplete))
        ).let { DisposableWrapper(it) }
    }

    /**
     * Five-selector version of the same pipeline. The mapper receives all five selectors in order.
     */
    override fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any> subscribeWith5Sources(
        lifecycleOwner: LifecycleOwner?,
        selector1: StateSelector<S, T1>,
        selector2: StateSelector<S, T2>,
        selector3: StateSelector<S, T3>,
        selector4: StateSelector<S, T4>,
        selector5: StateSelector<S, T5>,
        config: SubscribeCallback,
        pageDispatcher: PageDispatcher,
        stubOnError: () -> Unit,
        handler: ((Any?) -> Unit)?,
        stubOnComplete: StateCallback5,
    ): DisposableWrapper {
        var source: Observable<*> = FilteredObservable(getStates(), ActionWrapper(stubOnError), pageDispatcher)
            .map(MapFunction(AwS57S0500000_12(selector1, selector2, selector3, selector4, selector5, 1)))
            .stylize(config.key)
        if (config.needSticky) {
            source = RxBehaviorWrapper(source)
        }
        val executor: Executor = ExecutorProvider.provide()
        val scheduler: Scheduler = if (config.runInBackground) {
            val defaultScheduler: Scheduler = SchedulerRegistry.DEFAULT
            ExecutorScheduler(executor)
        } else {
            MainThreadChecker.mainThread
        }
        // Handler goes in as extra and the wrapped stubOnComplete as consumer, the same as the
        // other selector variants.
        return bindObservable(
            source,
            lifecycleOwner,
            config.reuseDisposable,
            scheduler,
            config.log,
            handler,
            ConfiguredCallback(config, AwS574S0100000_12(stubOnComplete, 36))
        ).let { DisposableWrapper(it) }
    }
}
