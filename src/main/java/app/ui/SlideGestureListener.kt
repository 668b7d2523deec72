/*
 * Turns a mostly vertical drag over the edit preview into a slide that scales and moves the video
 * toward a timeline panel. onDown resets all per-gesture state and decides from many editor
 * conditions whether the gesture is ignored. onScroll waits until upward movement passes the touch
 * slop, runs a one-time setup that checks the slot and draft and builds the animation ranges and
 * maxOffset, then maps later movement onto a progress value. onUp either completes the slide by
 * posting a runnable or cancels it through the timeline API. onDown must come before each
 * gesture's onScroll and onUp, because those rely on the flags it resets.
 */
package app.ui

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import Y.ARunnableS100S0100000_15

class SlideGestureListener(private val controller: VideoEditGestureScene) : TextStickerGestureAdapter() {

    /**
     * True once the one-time slide setup in onScroll has run for the current gesture.
     */
    private var slideSetupDone = false
    private var isSliding = false
    /**
     * Starts true, so scroll, fling and up events that arrive before any onDown are ignored.
     */
    private var ignoreGesture = true

    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    private val touchSlop: Int

    /**
     * The drag offset is kept within 0..maxOffset, and the ratio of the two is the slide progress.
     */
    private var currentOffset = 0f
    private var maxOffset = 0f
    private var velocityTracker: VelocityTracker? = null
    private var accumulatedDy = 0f
    /**
     * Set at setup; with totalAbsDy still 0 at onUp, it marks a slide that started but never moved
     * after that.
     */
    private var hadFirstMove = false
    private var totalAbsDy = 0f

    /**
     * Makes syncPreview run once, on the first offset change after setup.
     */
    private var pendingStartCallback = false

    init {
        val ctx = controller.baseScene.requireSceneContext()
        val vc = ViewConfiguration.get(ctx)
        minFlingVelocity = vc.scaledMinimumFlingVelocity
        maxFlingVelocity = vc.scaledMaximumFlingVelocity
        touchSlop = vc.scaledTouchSlop
    }

    override fun onDown(event: MotionEvent): Boolean {
        slideSetupDone = false
        isSliding = false
        ignoreGesture = false
        accumulatedDy = 0f
        hadFirstMove = false
        totalAbsDy = 0f

        val isNotAdvancedMode = !controller.isAdvancedMode
        val hasModeEntry = PublishEditHelper3.hasNowsShoot(controller.model66)
        val isDescription_mandatorySelection =
            PublishEditUtils2.getTemplateType(controller.model66, null, true) == TemplateTypeMapper2.keyOf(
                TemplateType.CUT_SAME
            )
        val isFromTemplateWithoutType = controller.isFromTemplate &&
            !controller.model66.isUploadVideo &&
            (PublishEditUtils2.getTemplateType(controller.model66, null, true).isNullOrEmpty() ||
                isDescription_mandatorySelection)
        val hasStorySticker = PublishEditHelper3.hasCanvasVideo(controller.model66) && !controller.isAdvancedEdit2()
        val isEditFilterDialogShown = controller.editorProApi14.isReadyForEdit()
        val isTimePortalActive = PublishEditUtils2.isTimePortalActiveForModel(controller.model66)
        val isStoryPage = controller.model66.creativeModel.pugcTemplateData.featureCodes
            .contains(FeatureCode.UGC_I2V_FRAME.value)
        val isAutoCutEligible = VideoEditPageUtils.isAutoCutEligible(controller.model66)
        val isExpanded = controller.isExpanded()
        val isCreated = controller.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

        // The slide panel may only open when none of these editing states block it
        ignoreGesture = isNotAdvancedMode ||
            hasModeEntry ||
            isFromTemplateWithoutType ||
            hasStorySticker ||
            isEditFilterDialogShown ||
            isTimePortalActive ||
            isStoryPage ||
            !isAutoCutEligible ||
            isExpanded ||
            !isCreated ||
            run {
                val liveFlag = controller.videoModeApi.liveFlag(15)
                (liveFlag != null && liveFlag.value == false) ||
                    run {
                        val model = controller.model66
                        AiLiveEntryChecks.isAiLiveEntry(model) &&
                            (model.aiLivePhotoModel.isPhotoMode() || model.aiLivePhotoModel.isVideoMode())
                    }
            }

        controller.templatePreProcessApi2?.onStart()
        return this is TouchBlankClickListener
    }

    override fun onFling(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        if (!isSliding || ignoreGesture) return false
        controller.recommendEffectApi3?.setPreviewLocked(true)
        return isSliding
    }

    override fun onScroll(
        downEvent: MotionEvent?,
        currentEvent: MotionEvent?,
        distanceX: Float,
        distanceY: Float,
    ): Boolean {
        if (ignoreGesture) return false

        // An active filter state drops the rest of this gesture, not just this event.
        if (controller.editFilterApi7.filterState().value == true) {
            ignoreGesture = true
            return false
        }

        if (!isSliding) {
            // Before sliding starts, a negative distanceY rejects the event, so only positive
            // vertical movement counts toward starting.
            if (distanceY < 0f) return false
            accumulatedDy += distanceY
            // Horizontal-dominant moves still add to accumulatedDy but cannot start the slide.
            // Example: touchSlop 24 and vertical steps of 10, 10, 10 give 30, so sliding starts on
            // the third step.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                isSliding = accumulatedDy > touchSlop
            }
        }

