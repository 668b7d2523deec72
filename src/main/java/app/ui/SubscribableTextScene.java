/*
 * Scene that inflates layout i4n, puts the text given at construction into its text view, and
 * observes a boolean source with itself as owner. Setup happens in onViewCreated, after the
 * superclass call, so the view tree exists for findViewById. All JediSubscriber methods delegate
 * to SubscribeHelper or EventSubscribeHelper with the scene passed as subscriber, and the scene
 * returns itself as lifecycle owner, receiver and their holders.
 */
package app.ui;

import callbacks.SceneValueObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscribableTextScene extends Scene implements JediSubscriber {
    /**
     * Set in onViewCreated; stays null if id puk is not found.
     */
    public TextView textView;
    public final String text;
    /**
     * Boolean source observed from onViewCreated.
     */
    public final LiveDataSourceAdapter<Boolean> visibilityFlag;

    @Override
    public <S extends MarkerInterface, T> Disposable asyncSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends AsyncResult<? extends T>> selector, SubscriptionConfig<ReceiverScope<AsyncResult<T>>> config, Function2<? super SubscriberScope, ? super Throwable, Unit> function2, Function1<? super SubscriberScope, Unit> function1, Function2<? super SubscriberScope, ? super T, Unit> function22) {
        // Three callbacks: function2 gets a Throwable, function22 the value T, function1 only the
        // scope.
        return SubscribeHelper.asyncSubscribe(this, viewModel, selector, config, function2, function1, function22);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The scene acts as its own lifecycle owner.
        return this;
    }

    @Override
    public LifecycleOwnerHolder getLifecycleOwnerHolder() {
        // Like getLifecycleOwner, this and the next two accessors hand back the scene itself.
        return this;
    }

    @Override
    public UnusedMarkerInterface getReceiver() {
        return this;
    }

    @Override
    public ReceiverHolder<SubscriberScope> getReceiverHolder() {
        return this;
    }

    @Override
    public boolean getUniqueOnlyGlobal() {
        // Always true; no state affects it.
        return true;
    }

    public SubscribableTextScene(LiveDataSourceAdapter<Boolean> visibilityFlag, String text) {
        // Only stores the arguments; nothing is read until onViewCreated.
        this.text = text;
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewCallProxy.inflate(inflater, com.ss.android.ugc.tiktok.lite.R.layout.i4n, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.textView = (TextView) findViewById(com.ss.android.ugc.tiktok.lite.R.id.puk);
        TextView textView = this.textView;
        // A missing text view skips only the text; the observer is still registered.
        if (textView != null) {
            textView.setText(this.text);
        }
        // The observer receives this scene and the integer 9, with the scene as owner.
        this.visibilityFlag.observe(this, new SceneValueObserver(this, 9));
    }

    @Override
    public <S extends MarkerInterface, A> void selectNonNullSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends A> selector, SubscriptionConfig<ReceiverScope<A>> config, Function2<? super JediSubscriber, ? super A, Unit> function2) {
        // No return value, so the caller gets no Disposable for this subscription.
        EventSubscribeHelper.selectNonNullSubscribe(this, viewModel, selector, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends A> selector, SubscriptionConfig<ReceiverScope<A>> config, Function2<? super SubscriberScope, ? super A, Unit> function2) {
        // Single-selector subscription; the callback receives the selected A.
        return SubscribeHelper.selectSubscribe(this, viewModel, selector, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A, B> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, SubscriptionConfig<Combined2<A, B>> config, ThreeArgCallback<? super SubscriberScope, ? super A, ? super B, Unit> function2) {
        // Two selectors, paired through Combined2 into one callback.
        return SubscribeHelper.selectSubscribe(this, viewModel, selector, selector2, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A, B, C> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, StateSelector<S, ? extends C> selector3, SubscriptionConfig<Combined3<A, B, C>> config, FourArgCallback<? super SubscriberScope, ? super A, ? super B, ? super C, Unit> function2) {
        // Three selectors combined with Combined3.
        return SubscribeHelper.selectSubscribe(this, viewModel, selector, selector2, selector3, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> viewModel, StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector2, StateSelector<S, ? extends C> selector3, StateSelector<S, ? extends D> selector4, SubscriptionConfig<QuadSubscriber<A, B, C, D>> config, FiveArgCallback<? super SubscriberScope, ? super A, ? super B, ? super C, ? super D, Unit> function2) {
        // Four selectors; the callback takes the scope and four values.
        return SubscribeHelper.selectSubscribe(this, viewModel, selector, selector2, selector3, selector4, config, function2);
    }

    @Override
    public <S extends MarkerInterface> Disposable subscribe(JediViewModel<S> viewModel, SubscriptionConfig<S> config, Function2<? super SubscriberScope, ? super S, Unit> function2) {
        // Subscribes to the full state S with no selector.
        return SubscribeHelper.subscribe(this, viewModel, config, function2);
    }

    @Override
    public <S extends MarkerInterface, A> void subscribeEvent(JediViewModel<S> viewModel, StateSelector<S, ? extends EventValue<? extends A>> selector, SubscriptionConfig<ReceiverScope<EventValue<A>>> config, Function2<? super JediSubscriber, ? super A, Unit> function2) {
        // The callback receives the A inside the selected EventValue; returns no Disposable.
        EventSubscribeHelper.subscribeEvent(this, viewModel, selector, config, function2);
    }

    @Override
    public <VM1 extends JediViewModel<S1>, S1 extends MarkerInterface, R> R withState(VM1 viewModel, Function1<? super S1, ? extends R> function1) {
        // Reads bG2 once and applies function1 to it synchronously, returning the result cast to
        // R.
        return (R) function1.invoke(viewModel.bG2());
    }
}
