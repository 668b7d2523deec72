package app.ui

import listeners.AnimatorAdapterCallback
import listeners.AnimatorAdapterListener
import listeners.AnimatorUpdateCallback
import listeners.StateObserver

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import actions.SceneClickAction
import actions.SceneClickHandler

import com.bytedance.als.g0
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.Coordinate
import com.ss.android.ugc.aweme.infoSticker.customsticker.helper.Location
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import java.io.File

import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS603S0100000_7
import kotlin.jvm.internal.AwS628S0100000_32

class StickerPreviewScene(
    val mediaModel: MediaModel,
    val effect: Effect,
    val shootWay: String,
    val contentSource: String,
    val contentType: String,
    val creativeInfo: CreativeInfo,
) : Scene(), JediSubscriber {

    val cutoutSwitchLazy: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 11))
    val stateHolderLazy: LazyValue = LazyFactory.create(AFwS213S0000000_32.`get$arr$`(11))
    val coordinateGroups = arrayListOf<ArrayList<Coordinate>>()
    val disposables = DisposableBag()

    lateinit var overlayView: View
    lateinit var previewImage: ImageView
    lateinit var confirmText: TextView
    lateinit var actionText: TextView
    lateinit var beforeImage: SmartImageView
    lateinit var afterImage: SmartImageView
    lateinit var cutoutProgressView: CutoutProgressView
    lateinit var ratioProgressView: CutoutProgressView
    lateinit var stickerContainer: RelativeLayout
    lateinit var viewModel: EditPreviewStickerViewModel

    var frameWidth = 0
    var frameHeight = 0
    var pendingFlag = 0
    var maxCount = 0
    var index = 0
    var durationMs = 0
    var sourceIndex = 0
    var filePath: String? = null
    var cutoutPath: String? = null
    var cutoutRunning = false
    var pendingCancel = false
    var originX = 0
    var originY = 0
    var offsetX = 0
    var offsetY = 0
    var toggleState = false
    var exiting = false
    var ready = false
    var dismissed = false
    var loadingFlag = false
    var cancelled = false

    var fadeInAnimator: ValueAnimator? = null
    var fadeOutAnimator: ValueAnimator? = null
    var scale = 1.0f

    val cutoutSwitch: TuxCheckBox
        get() = cutoutSwitchLazy.getValue() as TuxCheckBox

    @Suppress("UNCHECKED_CAST")
    val stateHolder: g0<Int>
        get() = stateHolderLazy.getValue() as g0<Int>

    // State 1 means the cutout is still being computed.
    val isLoading: Boolean
        get() = stateHolder.LIZJ() == 1

    // State 2 means the cutout result is available.
    val isCutoutDone: Boolean
        get() = stateHolder.LIZJ() == 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ViewUtils5.inflate(inflater, R.layout.etf, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        previewImage = view.findViewById(R.id.bdt)
        beforeImage = view.findViewById(R.id.gd9)
        afterImage = view.findViewById(R.id.gd_)
        stickerContainer = view.findViewById(R.id.ngn)
        // Forces the lazily created checkbox to be built now.
        cutoutSwitch
        actionText = view.findViewById(R.id.yph)
        overlayView = view.findViewById(R.id.dos)
        confirmText = view.findViewById(R.id.cfa)
        val background = RoundedDrawableBuilder()
        background.colorAttr = R.attr.zd
        background.cornerRadius = DimenUtils.dp(8)
        confirmText.background = background.build(confirmText.context)
        cutoutProgressView = view.findViewById(R.id.avg)
        cutoutProgressView.setRepeatCount(-1)
        ratioProgressView = view.findViewById(R.id.ngf)
        ratioProgressView.setDynamicLength(true)
        ratioProgressView.setRatio(0.8f)
        ViewUtils5.bindClick(confirmText, SceneClickAction(this, 3))
        ViewUtils5.bindCheckBoxClick(cutoutSwitch, SceneClickHandler(this, 1))
        ViewUtils5.bindClick(actionText, SceneClickHandler(this, 2))
        ViewUtils5.bindViewClick(SceneClickHandler(this, 3), overlayView)
        ViewUtils5.bindImageClick(previewImage, SceneClickAction(this, 4))
        stateHolder.LIZ(this, StateObserver(this, 1))
        AsyncObservable.fromCallable(StickerLoadCallable(this, 0))
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(ResultConsumer.INSTANCE, ErrorConsumer.INSTANCE, LoadCompleteAction(this, 0))
            .also {
                disposables.add(it)
            }
        viewModel = JediViewModelProviders.of(mActivity as ViewModelHostActivity)
            .get(EditPreviewStickerViewModel::class.java)
        JediSubscriberDefaults.selectSubscribeWithDefaults(
            this,
            viewModel,
            CutoutSubscribeKey.INSTANCE,
            AwS603S0100000_7(this, 2)
        )
        subscribeEvent(viewModel, CutoutSubscribeEvent.INSTANCE, SubscriptionConfig(), AwS628S0100000_32(this, 4))
        JediSubscriberDefaults.selectSubscribeWithDefaults(
            this,
            viewModel,
            CutoutSubscribeState.INSTANCE,
            AwS603S0100000_7(this, 3)
        )
        JediSubscriberDefaults.selectSubscribeWithDefaults(
            this,
            viewModel,
            CutoutSubscribeError.INSTANCE,
            AwS628S0100000_32(this, 5)
        )
    }

    fun showCutoutResult(file: File, list: List<Coordinate>, location: Location) {
        cutoutProgressView.setCompleteListener(null)
        cutoutPath = file.absolutePath
        val location2 = Location(
            (location.left / scale).toInt(),
            (location.top / scale).toInt(),
            (location.width / scale).toInt(),
            (location.height / scale).toInt()
        )
        offsetX += location2.left
        offsetY += location2.top
        ViewUtils5.setLayoutParams(
            afterImage,
            RelativeLayout.LayoutParams(
                location2.width,
                location2.height
            ).apply {
                addRule(9)
                setMargins(offsetX, offsetY, 0, 0)
            }
        )
        ViewUtils5.setImageAlpha(afterImage, 0.0f)
        ViewUtils5.setVisibility(0, afterImage)
        val load = ImageLoader.load(file)
        load.scaleType = ImageScaleType.FIT_CENTER
        load.target = afterImage
        load.submit(CutoutImageLoadCallback(this, list))
    }

    fun onRemoveBackgroundClicked() {
        val creationId = creativeInfo.creationId
        val params = EventParamsBuilder()
        params.appendParam("enter_from", "video_edit_page")
        params.appendParam("shoot_way", shootWay)
        params.appendParam("content_source", contentSource)
        params.appendParam("content_type", contentType)
        params.appendParam("creation_id", creationId)
        params.appendInt(MvChooseGlobals.videoCount, "video_cnt")
        params.appendInt(MvChooseGlobals.picCount, "pic_cnt")
        params.appendInt(MvChooseGlobals.multiContent, "is_multi_content")
        params.appendInt(MvChooseGlobals.creationDuration, "creation_duration")
        params.appendInt(if (MvChooseGlobals.isEditorPro) 1 else 0, "is_editor_pro")
        params.appendInt(if (MvChooseGlobals.isFromCreateTemplate) 1 else 0, "is_from_create_template")
        EventLogger.log("click_remove_background", params.params)
        if (!cutoutRunning && !isLoading && !dismissed) {
            ViewUtils5.setCheckBoxAlpha(cutoutSwitch, 1.0f)
            ViewUtils5.setTextAlpha(1.0f, actionText)
            if (stateHolder.LIZJ() == 3 || stateHolder.LIZJ() == 0) {
                if (!isLoading) {
                    loadingFlag = false
                    stateHolder.LJII(1)
                    ViewUtils5.setCheckBoxAlpha(cutoutSwitch, 0.4f)
                    ViewUtils5.setTextAlpha(0.4f, actionText)
                    ViewUtils5.setTextAlpha(0.4f, confirmText)
                    confirmText.isEnabled = false
                    actionText.setText(R.string.fol)
                    if (fadeInAnimator == null) {
                        val animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(500L)
                        fadeInAnimator = animator
                        animator.repeatCount = 0
                        animator.addUpdateListener(AnimatorUpdateCallback(this, 13))
                    }
                    val animator = fadeInAnimator
                    if (animator != null) {
                        animator.start()
                        animator.addListener(AnimatorAdapterListener(this, 0))
                    }
                }
            } else if (isCutoutDone) {
                val result = !toggleState
                toggleState = result
                if (result) {
                    cutoutSwitch.setChecked(true)
                    actionText.setText(R.string.fom)
                    ViewUtils5.setVisibility(0, afterImage)
                    ViewUtils5.setVisibility(4, beforeImage)
                    return
                }
                cutoutSwitch.setChecked(false)
                actionText.setText(R.string.fom)
                ViewUtils5.setVisibility(0, beforeImage)
                ViewUtils5.setVisibility(4, afterImage)
            }
        }
    }

    fun cancelCutout(immediate: Boolean) {
        toggleState = false
        if (immediate) {
            dismissCutout()
            return
        }
        val builder = StringBuilders.obtain().append("EditPreviewStickerScene#cancelCutout : ")
        ToolsLog.info(StringBuilders.release(builder.append(cutoutProgressView.isPlaying())))
        if (cutoutProgressView.isPlaying()) {
            // Dismiss only after the running progress animation has completed.
            cutoutProgressView.setCompleteListener(CancelCutoutListener(this))
        } else {
            dismissCutout()
        }
    }

    fun dismissCutout() {
        dismissed = true
        cutoutProgressView.setCompleteListener(null)
        cutoutProgressView.setShowAnimation(false)
        ViewUtils5.setViewVisibility(cutoutProgressView, 4)
        updateCutoutViews(false)
        if (fadeOutAnimator == null) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(500L)
            fadeOutAnimator = animator
            animator.repeatCount = 0
            animator.addUpdateListener(AnimatorUpdateCallback(this, 12))
        }
        val animator = fadeOutAnimator
        if (animator?.isRunning != true) {
            fadeOutAnimator?.start()
            fadeOutAnimator?.addListener(AnimatorAdapterCallback(this, 12))
        }
    }

    fun updateCutoutViews(isChecked: Boolean) {
        ViewUtils5.setCheckBoxAlpha(cutoutSwitch, 1.0f)
        cutoutSwitch.setChecked(isChecked)
        ViewUtils5.setTextAlpha(1.0f, actionText)
        actionText.setText(R.string.fom)
        ViewUtils5.setTextAlpha(1.0f, confirmText)
        confirmText.isEnabled = true
    }

    fun showCutoutError(errorMessage: String?) {
        StatusMonitor.report("custom_sticker_imageclip_rate", 1, null)
        if (errorMessage != null) {
            val context = mActivity
            if (context != null) {
                val builder = CreativeToastBuilder()
                builder.message(errorMessage)
                builder.isTuxToastLegacy(true)
                CreativeToasts.show(context, 2050, builder)
            }
        }
        cancelCutout(false)
    }

    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out AsyncResult<out T>>,
        config: SubscriptionConfig<Tuple1<AsyncResult<T>>>,
        onFail: (SubscriptionReceiver, Throwable) -> Unit,
        onLoading: (SubscriptionReceiver) -> Unit,
        onSuccess: (SubscriptionReceiver, T) -> Unit,
    ): SubscriptionHandle =
        JediSubscriberDefaults.asyncSubscribe(this, model, prop, config, onFail, onLoading, onSuccess)

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getReceiver(): JediReceiver = this

    override fun getReceiverHolder(): ReceiverHolder<SubscriptionReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true

    override fun <S : ViewState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (JediSubscriber, A) -> Unit,
    ) {
        JediEventSubscriberDefaults.selectNonNullSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        subscriber: (SubscriptionReceiver, A) -> Unit,
    ): SubscriptionHandle = JediSubscriberDefaults.selectSubscribeOne(this, model, prop, config, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        subscriber: Callback3<in SubscriptionReceiver, in A, in B, Unit>,
    ): SubscriptionHandle = JediSubscriberDefaults.selectSubscribeTwo(this, model, prop1, prop2, config, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        subscriber: Callback4<in SubscriptionReceiver, in A, in B, in C, Unit>,
    ): SubscriptionHandle =
        JediSubscriberDefaults.selectSubscribeThree(this, model, prop1, prop2, prop3, config, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        subscriber: Callback5<in SubscriptionReceiver, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle =
        JediSubscriberDefaults.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, subscriber)

    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (SubscriptionReceiver, S) -> Unit,
    ): SubscriptionHandle = JediSubscriberDefaults.subscribe(this, model, config, subscriber)

    override fun <S : ViewState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop: StateProperty<S, out StateEvent<out A>>,
        config: SubscriptionConfig<Tuple1<StateEvent<A>>>,
        subscriber: (JediSubscriber, A) -> Unit,
    ) {
        JediEventSubscriberDefaults.subscribeEvent(this, model, prop, config, subscriber)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1,
        block: (S1) -> R,
    ): R = block(model.bG2())

}