        if (!isSliding) return false

        if (!slideSetupDone) {
            pendingStartCallback = true
            val result = controller.baseScene.prepareSlot(false)
            controller.showSlideGuideOnce()
            // A successful prepareSlot result blocks the slide: it emits the blocked event, shows
            // the slot prompt and ignores the rest of the gesture.
            if (result.success) {
                controller.slideBlockedEvent.emit(Unit)
                SlotPrompts.showSlotPrompt(controller.baseScene, false, false, result, null, null, 50)
                ignoreGesture = true
                return false
            }
            val draft = controller.editPreviewApi84.draftLiveData().value as DraftSession?
            val nle = draft?.let { DraftSessionExtension.holderOf(it) }
                ?.editor?.LJIIIIZZ()
            // Without an editor main track there is nothing to slide, so the gesture is dropped.
            if (nle == null || nle.mainTrack == null) {
                ignoreGesture = true
                return false
            }
            MusicCapsuleTracker.updateCancelScene(15)
            controller.resetGestureState()
            hadFirstMove = true
            controller.editorProApi14.resetPreview()
            controller.currentHintView?.hide()
            currentOffset = 0f
            maxOffset = 0f
            controller.isSlideForced = true
            // An existing tracker is reused and cleared, so velocity only reflects movement after
            // setup.
            velocityTracker = (velocityTracker ?: VelocityTracker.obtain()).also { it.clear() }
            controller.slideState.slideActive = true
            controller.recommendEffectApi3?.setPreviewLocked(false)
            val editorRange = controller.editorProApi14.editorRange()
            val videoHeight = editorRange.videoHeight
            val videoAreaTop = editorRange.topToWindow
            val previewH = controller.editPreviewApi84.previewHeight()
            val previewMarginTop = controller.editPreviewApi84.containerParams().topMargin
            // Example: previewH 1600 and margin 100 give a bottom of 1700; videoAreaTop 200 and
            // videoHeight 900 give 1100; maxOffset is 600. If previewH is 0, maxOffset stays 0.
            if (previewH != 0) {
                maxOffset = (previewH + previewMarginTop) - (videoAreaTop + videoHeight).toFloat()
            }
            val timelineApi = controller.timelineApi
            val previewSurfaceView = controller.editPreviewApi84.surfaceLiveData().value as View?
            val controlLayoutHolder = controller.editorProApi14.previewHost()
            val childViews = controller.childViews
            timelineApi.contentView = previewSurfaceView
            timelineApi.controlLayoutHolder = controlLayoutHolder
            timelineApi.slideViews = childViews
            timelineApi.trackLayout = null
            timelineApi.slideListener = null
            val themeAttr = ThemeAttrResolver.resolveThemeAttr()
            val ctx = contextOf(controller.baseScene)
            val resolvedStatusBar = if (ctx != null) {
                ThemeAttrResolver2.resolveAttr(themeAttr, ctx)
            } else {
                null
            }
            if (resolvedStatusBar != null) {
                controller.videoEditScene5?.setTopInset(resolvedStatusBar)
            }
            controller.editorProApi14.previewHost()?.let { host ->
                val slideHelper = controller.timelineApi
                val previewApi = controller.editPreviewApi84
                // Clamp the surface size so the scale ratios below never divide by zero
                val surfaceWidth = previewApi.previewWidth().coerceAtLeast(1)
                val surfaceHeight = previewApi.previewHeight().coerceAtLeast(1)
                val startCornerRadius = DimenUtils.dpToPx(EditCornerRadius.defaultDp())
                val aspectRatio = runCatching { surfaceWidth.toFloat() / surfaceHeight }.getOrNull() ?: 1f
                val location = IntArray(2)
                (previewApi.surfaceLiveData().value as View?)?.getLocationOnScreen(location)
                val videoHeightF = videoHeight.toFloat()
                // Since aspectRatio is width over height, both scales equal videoHeight /
                // surfaceHeight. Example: a 1080x1920 surface and videoHeight 960 give 0.5 for
                // each.
                val targetScaleY = videoHeightF / surfaceHeight
                val targetScaleX = aspectRatio * videoHeightF / surfaceWidth
                // The surface top comes from the container's top margin only when the setting and
                // both gates are on; otherwise the on-screen location is used.
                val surfaceTop = if (
                    SettingsManager.getInstance().getIntValue(31744, 0, "ep_caption_panel_in_editing", true) != 0 &&
                    EditFeatureGate.isEnabled() && CaptionPanelGate.isEnabled()
                ) {
                    (previewApi.containerParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: location[1]
                } else {
                    location[1]
                }
                // Vertical shift that moves the video from the surface center to its on-screen top
                val translationY = (surfaceHeight - videoHeight) / 2f + surfaceTop - videoAreaTop
                slideHelper.currentProgress = 0f
                val controlOffset = host.controlLayout.layoutParams.height
                val surfaceMarginTop = (previewApi.containerParams() as? ViewGroup.MarginLayoutParams)?.topMargin
                EditLogger.log(
                    LogChannel.EDITOR,
                    "SlideAnimHelper",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain()
                            .append("resetParam SlideData surfaceViewHeight:").append(surfaceHeight)
                            .append(" videoHeight: ").append(videoHeight)
                            .append(" locationOnsen[1] ").append(location[1])
                            .append(" topToWindow:").append(videoAreaTop)
                            .append(" controlOffset:").append(controlOffset)
                            .append(" surfaceViewMarginTop").append(surfaceMarginTop)
                    ),
                )
                val controlOffsetF = controlOffset.toFloat()
                // Start and end values of each animated property
                slideHelper.slideData = SlideData(
                    Pair(1.0f, targetScaleX),
                    Pair(1.0f, targetScaleY),
                    Pair(0.0f, -translationY),
                    Pair(controlOffsetF, 0.0f),
                    Pair(0.0f, 1.0f),
                    Pair(1.0f, 0.0f),
                    Pair(startCornerRadius, DimenUtils.dpToPx(20.0f)),
                )
                // Places the control layout and grabber at the starting offset with progress 0, so
                // they match the start values in SlideData.
                slideHelper.controlLayoutHolder?.let { holder ->
                    ViewOffsets.setControlOffset(holder.controlLayout, controlOffsetF)
                    holder.grabberView?.let { ViewOffsets.setGrabberOffset(it, controlOffsetF) }
                    ControlLayoutHolders.updateProgress(holder, 0.0f)
                }
            }
            // The other gesture component stays disabled while sliding and is enabled again in
            // onUp.
            controller.gestureComponent2.setGestureEnabled(false)
            controller.slideListener?.onSlide(SlideDirection3.SLIDE_IN)
            slideSetupDone = true
            return isSliding
        }

