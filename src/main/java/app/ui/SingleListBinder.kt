/*
 * Exposes an AssemSingleListViewModel through the ComposeScreenScope interface. bindSubscriptions
 * subscribes to four slices of the view model's state and copies each value into a
 * ListLoadStateHolder. The list and load-state getters read from that holder, so they reflect the
 * view model only after bindSubscriptions has run. The binder acts as its own lifecycle owner and
 * receiver, takes its lifecycle from owner, and forwards every subscribe call to a helper with
 * itself as the receiver.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ext_power_list.AssemSingleListViewModel

class SingleListBinder<ITEM>(
    val viewModel: AssemSingleListViewModel<ITEM, *, *>,
    val owner: LifecycleOwner,
    val function: suspend (PagingDirection) -> Unit
) : ComposeScreenScope<ITEM>, SubscribeInterest {

    /**
     * The one store shared by the subscriptions that write it and the getters that read it. It is
     * built with the same paging function the binder returns.
     */
    private val stateHolder = ListLoadStateHolder<ITEM>(function)

    /**
     * Returning this for every owner and receiver role makes this binder's lifecycle, taken from
     * owner through getLifecycle, govern its subscriptions.
     */
    override val actualLifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder
        get() = this

    override val actualReceiver
        get() = this

    override val actualReceiverHolder
        get() = this

    /**
     * No host receiver or host lifecycle owner is supplied, so both return null.
     */
    override val receiverForHostVM: LifecycleReceiver?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override val listItemState: List<ITEM>
        get() = stateHolder.listItemState

    override val refreshState: LoadState67
        get() = stateHolder.refreshState

    override val loadLatestState: LoadState67
        get() = stateHolder.loadLatestState

    override val loadMoreState: LoadState67
        get() = stateHolder.loadMoreState

    /**
     * Paging checks and request states are delegated to the holder, so they follow the values that
     * bindSubscriptions copies in.
     */
    override fun canLoadLatest(): Boolean = stateHolder.canLoadLatest()

    override fun latestRequest(): ListState = stateHolder.latestRequest()

    override fun canLoadMore(): Boolean = stateHolder.canLoadMore()

    override fun moreRequest(): ListState = stateHolder.moreRequest()

    /**
     * Returns owner's lifecycle directly, so this binder's lifecycle is exactly owner's.
     */
    override fun getLifecycle() = owner.lifecycle

    /**
     * Each subscribe overload only forwards its selectors, callbacks and error handler to a
     * helper, passing this binder as the lifecycle receiver.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        z: SubscribeCallback3<S>,
        function: (Throwable) -> Unit, wpr: LifecycleReceiver.(S) -> Unit
    ) = selectSubscribeState(this, model, z, function, wpr)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>, s: StateSelector3<S, A>,
        z: SubscribeCallback3<Tuple1<A>>,
        function: (Throwable) -> Unit, wpr: LifecycleReceiver.(A) -> Unit
    ) = selectSubscribeLogged(this, model, s, z, function, wpr)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>, s: StateSelector3<S, A>,
        z: SubscribeCallback3<Tuple1<A>>,
        function: (Throwable) -> Unit, wpr: LifecycleReceiver.(A) -> Unit
    ) = selectSubscribeFlagged(this, model, s, z, function, wpr)

    /**
     * Unlike the other overloads, this helper takes the model before the binder and the selectors
     * last.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>, s: StateSelector3<S, A>, s1: StateSelector3<S, B>,
        z: SubscribeCallback3<Tuple2<A, B>>,
        function: (Throwable) -> Unit, wpr: ThreeArgCallback<LifecycleReceiver, A, B, Unit>
    ) = selectSubscribe2(model, this, z, function, wpr, s, s1)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>, s: StateSelector3<S, A>, s1: StateSelector3<S, B>, s2: StateSelector3<S, C>,
        z: SubscribeCallback3<Tuple3<A, B, C>>,
        function: (Throwable) -> Unit, wps: FourArgCallback<LifecycleReceiver, A, B, C, Unit>
    ) = selectSubscribe3(this, model, s, s1, s2, z, function, wps)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>, s: StateSelector3<S, A>, s1: StateSelector3<S, B>,
        s2: StateSelector3<S, C>, s3: StateSelector3<S, D>, z: SubscribeCallback3<Tuple4<A, B, C, D>>,
        function: (Throwable) -> Unit, wpt: FiveArgCallback<LifecycleReceiver, A, B, C, D, Unit>
    ) = selectSubscribe4(this, model, s, s1, s2, s3, z, function, wpt)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>, s: StateSelector3<S, A>, s1: StateSelector3<S, B>, s2: StateSelector3<S, C>,
        s3: StateSelector3<S, D>, s4: StateSelector3<S, E>,
        z: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        function: (Throwable) -> Unit,
        bou: SixArgCallback<LifecycleReceiver, A, B, C, D, E, Unit>
    ) = selectSubscribe5(this, model, s, s1, s2, s3, s4, z, function, bou)

    /**
     * Returns the same paging function that was given to the state holder.
     */
    override fun getSubscribeFunction(): suspend (PagingDirection) -> Unit = function

    /**
     * Must run before the getters reflect the view model. Each subscription overwrites one holder
     * field with the latest emitted items or load state, and the reference object passed in picks
     * that slice.
     */
    fun bindSubscriptions() {
        subscribeDispatch(this, viewModel, ViewModelListItemStateRef, null) { items ->
            stateHolder.listItemState = items
        }
        subscribeDispatch(this, viewModel, ViewModelRefreshStateRef, null) { state ->
            stateHolder.refreshState = state
        }
        subscribeDispatch(this, viewModel, ViewModelLoadMoreStateRef, null) { state ->
            stateHolder.loadMoreState = state
        }
        subscribeDispatch(this, viewModel, ViewModelLoadLatestStateRef, null) { state ->
            stateHolder.loadLatestState = state
        }
    }
}
