/*
 * Scene that shows the stitch introduction layout and also acts as a Jedi subscriber for
 * view-model state. The lifecycle order matters: onCreateView inflates the layout and swaps one
 * text for right-to-left locales, and onViewCreated finds the title view. onActivityCreated then
 * attaches a click listener to that view and looks up the StitchIntroduceViewModel for the host
 * activity, so viewModel is null before that call. The remaining methods satisfy the subscriber
 * interface by returning the scene itself as lifecycle owner and receiver and by handing each
 * subscribe variant to SubscribeHelper2 or EventSubscribeHelper.
 */
package app.ui;

import X._03s5;

import app.listener.ClickListenerAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchIntroduceViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StitchIntroduceScene extends BaseScene implements JediSubscriber {
    public StitchIntroduceViewModel viewModel;
    public TextView titleView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = ViewUtils5.inflate(inflater, R.layout.ewd, container, false);
        // Only right-to-left locales replace the zjp view's text with the fth string; other
        // locales keep the layout's own text.
        if (LocaleUtils2.isRtl()) {
            View flipped = contentView.findViewById(R.id.zjp);
            TextView tip = (TextView) flipped;
            String text = getString(R.string.fth);
            tip.setText(text);
        }
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // titleView is set here and read in onActivityCreated, so this method must run first.
        View foundView = requireViewById(R.id.doo);
        this.titleView = (TextView) foundView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView title = this.titleView;
        // A null title passes null on to setOnClickListener.
        View viewToAttach = title != null ? (View) title : null;

        // ClickListenerAdapter is given this scene and 92; the click behavior is defined in that
        // adapter.
        ViewUtils5.setOnClickListener(viewToAttach, new ClickListenerAdapter(this, 92));

        Activity activity = this.mActivity;
        // Cast requires the scene's activity to be a HostActivity; any other activity throws
        // ClassCastException.
        HostActivity host = (HostActivity) activity;
        StitchIntroduceViewModel vm = ViewModelLookup3.of(host).get(StitchIntroduceViewModel.class);
        this.viewModel = vm;
    }

    @Override
    public final <S extends MarkerInterface, T> _03s5 asyncSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends LazyValueHolder4<? extends T>> prop,
            SubscribeConfig2<Tuple1<LazyValueHolder4<T>>> config,
            Function2<? super SubscriberScope, ? super Throwable, Unit> function2,
            Function1<? super SubscriberScope, Unit> function1,
            Function2<? super SubscriberScope, ? super T, Unit> function22) {
        // The Throwable callback, the scope-only callback and the value callback are passed
        // through to the helper in that order.
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, viewModel, prop, config, function2, function1, function22);
    }

    @Override
    public final LifecycleOwnerHolder3 getLifecycleOwnerHolder() {
        // The scene itself serves as lifecycle owner holder, receiver and receiver holder, so
        // subscriptions are tied to this scene's lifecycle.
        return this;
    }

    @Override
    public final UnusedMarkerInterface getReceiver() {
        return this;
    }

    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    @Override
    public final ReceiverHolder2<SubscriberScope> getReceiverHolder() {
        return this;
    }

    @Override
    public final <S extends MarkerInterface, A> void selectNonNullSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends A> prop,
            SubscribeConfig2<Tuple1<A>> config,
            Function2<? super JediSubscriber, ? super A, Unit> function) {
        // Unlike the other variants, this one uses EventSubscribeHelper and returns nothing to the
        // caller.
        EventSubscribeHelper.selectNonNull(this, viewModel, prop, config, function);
    }

    @Override
    public final <S extends MarkerInterface, A> _03s5 selectSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends A> prop,
            SubscribeConfig2<Tuple1<A>> config,
            Function2<? super SubscriberScope, ? super A, Unit> function) {
        // The one-, two-, three- and four-property overloads map directly to subscribeOne through
        // subscribeFour.
        return SubscribeHelper2.subscribeOne(this, viewModel, prop, config, function);
    }

    @Override
    public final <S extends MarkerInterface, A, B> _03s5 selectSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends A> prop1,
            PropertyRef<S, ? extends B> prop2,
            SubscribeConfig2<Tuple2<A, B>> config,
            ThreeArgCallback<? super SubscriberScope, ? super A, ? super B, Unit> function) {
        return SubscribeHelper2.subscribeTwo(this, viewModel, prop1, prop2, config, function);
    }

    @Override
    public final <S extends MarkerInterface, A, B, C> _03s5 selectSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends A> prop1,
            PropertyRef<S, ? extends B> prop2,
            PropertyRef<S, ? extends C> prop3,
            SubscribeConfig2<TripleSubscriber<A, B, C>> config,
            FourArgCallback<? super SubscriberScope, ? super A, ? super B, ? super C, Unit> function) {
        return SubscribeHelper2.subscribeThree(this, viewModel, prop1, prop2, prop3, config, function);
    }

    @Override
    public final <S extends MarkerInterface, A, B, C, D> _03s5 selectSubscribe(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends A> prop1,
            PropertyRef<S, ? extends B> prop2,
            PropertyRef<S, ? extends C> prop3,
            PropertyRef<S, ? extends D> prop4,
            SubscribeConfig2<QuadSubscriber<A, B, C, D>> config,
            FiveArgCallback<? super SubscriberScope, ? super A, ? super B, ? super C, ? super D, Unit> function) {
        return SubscribeHelper2.subscribeFour(this, viewModel, prop1, prop2, prop3, prop4, config, function);
    }

    @Override
    public final <S extends MarkerInterface> _03s5 subscribe(
            JediViewModel<S> viewModel,
            SubscribeConfig2<S> config,
            Function2<? super SubscriberScope, ? super S, Unit> function) {
        // Subscribes to the whole state object instead of selected properties.
        return SubscribeHelper2.subscribeState(this, viewModel, config, function);
    }

    @Override
    public final <S extends MarkerInterface, A> void subscribeEvent(
            JediViewModel<S> viewModel,
            PropertyRef<S, ? extends EventValue<? extends A>> prop,
            SubscribeConfig2<Tuple1<EventValue<A>>> config,
            Function2<? super JediSubscriber, ? super A, Unit> function) {
        // Event properties go to EventSubscribeHelper, and no handle is returned.
        EventSubscribeHelper.subscribeEvents(this, viewModel, prop, config, function);
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final <VM1 extends JediViewModel<S1>, S1 extends MarkerInterface, R> R withState(
            VM1 viewModel, Function1<? super S1, ? extends R> function) {
        // The function is invoked once, right away, with the value bG2 returns, and its result is
        // returned; no subscription is made.
        S1 state = viewModel.bG2();
        return function.invoke(state);
    }
}
