/*
 * Binds a tab host view to a bottom tab presenter and observes a boolean flag. The layout is
 * inflated in onCreateView. In onActivityCreated the TabHost is found and passed to the presenter
 * along with the short-video context, and only then is the flag observer registered. The scene
 * serves as its own receiver, holder and lifecycle owner. Its subscription methods pass their
 * arguments, with this scene prepended, to SubscribeHelper2 or SelectHelper.
 */
package app.ui;

import app.lambda.SceneObserverLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabHostScene extends Scene implements JediViewHost {
    public final BottomTabPresenter bottomTabPresenter;
    public final ShortVideoContext shortVideoContext;
    /**
     * The only non-final field. It stays null until onActivityCreated assigns it.
     */
    public TabHost tabHost;
    public final CameraLiveData<Boolean> visibleFlag;

    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    public TabHostScene(ShortVideoContext shortVideoContext, BottomTabPresenter bottomTabPresenter, CameraLiveData<Boolean> cameraLiveData) {
        this.shortVideoContext = shortVideoContext;
        this.bottomTabPresenter = bottomTabPresenter;
        this.visibleFlag = cameraLiveData;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils2.inflate(layoutInflater, R.layout.cdx, viewGroup, false);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The lookup and the binding both happen before the flag observer is registered, so any
        // callback from that observer runs after the presenter already holds the tab host.
        this.tabHost = (TabHost) requireViewById(R.id.c6x);
        BottomTabPresenter bottomTabPresenter2 = this.bottomTabPresenter;
        ShortVideoContext shortVideoContext2 = this.shortVideoContext;
        TabHost tabHost2 = this.tabHost;
        bottomTabPresenter2.bindTabHost(shortVideoContext2, tabHost2);
        // This scene is the owner of the observer, and the observer is built from the scene.
        this.visibleFlag.observe(this, new SceneObserverLambda(this, 0));
    }

    @Override
    public final Receiver getReceiver() {
        // All four accessors return this, so helpers that receive the scene get one object in
        // every role.
        return this;
    }

    @Override
    public final ReceiverHolder2<ReceiverType> getReceiverHolder() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder2 getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final <S extends JediState, T> Disposable asyncSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends AsyncResult<? extends T>> propertyRef, SubscribeConfig2<ReceiverScope<AsyncResult<T>>> subscribeConfig2, Function2<? super ReceiverType, ? super Throwable, Unit> function2, Function1<? super ReceiverType, Unit> function1, Function2<? super ReceiverType, ? super T, Unit> function22) {
        // Arguments are forwarded unchanged with this scene prepended, and the helper's Disposable
        // is returned as is. The overloads below differ only in how many properties they select.
        return SubscribeHelper2.subscribeAsyncWithHandlers(this, jediViewModel, propertyRef, subscribeConfig2, function2, function1, function22);
    }

    @Override
    public final <S extends JediState, A> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeConfig2<ReceiverScope<A>> subscribeConfig2, Function2<? super ReceiverType, ? super A, Unit> function2) {
        return SubscribeHelper2.subscribeOne(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState, A, B> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, SubscribeConfig2<Combined2<A, B>> subscribeConfig2, SelectCallback2<? super ReceiverType, ? super A, ? super B, Unit> selectCallback2) {
        return SubscribeHelper2.subscribeTwo(this, jediViewModel, propertyRef, propertyRef2, subscribeConfig2, selectCallback2);
    }

    @Override
    public final <S extends JediState, A, B, C> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, PropertyRef<S, ? extends C> propertyRef3, SubscribeConfig2<Combined3<A, B, C>> subscribeConfig2, SelectCallback3<? super ReceiverType, ? super A, ? super B, ? super C, Unit> selectCallback3) {
        return SubscribeHelper2.subscribeThree(this, jediViewModel, propertyRef, propertyRef2, propertyRef3, subscribeConfig2, selectCallback3);
    }

    @Override
    public final <S extends JediState, A, B, C, D> Disposable selectSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, PropertyRef<S, ? extends B> propertyRef2, PropertyRef<S, ? extends C> propertyRef3, PropertyRef<S, ? extends D> propertyRef4, SubscribeConfig2<BgResource<A, B, C, D>> subscribeConfig2, Consumer4<? super ReceiverType, ? super A, ? super B, ? super C, ? super D, Unit> consumer4) {
        return SubscribeHelper2.subscribeFour(this, jediViewModel, propertyRef, propertyRef2, propertyRef3, propertyRef4, subscribeConfig2, consumer4);
    }

    @Override
    public final <VM1 extends JediViewModel<S1>, S1 extends JediState, R> R withState(VM1 vm1, Function1<? super S1, ? extends R> function1) {
        // Reads the view model's state once through bG2 and applies function1 synchronously. Later
        // changes are not seen.
        return function1.invoke(vm1.bG2());
    }

    @Override
    public final <S extends JediState, A> void subscribeEvent(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends EventValue<? extends A>> propertyRef, SubscribeConfig2<ReceiverScope<EventValue<A>>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        // The event and non-null variants call SelectHelper and return no handle, unlike the other
        // subscription methods.
        SelectHelper.subscribeEvent(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState, A> void selectNonNullSubscribe(JediViewModel<S> jediViewModel, PropertyRef<S, ? extends A> propertyRef, SubscribeConfig2<ReceiverScope<A>> subscribeConfig2, Function2<? super JediViewHost, ? super A, Unit> function2) {
        SelectHelper.selectNonNull(this, jediViewModel, propertyRef, subscribeConfig2, function2);
    }

    @Override
    public final <S extends JediState> Disposable subscribe(JediViewModel<S> jediViewModel, SubscribeConfig2<S> subscribeConfig2, Function2<? super ReceiverType, ? super S, Unit> function2) {
        // The callback receives the whole state S rather than one selected property.
        return SubscribeHelper2.subscribeState(this, jediViewModel, subscribeConfig2, function2);
    }
}