        val tracker = velocityTracker
        if (currentEvent != null) {
            tracker?.addMovement(currentEvent)
        }
        totalAbsDy += Math.abs(distanceY)

        // A single step over 100 px is not applied to the offset, but it still feeds the tracker
        // and totalAbsDy.
        if (distanceY > 100f) return isSliding

        // Example: maxOffset 600, currentOffset 550 and distanceY 80 clamp to 600. A further step
        // then returns early, and with maxOffset 0 every step returns here before dividing.
        val newOffset = Math.max(0f, Math.min(currentOffset + distanceY, maxOffset))
        if (currentOffset >= maxOffset && newOffset >= maxOffset) return isSliding

        currentOffset = newOffset
        if (pendingStartCallback) {
            controller.editorProApi14.syncPreview()
            pendingStartCallback = false
        }
        // Example: currentOffset 300 of maxOffset 600 sets progress 0.5.
        val progress = currentOffset / maxOffset
        controller.timelineApi.setProgress(progress)
        return isSliding
    }

    override fun onUp(event: MotionEvent?): Boolean {
        StringBuilderUtils.build(
            StringBuilderUtils.obtain()
                .append("onUp: ").append(event?.action).append(" ---- ")
                .append(event != null && event.action == 3)
        )
        controller.isSlideForced = false
        // Nothing is undone for gestures that never slid, or that were ignored before setup
        // finished.
        if (!isSliding || (ignoreGesture && !slideSetupDone)) return false

        // Action 3 is MotionEvent.ACTION_CANCEL, which forces the cancel branch below.
        val isCancel = event != null && event.action == 3
        controller.gestureComponent2.setGestureEnabled(true)
        controller.slideState.slideActive = false
        // Velocity is in pixels per second, capped at the maximum fling velocity.
        velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)

        StringBuilderUtils.build(
            StringBuilderUtils.obtain()
                .append("onUp: velocityTracker: ").append(velocityTracker?.yVelocity)
                .append("  ").append(minFlingVelocity).append(' ').append(maxFlingVelocity)
        )

        val tracker = velocityTracker
        // A fast swipe needs a negative y velocity whose size exceeds the minimum fling velocity.
        val fastSwipe = tracker != null && tracker.yVelocity < 0f &&
            Math.abs(tracker.yVelocity) > minFlingVelocity
        val wasStationary = hadFirstMove && totalAbsDy == 0f
        // Example: maxOffset 600 and currentOffset 320 pass the halfway test and complete; at 200,
        // only a fast upward swipe or no movement after setup would complete.
        if ((currentOffset >= maxOffset / 2 || fastSwipe || wasStationary) && !isCancel) {
            controller.isSlideEnabled = true
            MainThreadPoster.post(
                controller.baseScene,
                ARunnableS100S0100000_15(controller, 113),
            )
        } else {
            controller.timelineApi.cancelSlide()
        }
        // The tracker is released at every completed or cancelled slide, and setup obtains a new
        // one.
        velocityTracker?.recycle()
        velocityTracker = null
        return isSliding
    }
}
