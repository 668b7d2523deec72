/*
 * Scene that shows a sticker panel and subscribes to view-model state on its own behalf. The panel
 * content comes from panelPresenter, read through getPanel(). show, hide, addPanelItem,
 * bindPanelIfNeeded and postGroupUpdate all act on that one object. attachPanel and
 * attachPanelWithConfig place the content into a StickerPanelView9 inside a container from the
 * inflated layout, and they share the attached flag, so only the first attach of either kind runs.
 * The subscription overloads forward to SubscriptionHelper with the scene as owner, which the
 * getters near the end support by returning this for the lifecycle owner, receiver and holder
 * roles.
 */
package app.ui

import Y.ARunnableS31S0101000_21
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS415S0200000_21
import kotlin.jvm.internal.AwS548S0100000_21

/**
 * Scene hosting the sticker panel.
 */
class StickerPanelScene(
    val diContainer: DiContainer,
    stickerProvider: StickerPanelProvider,
    val panelConfig: StickerPanelConfig,
    val panelBinder: ActivityHost,
    extraDeps: StickerPanelDependencies,
) : Scene(),
    ImageCropSceneContract,
    StickerPanelSceneController {

    val lazyTarget: LazyValue = LazyFactory.create(AwS548S0100000_21(this, 929))
    /**
     * onActivityCreated reads this so the view model exists once the activity is created; the
     * value itself is not used.
     */
    val stickerViewModel: LazyValue = LazyFactory.create(
        AwS415S0200000_21(this, ClassReferences.of(RecordStickerPanelViewModel::class.java), 143)
    )
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    val helper = StickerPanelSceneHelper(this)
    val panelPresenter: LazyValue = LazyFactory.create(AwS415S0200000_21(this, stickerProvider, 144))
    /**
     * Set by the first call to either attach method, even when the panel passed is null, and never
     * cleared in this class. Every later attach call returns at once.
     */
    var attached: Boolean = false

    /**
     * Attach the panel to the given [StickerPanelView9] and bind it to the
     * panel's container view.
     */
    override fun attachPanel(panel: StickerPanelView9?) {
        if (attached) {
            return
        }
        attached = true
        if (panel != null) {
            panel.addItem(getPanel())
            // requireViewById needs the scene's view, so attaching has to come after onCreateView.
            // Unlike attachPanelWithConfig, this path also adds the content with addItem before
            // attaching.
            panel.attachView(panelBinder, requireViewById(R.id.lxb) as FrameLayout)
        }
    }

    /**
     * Bind the panel to the panel's container view using a [StickerViewConfigure].
     */
    override fun attachPanelWithConfig(panel: StickerPanelView9?, config: StickerViewConfigure?) {
        if (attached) {
            return
        }
        attached = true
        if (panel != null) {
            // Passes config through to bindView and, unlike attachPanel, does not call addItem.
            panel.bindView(panelBinder, requireViewById(R.id.lxb) as FrameLayout, config)
        }
    }

    /**
     * Select the panel content on the panel if it has none yet.
     */
    override fun bindPanelIfNeeded(panel: StickerPanelView9?) {
        // Selects only when the panel has no current content, so an existing selection is kept.
        if (panel != null && panel.getCurrentPanel() == null && panel != null) {
            panel.selectEffect(getPanel())
        }
    }

    /**
     * Add this scene's panel content to the given panel.
     */
    override fun addPanelItem(panel: StickerPanelView9?) {
        if (panel != null) {
            panel.addItem(getPanel())
        }
    }

    /**
     * Post an update for the item at the given [index] to the panel's group view.
     */
    fun postGroupUpdate(index: Int) {
        // Does nothing if the panel has no content view or that view lacks the looked-up child.
        // Otherwise index is handed to the posted runnable together with that child.
        val group = getPanel().getContentView()
        if (group != null) {
            Vibrator8.updateView(0, group)
            val scrollableGroup = group.findViewById<ViewGroup>(R.id.vh5)
            if (scrollableGroup != null) {
                HandlerHook.viewPost(scrollableGroup, ARunnableS31S0101000_21(index, scrollableGroup, 8))
            }
        }
    }

    /** Returns the [EffectInfo10] associated with this sticker panel. */
    fun getPanel(): EffectInfo10 = panelPresenter.getValue() as EffectInfo10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        Vibrator8.inflate(inflater, R.layout.i57, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the read matters here: the value is discarded.
        stickerViewModel.getValue()
    }

    /** Makes the panel visible. */
    override fun show() {
        getPanel().show()
    }

    /** Hides the panel. */
    override fun hide() {
        getPanel().hide()
    }

    /**
     * Each selectSubscribe overload picks one to four state properties and forwards to the
     * matching SubscriptionHelper call, with this scene as the host.
     */
    override fun <S : MarkerInterface, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop: StateSelector3<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        subscriber: Function2<in SubscriberScope, in A, Unit>,
    ): SubscriptionHandle = SubscriptionHelper.subscribeOne(this, viewModel, prop, config, subscriber)

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        subscriber: ThreeArgCallback<in SubscriberScope, in A, in B, Unit>,
    ): SubscriptionHandle = SubscriptionHelper.subscribeTwo(this, viewModel, prop, prop2, config, subscriber)

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        config: SubscribeConfig2<TripleSubscriber<A, B, C>>,
        subscriber: FourArgCallback<in SubscriberScope, in A, in B, in C, Unit>,
    ): SubscriptionHandle = SubscriptionHelper.subscribeThree(this, viewModel, prop, prop2, prop3, config, subscriber)

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        config: SubscribeConfig2<QuadSubscriber<A, B, C, D>>,
        subscriber: FiveArgCallback<in SubscriberScope, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle =
        SubscriptionHelper.subscribeFour(this, viewModel, prop, prop2, prop3, prop4, config, subscriber)

    /**
     * Subscribes to the whole state S instead of selected properties.
     */
    override fun <S : MarkerInterface> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscribeConfig2<S>,
        subscriber: Function2<in SubscriberScope, in S, Unit>,
    ): SubscriptionHandle = SubscriptionHelper.subscribeState(this, viewModel, config, subscriber)

    /**
     * Watches one asynchronous property and routes failure, loading and success to the three
     * callbacks.
     */
    override fun <S : MarkerInterface, A> asyncSubscribe(
        viewModel: JediViewModel<S>,
        prop: StateSelector3<S, out LazyValueHolder4<out A>>,
        config: SubscribeConfig2<Tuple1<LazyValueHolder4<A>>>,
        onFail: Function2<in SubscriberScope, in Throwable, Unit>,
        onLoading: Function1<in SubscriberScope, Unit>,
        onSuccess: Function2<in SubscriberScope, in A, Unit>,
    ): SubscriptionHandle =
        SubscriptionHelper.subscribeAsyncWithHandlers(this, viewModel, prop, config, onFail, onLoading, onSuccess)

    /**
     * These getters return this, so the scene acts as its own scene, lifecycle owner, receiver
     * holder and receiver for the subscriptions above.
     */
    override fun getScene(): Scene = this
    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getUniqueOnlyGlobal(): Boolean = true
    override fun getReceiverHolder(): ReceiverHolder2<SubscriberScope> = this
    override fun getReceiver(): UnusedMarkerInterface = this

    /**
     * Runs block on the value from viewModel.bG2() and returns whatever block returns, in the same
     * call.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(
        viewModel: VM1,
        block: Function1<in S1, out R>,
    ): R = block.invoke(viewModel.bG2())

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder3 = this
}
