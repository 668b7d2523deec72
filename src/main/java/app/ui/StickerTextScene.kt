package app.ui

import Y.AObjectS227S0100000_8
import Y.AObserverS195S0100000_8

import android.os.Bundle
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS604S0100000_8

class StickerTextScene(val container: DiContainer) : ContainerScene(), JediSubscriber, StickerEditorSession, EffectActionListener, DiContainerOwner {
    var gestureInteractCallback: GestureInteractCallback? = null

    var bottomPanel: BottomPanel? = null

    var hintScene: FtcStickerHintScene? = null

    override val diContainer: DiContainer
        get() = AlsContainerProvider.findObjectContainerForScene(this)

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: UnusedMarkerInterface
        get() = this

    override val receiverHolder: ReceiverHolder<ReceiverType>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onEffectApplied(effect: Effect, effectType: String) {}

    var containerView: FrameLayout? = null
    var stickerParams: ActivityResultHost? = null
    var stickerPresenter: EditorView? = null

    var pendingRefresh: Boolean = false

    var pendingUpdate: Boolean = false

    val textStickerViewModelLazy = SceneViewModels.lazyViewModel(this, EditPreviewViewModel::class.java)

    val publishEditModelLazy = LazyFactory.create(AwS535S0100000_8(this, 42))

    var sheetShown: Boolean = false

    val lazyProvider = LazyFactory.create(AwS535S0100000_8(this, 40))

    val lazyProviderTwo = LazyFactory.create(AwS535S0100000_8(this, 41))

    val stickerViewModelLazy = LazyFactory.create(AwS535S0100000_8(this, 43))

    val editorSheetLazy = SceneViewModels.lazyViewModel(this, EditorSheet::class.java)

