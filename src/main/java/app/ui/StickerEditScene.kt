/*
 * Hosts a text-sticker edit controller inside a scene and drives it from the scene lifecycle.
 * onCreateView builds a TextStickerEditController from the constructor arguments, the hint, editor
 * and panel fields and the edit preview, then returns an empty placeholder View. onActivityCreated
 * wires that controller to view models, gestures, the keyboard listener, state subscriptions and
 * editor view listeners. onResume posts the controller's resume runnable, onPause removes it, and
 * onDestroyView releases the edit text view model and the keyboard listener. The other overrides
 * forward subscription calls to SubscribeHelper2 or EventSubscribeHelper, passing this scene as
 * the subscriber.
 */
package app.ui

import Y.AObserverS195S0100000_8
import Y.ARunnableS14S0201000_8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.sticker.hint.FTCStickerHintTextViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener

import kotlin.jvm.internal.AwS604S0100000_8

/**
 * The scene returns itself as its receiver, receiver holder, lifecycle owner and lifecycle owner
 * holder, so every subscription made through these overrides is tied to this scene's lifecycle.
 */
class StickerEditScene(
    override val diContainer: DiContainer,
    private val stickerArgs: InfoStickerProvider,
    private val stickerId: Int
) : Scene(), JediSubscriber, DiContainerOwner {
    /**
     * Its value is read only in onCreateView, where the editPreview() result is handed to the
     * controller.
     */
    private val viewModelHolder = ViewModelLazy2.of(this, EditPreviewApi2::class.java)

    /**
     * The three nullable fields are read once, in onCreateView, and passed to the controller
     * there, so they must be set before the view is created; assigning them later does not reach
     * the controller already built.
     */
    var hintHost: GestureInteractCallback? = null
    var textEditorView: BaseTextStickerView? = null
    var bottomPanel: BottomPanel? = null
    /**
     * This is assigned in onCreateView, and onActivityCreated, onResume, onPause and onDestroyView
     * all read it, so any of these running before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stickerListController: TextStickerEditController

    override val receiver: UnusedMarkerInterface
        get() = this
    override val receiverHolder: ReceiverHolder2<SubscriberScope>
        get() = this

    override fun <S : MarkerInterface, T> asyncSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out LazyValueHolder4<out T?>?>,
        shg: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>,
        wpr: SubscriberScope.(Throwable) -> Unit,
        skipHandler: (SubscriberScope.() -> Unit)?,
        completeHandler: SubscriberScope.(T?) -> Unit
    ): Disposable {
        // This forwards with this scene as the subscriber, like the other subscription overrides
        // below.
        return SubscribeHelper2.asyncSubscribe(this, model, s, shg, wpr, skipHandler, completeHandler)
    }

    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder3
        get() = this

    /**
     * Wires the edit controller to its view models, gestures, keyboard listener and editor view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val controller = stickerListController
        // The second argument is the inverse of EditorSwitches.isEnabled(), so the environment is
        // prepared with true when the switch is off.
        TextStickerEnvironment.getInstance().prepare(controller.host.context, !EditorSwitches.isEnabled())
        // The two view models come from different providers: the text sticker one from
        // EditViewModelProviders and the hint one from SceneViewModels, both keyed on the
        // controller's host.
        controller.textStickerViewModel =
            EditViewModelProviders.of(controller.host).get(FTCEditTextStickerViewModel::class.java)
        controller.hintViewModel = SceneViewModels.of(controller.host).get(FTCStickerHintTextViewModel::class.java)
        // onResume and onPause use this handler to post and remove resumeRunnable. That runnable
        // is assigned only at the end of this method, so both callbacks depend on this method
        // having run first.
        controller.safeHandler = SafeHandler(controller.ownerScene)
        val gestureListener = TextStickerGestureListener(controller.editTextViewModel())
        // The gesture listener wraps the same edit text view model that the subscriptions below
        // watch.
        controller.gestureManager.addInteractItem(GestureInteractItem(200, gestureListener))
        val listener = SoftKeyBoardListener(controller.activity, null)
        listener.setListener(controller)
        // This is stored so that onDestroyView can release it.
        controller.keyboardListener = listener
        // When there is no bottom panel, the safe call skips this step.
        controller.bottomPanel?.prepare()
        controller.editTextViewModel().stickerUpdates()
            .observe(controller.ownerScene, AObserverS195S0100000_8(controller, 217))
        // Each call in this run passes the controller, not this scene, as the subscriber, and uses
        // a fresh SubscribeConfig2 with uniqueOnly set. selectSubscribe and subscribeEvent calls
        // are mixed, each with its own selector and handler.
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kea.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 51)
        )
        EventSubscribeHelper.subscribeEvent(
            controller, controller.editTextViewModel(), _0Keh.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 53)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0KeX.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 50)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Keg.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 52)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kei.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 54)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kej.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 55)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kek.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 56)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kel.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 57)
        )
        EventSubscribeHelper.subscribeEvent(
            controller, controller.editTextViewModel(), _0KeY.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 43)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0KeZ.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 44)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Keb.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 45)
        )
        SubscribeHelper2.selectSubscribe(
            controller, controller.editTextViewModel(), _0Kec.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 46)
        )
        EventSubscribeHelper.subscribeEvent(
            controller, controller.editTextViewModel(), _0Ked.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 47)
        )
        EventSubscribeHelper.subscribeEvent(
            controller, controller.editTextViewModel(), _0Kee.LL,
            SubscribeConfig2().apply { uniqueOnly = true }, AwS604S0100000_8(controller, 48)
        )
        // This is the only subscription here that uses a default SubscribeConfig2, with uniqueOnly
        // left unset, and it goes through the controller's own selectNonNullSubscribe.
        controller.selectNonNullSubscribe(
            controller.editTextViewModel(), _0Kef.LL, SubscribeConfig2(), AwS604S0100000_8(controller, 49)
        )
        // The edit listener and input callback are assigned before setupInitialState runs.
        controller.stickerEditListener = StickerEditListener(controller)
        controller.inputCallback = StickerInputCallback(controller)
        // This is the controller's editor view, used without a null check, not the nullable field
        // on this scene; all three listeners attach to it.
        val editorView = controller.textEditorView
        editorView.setInputLayoutShowListener(InputLayoutShowHandler(controller, editorView))
        editorView.setTextStickerUpdateListener(TextStickerUpdateHandler(editorView))
        editorView.setVisibleController(StickerVisibleController(controller, editorView))
        // This runs only after every listener and subscription above is in place.
        controller.setupInitialState()
        // This is assigned last, and onResume posts it through safeHandler.
        controller.resumeRunnable = ARunnableS14S0201000_8(controller, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both casts throw ClassCastException if mActivity is not a HostActivity or if container
        // is null or not a FrameLayout.
        stickerListController = TextStickerEditController(
            diContainer,
            mActivity as HostActivity,
            hintHost,
            container as FrameLayout, textEditorView, bottomPanel,
            viewModelHolder.value.editPreview(),
            stickerArgs, stickerId
        )
        // The scene's own view is an empty placeholder; the controller works on the container
        // passed in.
        return View(requireSceneContext())
    }

    override fun onDestroyView() {
        val controller = stickerListController
        // The view model and keyboard listener are released before super.onDestroyView runs.
        controller.editTextViewModel().release()
        controller.keyboardListener.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val controller = stickerListController
        // Removing the runnable stops a resume post that is still pending from running after the
        // pause.
        controller.safeHandler.removeCallbacks(controller.resumeRunnable)
    }

    override fun onResume() {
        super.onResume()
        val controller = stickerListController
        // The bottom panel, if there is one, is hidden first, and the resume runnable is queued on
        // the handler rather than run inline.
        controller.bottomPanel?.hide()
        controller.safeHandler.post(controller.resumeRunnable)
    }

    /**
     * The value is fixed at true.
     */
    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun <S : MarkerInterface, A : Any> selectNonNullSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out A?>,
        shg: SubscribeConfig2<Tuple1<A>>,
        wpr: JediSubscriber.(A) -> Unit
    ) {
        // Unlike the selectSubscribe overloads, this returns nothing, so the caller gets no
        // Disposable.
        EventSubscribeHelper.selectNonNullSubscribe(this, model, s, shg, wpr)
    }

    override fun <S : MarkerInterface, A> selectSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out A?>,
        shg: SubscribeConfig2<Tuple1<A>>,
        wpr: SubscriberScope.(A?) -> Unit
    ): Disposable {
        // The one- to four-selector overloads differ only in how many selectors are forwarded to
        // SubscribeHelper2.
        return SubscribeHelper2.selectSubscribe(this, model, s, shg, wpr)
    }

    override fun <S : MarkerInterface, A, B> selectSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out A?>,
        s1: StateSelector3<S, out B?>,
        shg: SubscribeConfig2<Tuple2<A, B>>,
        wpr: SubscriberScope.(A?, B?) -> Unit
    ): Disposable {
        return SubscribeHelper2.selectSubscribe(this, model, s, s1, shg, wpr)
    }

    override fun <S : MarkerInterface, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out A?>,
        s1: StateSelector3<S, out B?>,
        s2: StateSelector3<S, out C?>,
        shg: SubscribeConfig2<TripleSubscriber<A, B, C>>,
        wps: SubscriberScope.(A?, B?, C?) -> Unit
    ): Disposable {
        return SubscribeHelper2.selectSubscribe(this, model, s, s1, s2, shg, wps)
    }

    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        s: StateSelector3<S, out A?>,
        s1: StateSelector3<S, out B?>,
        s2: StateSelector3<S, out C?>,
        s3: StateSelector3<S, out D?>,
        shg: SubscribeConfig2<QuadSubscriber<A, B, C, D>>,
        wpt: SubscriberScope.(A?, B?, C?, D?) -> Unit
    ): Disposable {
        return SubscribeHelper2.selectSubscribe(this, model, s, s1, s2, s3, shg, wpt)
    }

    override fun <S : MarkerInterface> subscribe(
        model: JediViewModel<S>,
        shg: SubscribeConfig2<S>,
        wpt: SubscriberScope.(S?) -> Unit
    ): Disposable {
        // This subscribes to the whole state rather than to selected parts of it.
        return SubscribeHelper2.subscribe(this, model, shg, wpt)
    }

    override fun <S : MarkerInterface, A> subscribeEvent(
        model: JediViewModel<S>,
        s: StateSelector3<S, out EventValue<A?>?>,
        shg: SubscribeConfig2<Tuple1<EventValue<A>>>,
        wpr: JediSubscriber.(A) -> Unit
    ) {
        // Like selectNonNullSubscribe, this returns no Disposable.
        EventSubscribeHelper.subscribeEvent(this, model, s, shg, wpr)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(model: VM1, block: (S1) -> R): R {
        // The block runs at once on the calling thread with whatever model.bG2() returns, and its
        // result is returned unchanged.
        return block(model.bG2())
    }
}
