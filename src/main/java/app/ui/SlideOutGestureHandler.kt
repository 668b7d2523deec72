/*
 * Turns a drag along y on the edit page into the slide-out transition. onTouchDown decides whether
 * the gesture may start, and refuses it with a toast while async tasks have unsaved changes. Once
 * the drag passes the touch slop, onTouchMove snapshots the preview's current transform into
 * slideData on the panel controller and then feeds it progress = offset / maxOffset. onTouchUp
 * finishes or reverts the slide based on progress and fling velocity, and onCancelEvent closes it
 * on cancel. resetState returns the shared drag fields to idle at the start of each touch and
 * after it ends.
 */
package app.ui

import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.aweme.shortvideo.edit.isUploadVideo
import com.ss.android.ugc.tiktok.lite.R
import gesture.GestureEvent
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SlideOutGestureHandler(
    val config: EditPageSlideOutConfig,
) : GestureConsumer() {

    /**
     * Becomes true only once the drag has passed the slop and the setup that needs an editor
     * context has finished.
     */
    var isDragging = false
    var notDirect = false
    /**
     * Sum of y deltas since touch down; once past the slop it is kept clamped between 0 and
     * maxOffset.
     */
    var accumulatedY = 0f
    /**
     * Drag distance that gives full progress; resetState does not clear it.
     */
    var maxOffset = 0f
    var velocityTracker: VelocityTracker? = null
    var progress = 0f
    var lastEvent: MotionEvent? = null
    /**
     * Set when touch down accepts the gesture, so that onCancelEvent knows it has a gesture to
     * end.
     */
    var cancelPending = false
    var firstTouchPending = true

    //是否需要进入页面滑出逻辑
    var enabled = true

    @JvmField
    val priority = SlideOutPriority.SLIDE_OUT_EP_PAGE.priority

    /**
     * Runs at the start of each touch down, after touch up and after a handled cancel; it leaves
     * maxOffset, lastEvent and cancelPending as they are, and sets enabled back to true so
     * onTouchDown re-evaluates it.
     */
    fun resetState() {
        accumulatedY = 0f
        firstTouchPending = true
        isDragging = false
        velocityTracker?.recycle()
        velocityTracker = null
        progress = 0f
        config.slidingOut = false
        notDirect = false
        enabled = true
    }

    override fun onTouchDown(event: GestureEvent?, downX: Float, downY: Float): Boolean {
        resetState()
        // With this setting on, a model that is neither an uploaded video nor carries an
        // editor-pro scheme disables slide-out, unless its template type is non-empty and differs
        // from the cut-same name.
        if (CutSameSlideOutSetting.lazyValue.value as Boolean) {
            if (config.getEditModelForApi()?.isUploadVideo() != true &&
                !PublishEditUtils2.hasEditorProScheme(config.getEditModelForApi())
            ) {
                val templateModel = config.getEditModelForApi()
                val isCutSameEnterCutEditPage = TextHelper.isNotEmpty(
                    templateModel?.let { PublishEditUtils2.getTemplateType(it, null, true) }
                )

                if (isCutSameEnterCutEditPage) {
                    val cutSameModel = config.getEditModelForApi()
                    if (cutSameModel != null && PublishEditUtils2.getTemplateType(
                            cutSameModel,
                            null,
                            true
                        ) == TemplateType.CUT_SAME.toTemplateName()
                    ) {
                        enabled = false
                    }
                } else {
                    enabled = false
                }
            }
        }
        // Goes on only when blockLeave and enabled are both true and neither interceptBack nor
        // needsRefresh is set.
        if (!(config.blockLeave && enabled) || config.interceptBack || config.needsRefresh) return false

        if (notDirect) return false

        val isDoingTask = config.getAsyncTasksManagerApi()?.hasUnsavedChanges() == true

        // While async tasks have unsaved changes the gesture is always refused; the first touch
        // shows one toast when there are error items or an editor-pro task, and otherwise a
        // different toast plus the exit-popup event with scene scroll_up.
        if (isDoingTask) {
            if (!isDragging && firstTouchPending) {
                firstTouchPending = false

                val tasksState = config.getAsyncTasksPanel()?.tasksStateFlow?.value
                val hasErrorTask =
                    AigcEditorHelper.hasErrorItems(
                        config.getEditModelForApi(),
                        config.getEditorContext()?.nleModel
                    )

                if (hasErrorTask || EditorProTaskUtils.hasEditorProTask(tasksState)) {
                    val activity = config.hostScene.mActivity
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setText(R.string.clm)
                        toast.show()
                        return false
                    }
                } else {
                    val activity = config.hostScene.mActivity
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setText(R.string.clr)
                        toast.show()
                    }
                    val showScene = "scroll_up"
                    AiCreateEntranceHelper.sendExitPopupShow(
                        editModel = config.getEditModelForApi(),
                        editorContext = config.getEditorContext(),
                        showScene = showScene
                    )
                }
            }
            return false
        } else {
            cancelPending = true
            return true
        }
    }

    override fun onTouchMove(event: GestureEvent?): Boolean {
        val gestureEvent = event ?: return false
        val delta = gestureEvent.delta ?: return false
        val dy = delta.y
        val dx = delta.x

        // Deltas are summed before any check, so small moves below the slop still count toward it.
        accumulatedY += dy

        if (!isDragging) {

            // Only a summed positive y of at least touchSlop starts the drag; anything less
            // returns false.
            if (accumulatedY < config.touchSlop) {
                return false
            }
            // When the save type is not DIRECT, the drag only enables direct mode; isDragging
            // stays false, so release does not animate and each further move re-enters this block.
            notDirect = config.getEditorProScene().getSaveType() != LimitToastType.DIRECT
            if (notDirect) {
                config.getEditorProScene().setDirectEnabled(true)
            } else {
                // 处理页面滑出的逻辑
                config.slidingOut = true
                // These controller fields are wired first because the snapshot below reads
                // contentView and controlLayoutHolder back from getPanelController(); the slide
                // views come from the parent only when it is an EditPageScene.
                val sceneList = (config.hostScene.mParentScene as? EditPageScene)
                    ?.let { collectSlideViews(it) }
                    ?: emptyList()

                val panelController = config.getPanelController()
                val playerView = config.getPreviewPanelApi().getPlayerView()
                val layoutConfig = config.layoutConfig
                val previewPanelApi = config.getPreviewPanelApi()
                val stickerHandler = config.getStickerHandler()
                panelController.contentView = playerView
                panelController.controlLayoutHolder = layoutConfig
                panelController.slideViews = sceneList
                panelController.trackLayout = previewPanelApi
                panelController.stickerHandler = stickerHandler
                // Everything from here on, including isDragging = true, runs only with a non-null
                // editor context; without one, slidingOut is set but the setup repeats on every
                // move.
                val setting = config.getEditorContext()

                //滑出逻辑
                setting?.let { editorContext ->
                    val previewRect = editorContext.player.previewRect
                    if (previewRect != null) {
                        editorContext.player.setPreviewRect(
                            previewRect[0],
                            previewRect[1],
                            previewRect[2],
                            previewRect[3],
                            null
                        )
                    }
                    // A missing rect becomes all zeros; its entries are truncated to Int for the
                    // pre-N branch.
                    val rect = editorContext.player.previewRect ?: floatArrayOf(0f, 0f, 0f, 0f)

                    val rectInt = intArrayOf(
                        rect[0].toInt(),
                        rect[1].toInt(),
                        rect[2].toInt(),
                        rect[3].toInt()
                    )

                    // Snapshot the current preview transform as the start values of the slide
                    val slideController = config.getPanelController()
                    val contentView = slideController.contentView
                    if (contentView != null) {
                        val controlLayoutHolder = slideController.controlLayoutHolder
                        if (controlLayoutHolder != null) {
                            val surfaceRadius = DimenUtils.dpToPx(ScreenCorner.getRadius())
                            if (slideController.useNativeTransform) {
                                // The track runs from 0 to this value, e.g. height 2000, scaleY
                                // 0.8 and translationY -150 give (2000 - 1600) / 2 + 150 = 350.
                                val trackEndY =
                                    (contentView.height - contentView.height * contentView.scaleY) / 2 +
                                        abs(contentView.translationY)
                                // Start values are the view's current transform and the end values
                                // are scale 1 and translation 0; editor-pro alpha goes from 1 to 0
                                // and edit bar alpha from 0 to 1.
                                slideController.slideData = SlideData(
                                    Pair(contentView.scaleX, 1f),
                                    Pair(contentView.scaleY, 1f),
                                    Pair(contentView.translationY, -0f),
                                    Pair(0f, trackEndY),
                                    Pair(1f, 0f),
                                    Pair(0f, 1f),
                                    contentView.scaleX,
                                    contentView.translationY,
                                    Pair(DimenUtils.dpToPx(20f), surfaceRadius)
                                )
                            } else {
                                val top = rectInt[1]
                                val rectWidth = rectInt[2]
                                val rectHeight = rectInt[3]
                                val previewSize: PairIntInt? =
                                    slideController.playViewLazy.value?.getFrameExtractor()?.getPreviewSize()
                                // Start scale is the rect against the extractor's preview size,
                                // e.g. rect width 864 over LIZ() 1080 gives 0.8; a null size makes
                                // the scale 1.
                                val startScaleX =
                                    rectWidth.toFloat() / (previewSize?.LIZ()?.toFloat() ?: rectWidth.toFloat())
                                val startScaleY =
                                    rectHeight.toFloat() / (previewSize?.LIZIZ()?.toFloat() ?: rectHeight.toFloat())
                                val viewWidth = contentView.width
                                val viewHeight = contentView.height
                                // Offset of the rect's center from the view's center, using
                                // integer-halved rect height: view height 2000, rect height 1600
                                // and top 100 give 1000 - 800 - 100 = 100, so translation starts
                                // at -100.
                                val centerOffset =
                                    PointF(viewWidth / 2f, viewHeight / 2f).y - rectHeight / 2 - top
                                val controlHeight = controlLayoutHolder.controlLayout.layoutParams.height
                                slideController.slideData = SlideData(
                                    Pair(startScaleX, 1f),
                                    Pair(startScaleY, 1f),
                                    Pair(-centerOffset, 0f),
                                    Pair(0f, controlHeight.toFloat()),
                                    Pair(1f, 0f),
                                    Pair(0f, 1f),
                                    surfaceViewRadis = Pair(DimenUtils.dpToPx(20f), surfaceRadius)
                                )
                            }
                        }
                    }

                    PreviewClipUtil.applyClipChildren(config.layoutConfig, false)
                    // One control-layout height of drag equals progress 1, e.g. 350 px of a 500 px
                    // height gives 0.7.
                    maxOffset = config.layoutConfig.controlLayout.layoutParams.height.toFloat()
                    // Reuses an existing tracker but clears its old samples.
                    velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                    velocityTracker?.clear()

                    isDragging = true
                    System.currentTimeMillis()
                    config.getPreviewController().setPreviewVisibility(true, false, true, true)
                    System.currentTimeMillis()

                    config.slideListener?.onSlide(SlideDirection.SLIDE_OUT)

                    setPlayerViewVisibility(editorContext, false)

                    config.getEditorProScene().resetEditorPro()
                }
            }

        }
        // At or past maxOffset, progress is pinned to 1 and the event is consumed without a
        // velocity sample; if dragging has not begun, this branch applies nothing but still
        // returns true.
        val clampedContent = max(0f, min(accumulatedY, maxOffset))
        if (accumulatedY >= maxOffset &&
            clampedContent >= maxOffset
        ) {
            if (isDragging) {
                accumulatedY = maxOffset
                progress = 1f
                config.getPanelController().setProgress(progress)
            }
            return true
        }

        val offset = clampedContent
        // The clamped value is written back, so dragging below 0 builds up no slack that would
        // have to be undone before progress rises again.
        accumulatedY = offset
        progress = offset / maxOffset
        config.getPanelController().setProgress(progress)

        // The velocity sample is the last event stored by onMotionEventReceived, not the
        // GestureEvent.
        val motionEvent = lastEvent
        if (motionEvent != null) {
            velocityTracker?.addMovement(motionEvent)
        }
        return true
    }

    override fun onTouchUp(event: GestureEvent?) {
        // Same gate as touch down; a refused gesture returns here without resetting state.
        if (!(config.blockLeave && enabled) || config.interceptBack) return
        if (config.getAsyncTasksManagerApi()?.hasUnsavedChanges() == true) return

        val shouldProcess = isDragging && !notDirect
        // Velocity is in pixels per second, capped at maxFlingVelocity; a fling needs positive y
        // velocity above minFlingVelocity.
        velocityTracker?.computeCurrentVelocity(1000, config.maxFlingVelocity.toFloat())
        val isFling = velocityTracker?.let { tracker ->
            val velocityY = tracker.yVelocity
            velocityY > 0 && abs(velocityY) > config.minFlingVelocity
        } ?: false

        if (shouldProcess) {
            // A release at 0.7 or more, or a fling, finishes the slide to 1; otherwise it animates
            // back to 0.
            if (progress >= 0.7 || isFling) {
                config.getPanelController().animateOpen()
            } else {
                config.getPanelController().animateClose()
            }
        }
        // The controller animates from its own currentProgress, so clearing progress here does not
        // stop that animation.
        resetState()
    }

    override fun getPriority(): Int = priority

    override fun onCancelEvent(event: MotionEvent?) {
        lastEvent = null

        // Acts only for an armed gesture that ends in CANCEL or UP, and a null event fails the
        // check; only CANCEL animates the slide closed, and both cases disarm and reset.
        if (!cancelPending || event?.actionMasked !in listOf(
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP
            )
        ) {
            return
        }

        if (event?.actionMasked == MotionEvent.ACTION_CANCEL) {
            config.getPanelController().animateClose()
        }
        cancelPending = false
        resetState()
    }

    override fun onMotionEventReceived(event: MotionEvent?) {
        // Stored for the velocity sample in onTouchMove and cleared on every cancel event.
        lastEvent = event
    }
}