    val lazyHolder = LazyFactory.create(AwS535S0100000_8(this, 44))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelSceneBinder.bind(this, AFwS230S0000000_8.`get$arr$`(31))
        AlsSceneConfigurator.configureSceneData(this, null, false, AwS570S0100000_8(this, 45), 3)
        AlsContainerProvider.attachToScene(this, null, AwS570S0100000_8(this, 46))
        stickerPresenter = AlsContainerProvider.findObjectContainerForScene(this).resolve(EditorView::class.java, null)
        getStickerViewModel().stickerLiveData.observe(this, AObserverS195S0100000_8(this, 4))
        getStickerViewModel().selectedLiveData.observe(this, AObserverS195S0100000_8(this, 6))
        getStickerViewModel().clearLiveData.observe(this, AObserverS195S0100000_8(this, 7))
        subscribeEvent(getStickerViewModel(), TextEditEventProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 7))
        subscribeEvent(getStickerViewModel(), TextCommitEventProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 8))
        selectNonNullSubscribe(getStickerViewModel(), StickerListProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 9))
        selectNonNullSubscribe(getStickerViewModel(), SelectedStickerProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 4))
        selectNonNullSubscribe(getStickerViewModel(), StickerVisibilityProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 5))
        selectNonNullSubscribe(getStickerViewModel(), StickerLayoutProperty.INSTANCE, SubscriptionConfig(), AwS604S0100000_8(this, 6))
        stickerPresenter?.getTextAddedEvent()?.LIZ(this, AObjectS227S0100000_8(this, 3))
        getStickerViewModel().publishLiveData.observe(this, AObserverS195S0100000_8(this, 3))
        stickerPresenter?.bindPublishData(getStickerViewModel().publishLiveData)
        stickerPresenter?.getTextRemovedEvent()?.LIZ(this, AObjectS227S0100000_8(this, 4))
        stickerPresenter?.getTextChangedEvent()?.LIZ(this, AObjectS227S0100000_8(this, 5))
        getTextStickerViewModel().previewLiveData.observe(this, AObserverS195S0100000_8(this, 5))
        if (hintScene == null) {
            val scene = FtcStickerHintScene()
            hintScene = scene
            add(R.id.zjl, scene, "StickerHintTextScene")
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.ViewGroup {
        return InflaterCompat.inflate(inflater, R.layout.eus, container, false) as android.view.ViewGroup
    }

    override fun onResume() {
        super.onResume()
        stickerPresenter?.resumeEditing()
        pendingRefresh = false
    }

    override fun onViewCreated(sceneRoot: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(sceneRoot, savedInstanceState)
        containerView = requireViewById(R.id.x1j) as FrameLayout
    }

    override fun addTextSticker(text: StickerType) {
        stickerPresenter?.refreshStickers()
    }

    override fun clearTextStickers() {
        getEditorSheet().clearSheet()
    }

    override fun getTextStickers(): MutableList<TextStickerData> {
        return stickerPresenter?.getStickerItems()?.map { it.toTextStickerData() }?.toMutableList()
            ?: ArrayList()
    }

    override fun refreshTextStickers() {}

    override fun selectTextSticker() {}

    override fun isTextEditing(): Boolean = false

    override fun hasTextStickers(): Boolean = false

    override fun canUndoTextSticker(): Boolean {
        return stickerPresenter?.getStickerItems()?.any { it.data?.hasReadTextAudio == true } == true
    }

    override fun isStickerReady(): Boolean {
        return stickerPresenter?.isReady() == true
    }

    fun getTextStickerViewModel(): EditPreviewViewModel {
        return textStickerViewModelLazy.value as EditPreviewViewModel
    }

    fun getEditorSheet(): EditorSheet {
        return editorSheetLazy.value as EditorSheet
    }

    override fun onEffectFailed(effect: Effect, effectType: String) {}

    fun getPublishEditModel(): VideoPublishEditModel {
        return publishEditModelLazy.value as VideoPublishEditModel
    }

    fun getStickerViewModel(): FTCEditStickerViewModel {
        return stickerViewModelLazy.value as FTCEditStickerViewModel
    }

    fun createTextStickerTask(
        session: EditorState,
        host: ActivityResultHost,
        toEditPath: ((String, PathScene) -> String?)?
    ): EditTask<Unit> {
        return if (stickerPresenter?.isReady() == true) {
            val workspace = toEditPath?.invoke("text_sticker", PathScene.TEXT_STICKER)
                ?: ServiceLocator.instance().getServices().pathAdapter.resolvePath(getPublishEditModel(), "")
            val compileParams = TextStickerCompileParams(
                workspace,
                host.getSizeSpec().getWidthPx(),
                host.getSizeSpec().getHeightPx(),
                session.getVideoSize().width,
                session.getVideoSize().height
            )
            (stickerPresenter?.createPublishTask(compileParams, containerView)
                ?: EditTask.call(FtcCompileTextTask.INSTANCE))
                .continueWith(StickerTaskContinuation(host, session, 1), EditTask.UI_THREAD_EXECUTOR)
        } else {
            EditTask.forResult(Unit)
        }
    }

    fun showSheetOnce() {
        if (!sheetShown) {
            sheetShown = true
            getEditorSheet().show()
            getTextStickerViewModel().previewLiveData.observe(this, AObserverS195S0100000_8(this, 2))
        }
    }

    fun pushCanvasSize() {
        val session = getTextStickerViewModel().draftSessionLiveData.value as EditorState?
        val size = session?.getVideoSize()?.let { Pair(it.width, it.height) }
        stickerPresenter?.setCanvasSize(size)
    }

    override fun onPanelShown() {
        getTextStickerViewModel().updatePanelFlags(false, false, false, false)
    }

    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncValue<out T>>,
        config: SubscriptionConfig<OneTuple<AsyncValue<T>>>,
        onError: (ReceiverType, Throwable) -> Unit,
        onLoading: (ReceiverType) -> Unit,
        onSuccess: (ReceiverType, T) -> Unit
    ): SubscriptionHandle {
        return SubscriberDefaults.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : ViewState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<OneTuple<A>>,
        subscriber: (JediSubscriber, A) -> Unit
    ) {
        EventSubscriberDefaults.selectNonNullSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<OneTuple<A>>,
        subscriber: (ReceiverType, A) -> Unit
    ): SubscriptionHandle {
        return SubscriberDefaults.selectSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<PairTuple<A, B>>,
        subscriber: TriFunction<in ReceiverType, in A, in B, Unit>
    ): SubscriptionHandle {
        return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<TripleTuple<A, B, C>>,
        subscriber: QuadFunction<in ReceiverType, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<QuadTuple<A, B, C, D>>,
        subscriber: PentaFunction<in ReceiverType, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return SubscriberDefaults.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (ReceiverType, S) -> Unit
    ): SubscriptionHandle {
        return SubscriberDefaults.subscribe(this, model, config, subscriber)
    }

    override fun <S : ViewState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop: StateProperty<S, out OneTimeEvent<out A>>,
        config: SubscriptionConfig<OneTuple<OneTimeEvent<A>>>,
        subscriber: (JediSubscriber, A) -> Unit
    ) {
        EventSubscriberDefaults.subscribeEvent(this, model, prop, config, subscriber)
    }

    override fun onPanelDismissed() {}

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(model: VM1, block: (S1) -> R): R {
        return block(model.bG2())
    }
}
