/*
 * Drives the edit page's slide transition from one progress value that the animations move between
 * 0 and 1. setProgress maps that value through the pairs in slideData onto the preview's scale,
 * translation and corner radius, the text adjust values, sticker layout, edit bar alpha and the
 * control layout. animateOpen and animateClose run an animator that calls setProgress on every
 * frame, so slideData and the view fields must be assigned before either is used.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.view.View

/**
 * Controls slide in/out animations and layout state for the edit page.
 */
class SlideController(
    val direction: SlideDirection,
    val editView: PreviewEditView,
) {

    /**
     * Until this is set, setProgress returns before touching any view, listener or
     * currentProgress.
     */
    var slideData: SlideData? = null
    /**
     * Animations start from this value, and it decides whether open or close can skip animating.
     */
    var currentProgress = 0f
    var contentView: View? = null
    var controlLayoutHolder: PreviewHost? = null
    var trackLayout: PreviewPanelApi? = null
    var stickerHandler: StickerHandler? = null
    var progressListener: SlideProgressListener? = null
    var slideViews: List<View?> = emptyList()

    /**
     * On API 24 and above the content view itself is scaled and moved; below that the transform
     * goes to the player's frame extractor instead.
     */
    val useNativeTransform = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    val playViewLazy = LazyFactory.create {
        editView.getEditorSession()
    }

    fun animateOpen() {
        animateTo(1f, currentProgress >= 1f) {
        }
    }

    fun animateClose() {
        animateTo(0f, currentProgress == 0f) { }
    }

    fun setProgress(progress: Float) {
        val data = slideData ?: return
        currentProgress = progress
        progressListener?.onProgress(progress)
        val contentView = contentView
        if (contentView != null) {

            val scaleX = SlideAnimUtils.interpolate(progress, data.previewScaleX)

            val scaleY = SlideAnimUtils.interpolate(progress, data.previewScaleY)

            val translationY = SlideAnimUtils.interpolate(progress, data.previewTranY)
            if (useNativeTransform) {
                contentView.scaleX = scaleX
                contentView.scaleY = scaleY

                contentView.pivotX = contentView.width / 2f
                contentView.pivotY = contentView.height / 2f
                contentView.translationY = translationY

                // Uses 1 - progress, so the radius pair is read in reverse: progress 1 gives the
                // value at the pair's start side and progress 0 the value at its end side.
                val rad = SlideAnimUtils.interpolate(1 - currentProgress, data.surfaceViewRadis)
                RoundCornerHelper.setRadius(contentView, rad)
            } else {
                // Translation is passed negated and truncated to Int; nothing happens when the
                // session or extractor is null.
                playViewLazy.value?.getFrameExtractor()?.let { t ->
                    t.setPlayerTransform(
                        scaleX,
                        scaleY,
                        0f,
                        0,
                        -translationY.toInt()
                    )
                }
            }

            // Horizontal inset of a center-scaled view's left edge, e.g. width 1080 and scaleX 0.8
            // give 540 × 0.2 = 108.
            val translationX = (contentView.width / 2).toFloat() * (1f - scaleX)

            // Vertical inset plus translation, using integer-halved height: height 2000, scaleY
            // 0.75 and translationY -100 give 1000 × 0.25 - 100 = 150.
            val textTranY = (contentView.height / 2) * (1f - scaleY) + translationY

            editView.setAdjustValues(scaleX, translationX, textTranY)

            if (direction == SlideDirection.SLIDE_OUT) {
                // Runs from the preview's start translation minus the track bottom offset to the
                // negative bottom offset; a null trackLayout counts as 0.
                val trackOffset = Pair(
                    data.previewTranY.first - (trackLayout?.getBottomOffset() ?: 0),
                    -(trackLayout?.getBottomOffset() ?: 0).toFloat()
                )
                stickerHandler?.onPreviewSlide(
                    (contentView.height * scaleY).toInt(),
                    SlideAnimUtils.interpolate(progress, trackOffset),
                    contentView.height / 2f
                )
            }
        }

        var editbarAlpha = SlideAnimUtils.interpolate(progress, data.editBarAlpha)

        if (direction == SlideDirection.SLIDE_OUT) {
            // Slide-out ignores the editBarAlpha pair and uses fadeProgress, while the controls
            // below get 1 minus the same value, so the two crossfade.
            editbarAlpha = SlideAnimUtils.fadeProgress(progress)
        }

        slideViews.forEach {
            it?.setAlpha(editbarAlpha)
            it?.setVisibility(View.VISIBLE)
        }

        controlLayoutHolder?.let { holder ->
            val controlTransY = SlideAnimUtils.interpolate(progress, data.trackTranY)
            holder.controlLayout.setTranslationY(controlTransY)
            holder.grabberView?.let { grabber ->
                grabber.setTranslationX(controlTransY)
            }
            val controlAlpha = if (direction == SlideDirection.SLIDE_OUT) {
                1 - SlideAnimUtils.fadeProgress(progress)
            } else {
                SlideAnimUtils.interpolate(progress, data.editorProAlpha)
            }
            SlideAnimUtils.applyControlAlpha(holder, controlAlpha)
        }
    }

    private fun animateTo(target: Float, reached: Boolean, onEnd: () -> Unit) {
        // When the target is already reached nothing animates and setProgress is not called; onEnd
        // runs at once.
        if (reached) {
            onEnd()
            return
        }
        ValueAnimator.ofFloat(currentProgress, target).apply {
            duration = 300L
            interpolator = InterpolatorFactory.createSlideInterpolator()
            // Each frame goes through setProgress, which keeps currentProgress in step so a later
            // animation starts where this one stopped.
            addUpdateListener { this@SlideController.setProgress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }.start()
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun resetViews(views: List<View?>) {
            for (view in views) {
                if (view != null) {
                    view.setAlpha(1f)
                    view.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
