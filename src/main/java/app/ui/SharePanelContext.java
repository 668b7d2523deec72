/*
 * Holds the state of one long-press share panel and acts as its own lifecycle owner and
 * subscription receiver. The constructor fixes the RecyclerView, SharePackage, list state and
 * Fragment, and takes the Context from the RecyclerView. Callbacks, adapters and view models are
 * public mutable fields assigned afterwards. Each selectSubscribe-family method passes itself as
 * receiver to a SubscribeHelper routine. getActivityStatusParams builds reporting parameters from
 * enterFrom.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelImHeadViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SharePanelContext implements ActivityStatusParamsProvider, ActualLifecycleHost {
    public final SharePackage sharePackage;
    public final ProductListState2 listState;
    public final Fragment fragment;
    public final RecyclerView recyclerView;
    /**
     * Taken from the RecyclerView during construction, so rv must be non-null or the constructor
     * throws NullPointerException.
     */
    public final Context context;

    /**
     * The forwarders read this field afresh on each event; while it is null, their events are
     * dropped.
     */
    public ShareCallback7 shareCallback;
    public SharePanelImHeadViewModel headViewModel;
    /**
     * Null until assigned; getAdapterItemCount then reports 0.
     */
    public ShareContactAdapter2 contactAdapter;
    public AssemViewModel<UpvotePublishState> viewModel;
    public ShareLimitTipModel headCallback;
    public VisibilityListener8 listener;
    public ShareChatController chatController;

    /**
     * Set non-null by the constructor and copied into each ActivityStatusParams.
     */
    public String enterFrom;

    public SharePanelContext(
            RecyclerView rv,
            SharePackage pkg,
            ProductListState2 state,
            Fragment fragment
    ) {
        this.recyclerView = rv;
        this.sharePackage = pkg;
        this.listState = state;
        this.fragment = fragment;
        this.context = rv.getContext();
        this.enterFrom = "";
    }

    /**
     * Returns the adapter's item count, or 0 when no adapter is set yet, so callers need no null
     * check.
     */
    public final int getAdapterItemCount() {
        ShareContactAdapter2 adapter = contactAdapter;
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    @Override
    public final ActivityStatusParams getActivityStatusParams() {
        // Builds a fresh object on every call, tagged with the LONG_PRESS_PANEL source and the
        // fixed panel name long_press_panel. A later change to enterFrom shows only in params
        // built afterwards.
        ActivityStatusParams params = new ActivityStatusParams(this);
        params.setSource(ActivityStatusSource.LONG_PRESS_PANEL);
        params.enterFrom = enterFrom;
        params.panelName = "long_press_panel";
        return params;
    }

    @Override
    public final LifecycleOwnerHolder2 getActualLifecycleOwnerHolder() {
        // The holder, owner and receiver accessors all return this context itself, so one object
        // fills every role.
        return this;
    }

    @Override
    public final LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Delegates to the Fragment, so this object's lifecycle is the Fragment's own lifecycle,
        // not that of its view.
        return fragment.getLifecycle();
    }

    @Override
    public final PagingMarker getActualReceiver() {
        return this;
    }

    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        // No host owner or host-view-model receiver exists, so both accessors return null.
        return null;
    }

    @Override
    public final ReceiverHolder<PagingMarker> getActualReceiverHolder() {
        return this;
    }

    @Override
    public final PagingMarker getReceiverForHostVM() {
        return null;
    }

    @Override
    public final boolean getUniqueOnlyDefault() {
        // Always returns true.
        return true;
    }

    @Override
    public final LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public final <S extends ViewState, A> Subscription3 selectSubscribe(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            SubscribeCallback3<Tuple12<A>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            Function2<? super PagingMarker, ? super A, Unit> block
    ) {
        // Each overload passes this object and its arguments unchanged to the SubscribeHelper
        // routine for its selector count. The two-selector overload orders its arguments
        // differently, with viewModel first and the selectors last.
        return SubscribeHelper.selectSubscribeLogged(this, viewModel, selector1, callback, errorHandler, block);
    }

    @Override
    public final <S extends ViewState, A, B> Subscription3 selectSubscribe(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            StateSelector3<S, ? extends B> selector2,
            SubscribeCallback3<Tuple22<A, B>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            ThreeArgCallback<? super PagingMarker, ? super A, ? super B, Unit> block
    ) {
        return SubscribeHelper.selectSubscribe2(viewModel, this, callback, errorHandler, block, selector1, selector2);
    }

    @Override
    public final <S extends ViewState, A, B, C> Subscription3 selectSubscribe(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            StateSelector3<S, ? extends B> selector2,
            StateSelector3<S, ? extends C> selector3,
            SubscribeCallback3<Tuple3<A, B, C>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            FourArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, Unit> block
    ) {
        return SubscribeHelper.selectSubscribe3(this, viewModel, selector1, selector2, selector3, callback, errorHandler, block);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> Subscription3 selectSubscribe(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            StateSelector3<S, ? extends B> selector2,
            StateSelector3<S, ? extends C> selector3,
            StateSelector3<S, ? extends D> selector4,
            SubscribeCallback3<Tuple4<A, B, C, D>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            FiveArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, Unit> block
    ) {
        return SubscribeHelper.selectSubscribe4(this, viewModel, selector1, selector2, selector3, selector4, callback, errorHandler, block);
    }

    @Override
    public final <S extends ViewState, A, B, C, D, E> Subscription3 selectSubscribe(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            StateSelector3<S, ? extends B> selector2,
            StateSelector3<S, ? extends C> selector3,
            StateSelector3<S, ? extends D> selector4,
            StateSelector3<S, ? extends E> selector5,
            SubscribeCallback3<Tuple5<A, B, C, D, E>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            SixArgCallback<? super PagingMarker, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> block
    ) {
        return SubscribeHelper.selectSubscribe5(this, viewModel, selector1, selector2, selector3, selector4, selector5, callback, errorHandler, block);
    }

    @Override
    public final <S extends ViewState, A> Subscription3 selectSubscribeOnAsync(
            AssemViewModel<S> viewModel,
            StateSelector3<S, ? extends A> selector1,
            SubscribeCallback3<Tuple12<A>> callback,
            Function1<? super Throwable, Unit> errorHandler,
            Function2<? super PagingMarker, ? super A, Unit> block
    ) {
        // Same single-selector shape as selectSubscribe, but routed to selectSubscribeFlagged.
        return SubscribeHelper.selectSubscribeFlagged(this, viewModel, selector1, callback, errorHandler, block);
    }

    @Override
    public final <S extends ViewState> Subscription3 subscribe(
            AssemViewModel<S> viewModel,
            SubscribeCallback3<S> callback,
            Function1<? super Throwable, Unit> errorHandler,
            Function2<? super PagingMarker, ? super S, Unit> block
    ) {
        // Subscribes to the whole state with no selector, through selectSubscribeState.
        return SubscribeHelper.selectSubscribeState(this, viewModel, callback, errorHandler, block);
    }
}
