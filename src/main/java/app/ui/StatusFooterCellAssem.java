/*
 * Page component that binds Lemon8StatusFooterCell when created and passes every
 * state-subscription overload to a matching SubscribeHelper method, giving itself as the host. It
 * serves as its own lifecycle owner, lifecycle-owner holder, receiver and receiver holder. It
 * reports no host lifecycle owner and no receiver for a host view model.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.lemon.comment.powercell.Lemon8StatusFooterCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusFooterCellAssem extends PowerPageBase implements ActualLifecycleHost {

    @Override
    public void onCreate() {
        // Registers the single cell class this page shows.
        bindCells(Lemon8StatusFooterCell.class);
    }

    @Override
    public boolean getUniqueOnlyDefault() {
        return true;
    }

    @Override
    public <S extends ViewState2> Subscription3 subscribe(AssemViewModel<S> viewModel, SubscribeCallback3<S> callback, Function1<? super Throwable, Unit> errorBlock, Function2<? super PagingMarker, ? super S, Unit> block) {
        // Whole-state subscription, passed on with this page as owner.
        return SubscribeHelper.selectSubscribeState(this, viewModel, callback, errorBlock, block);
    }

    @Override
    public <S extends ViewState2, A> Subscription3 selectSubscribe(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, SubscribeCallback3<Tuple1<A>> callback, Function1<? super Throwable, Unit> errorBlock, Function2<? super PagingMarker, ? super A, Unit> block) {
        // selectSubscribe goes to selectSubscribeLogged and selectSubscribeOnAsync goes to
        // selectSubscribeFlagged, with identical arguments.
        return SubscribeHelper.selectSubscribeLogged(this, viewModel, selectorA, callback, errorBlock, block);
    }

    @Override
    public <S extends ViewState2, A> Subscription3 selectSubscribeOnAsync(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, SubscribeCallback3<Tuple1<A>> callback, Function1<? super Throwable, Unit> errorBlock, Function2<? super PagingMarker, ? super A, Unit> block) {
        // Has the same signature as the single-selector selectSubscribe and differs only in the
        // helper it calls.
        return SubscribeHelper.selectSubscribeFlagged(this, viewModel, selectorA, callback, errorBlock, block);
    }

    @Override
    public <S extends ViewState2, A, B> Subscription3 selectSubscribe(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, StateSelector3<S, ? extends B> selectorB, SubscribeCallback3<Tuple2<A, B>> callback, Function1<? super Throwable, Unit> errorBlock, ThreeArgCallback<? super PagingMarker, ? super A, ? super B, Unit> block) {
        // Unlike the other overloads, selectSubscribe2 takes the view model first and the
        // selectors last, so its argument order must match that.
        return SubscribeHelper.selectSubscribe2(viewModel, this, callback, errorBlock, block, selectorA, selectorB);
    }

    @Override
    public <S extends ViewState2, A, B, C> Subscription3 selectSubscribe(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, StateSelector3<S, ? extends B> selectorB, StateSelector3<S, ? extends C> selectorC, SubscribeCallback3<Tuple3<A, B, C>> callback, Function1<? super Throwable, Unit> errorBlock, FourArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, Unit> block) {
        // Three-selector form: each selector feeds one slot of the Tuple3 callback and one
        // argument of the block.
        return SubscribeHelper.selectSubscribe3(this, viewModel, selectorA, selectorB, selectorC, callback, errorBlock, block);
    }

    @Override
    public <S extends ViewState2, A, B, C, D> Subscription3 selectSubscribe(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, StateSelector3<S, ? extends B> selectorB, StateSelector3<S, ? extends C> selectorC, StateSelector3<S, ? extends D> selectorD, SubscribeCallback3<Tuple4<A, B, C, D>> callback, Function1<? super Throwable, Unit> errorBlock, FiveArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> block) {
        // The four- and five-selector forms follow the same pattern through selectSubscribe4 and
        // selectSubscribe5.
        return SubscribeHelper.selectSubscribe4(this, viewModel, selectorA, selectorB, selectorC, selectorD, callback, errorBlock, block);
    }

    @Override
    public <S extends ViewState2, A, B, C, D, E> Subscription3 selectSubscribe(AssemViewModel<S> viewModel, StateSelector3<S, ? extends A> selectorA, StateSelector3<S, ? extends B> selectorB, StateSelector3<S, ? extends C> selectorC, StateSelector3<S, ? extends D> selectorD, StateSelector3<S, ? extends E> selectorE, SubscribeCallback3<Tuple5<A, B, C, D, E>> callback, Function1<? super Throwable, Unit> errorBlock, Function6<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> block) {
        return SubscribeHelper.selectSubscribe5(this, viewModel, selectorA, selectorB, selectorC, selectorD, selectorE, callback, errorBlock, block);
    }

    @Override
    public LifecycleOwner getActualLifecycleOwner() {
        // Each getter from here on returns either this page itself or null; no other object is
        // stored.
        return this;
    }

    @Override
    public LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public PagingMarker getActualReceiver() {
        return this;
    }

    @Override
    public ReceiverHolder<PagingMarker> getActualReceiverHolder() {
        return this;
    }

    @Override
    public PagingMarker getReceiverForHostVM() {
        // No receiver is offered for a host view model, so callers get null.
        return null;
    }

    @Override
    public LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public LifecycleOwner getHostLifecycleOwner() {
        // No host lifecycle owner exists; only getOwnLifecycleOwner and getActualLifecycleOwner
        // return one.
        return null;
    }
}
