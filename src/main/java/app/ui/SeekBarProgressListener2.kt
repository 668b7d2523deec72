/*
 * Routes SeekBar drag events to one of nine editor features, chosen by type: cutout brush size,
 * chroma key strength and shadow, cutout tool bar progress, a generic editor panel, music and
 * voice volume, a duration reporter, and a stroke list item. Each of the three listener callbacks
 * switches on type and casts host to the class that feature expects, so host and type must agree
 * or the cast fails. Start and stop handlers bracket a drag, for example raising and lowering a
 * thumb and fading a value label in and out. The change handler pushes each new value into
 * callbacks, the edit model or a label.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS426S0200000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32
import kotlin.jvm.internal.AwS660S0100000_32

/** Seek bar listener shared by several editor panels; [type] selects which panel [host] is. */
open class SeekBarProgressListener2(@JvmField var host: Any?, @JvmField val type: Int) : SeekBar.OnSeekBarChangeListener {

    /**
     * Only user drags change the brush size, and progress set from code is ignored. The raw
     * progress is passed on without scaling.
     */
    private fun onBrushSizeChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            ((host as CutoutBrushFragment).getStrokeCallbacks() as StrokeCallbacks).onStrokeSize.invoke(progress)
        }
    }

    /**
     * Runs for every change, including changes set from code. The label shows the raw progress
     * while the callback gets it as a fraction, so 50 becomes 0.5. The bubble is then moved to the
     * new thumb spot.
     */
    private fun onStrengthChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val label: TextView? = (host as ChromaKeySceneFragment).getStrengthValueLabel()
        if (label != null) {
            label.text = progress.toString()
        }
        ((host as ChromaKeySceneFragment).getChromaKeyCallbacks() as ChromaKeyCallbacks).onStrengthChange.invoke(progress.toFloat() / 100)
        (host as ChromaKeySceneFragment).updateBubblePosition(bar)
    }

    /**
     * Same flow as strength, but into the shadow label and onShadowChange: progress 25 reaches the
     * callback as 0.25.
     */
    private fun onShadowChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val label: TextView? = (host as ChromaKeySceneFragment).getShadowValueLabel()
        if (label != null) {
            label.text = progress.toString()
        }
        ((host as ChromaKeySceneFragment).getChromaKeyCallbacks() as ChromaKeyCallbacks).onShadowChange.invoke(progress.toFloat() / 100)
        (host as ChromaKeySceneFragment).updateBubblePosition(bar)
    }

    /**
     * As with brush size, only user drags are forwarded, with the unscaled progress.
     */
    private fun onCutoutChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            ((host as CutoutToolBarScene2).getCutoutPanelActions() as CutoutPanelActions).onProgress.invoke(progress)
        }
    }

    /**
     * Passes both the progress and the fromUser flag on, so the panel helper decides how to treat
     * changes set from code.
     */
    private fun onPanelChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        (host as EditorPanelFragment).getEditorPanelHelper().onSeekProgress(progress, fromUser)
    }

    /**
     * Converts progress to a 0 to 1 volume, so 80 becomes 0.8. With a controller, the model's
     * music volume is always stored, but the editor's live volume changes only if one of the
     * checks below holds. musicProgress is stored either way.
     */
    private fun onMusicVolumeChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val editor = host as VolumeEditor
        val volume = progress * 1.0f / 100.0f
        val controller = editor.volumeController
        if (controller != null) {
            // Kotlin binds && tighter than ||, so this branch runs when the model is muted, or
            // when it is neither fast import nor cut-same type and has no original sound.
            if (!controller.scene.getEditModel().isFastImport() && !controller.scene.getEditModel().isCutSameVideoType()
                && !controller.scene.getEditModel().hasOriginalSound() || controller.scene.getEditModel().isMuted()) {
                controller.scene.getEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume))
            } else if (controller.scene.getEditModel().isStitchMode()) {
                controller.scene.getEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume))
            } else if (controller.scene.getEditModel().getMMusicPath() != null) {
                controller.scene.getEditor().changeVolume(VEVolumeChangeOp.ofMusic(volume))
            }
            controller.scene.getEditModel().setMusicVolume(volume)
        }
        (host as VolumeEditor).musicProgress = progress
    }

    /**
     * Scales progress like music volume, so 60 becomes 0.6. With a controller, the editor's voice
     * volume and the model are both updated, and voiceProgress is stored either way.
     */
    private fun onVoiceVolumeChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val volume = progress * 1.0f / 100.0f
        val controller = (host as VolumeEditor).volumeController
        if (controller != null) {
            if (controller.scene.getEditModel().isStitchMode()) {
                controller.scene.getEditor().changeVolume(VEVolumeChangeOp.ofVoice(volume))
            } else {
                controller.scene.getEditor().changeVolume(VEVolumeChangeOp.ofVoice(volume))
            }
            controller.scene.getEditModel().setVoiceVolume(volume)
        }
        (host as VolumeEditor).voiceProgress = progress
    }

    /**
     * Reports the bar's own progress under the key currentDuration, not the progress argument, and
     * uses 0 when the bar is null. Nothing is sent if the reporter has no event callback. The
     * begin and end handlers send the same map as seekbegin and seekend.
     */
    private fun onDurationChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val current = if (bar != null) bar.progress else 0
        val reporter = host as DurationReporter
        val map = MapUtils.mapOf(Pair("currentDuration", current))
        val callback = reporter.eventCallback
        if (callback != null) {
            callback.invoke("seekchanged", map, reporter)
        }
    }

    /**
     * Does nothing while no item is selected. The callback gets the item's key, the progress as a
     * fraction (70 becomes 0.7) and fromUser, and then the label is moved to follow the thumb. The
     * bar must not be null past this check.
     */
    private fun onStrokeChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        val holder = host as StrokeViewHolder
        val item = holder.currentItem
        if (item == null) {
            return
        }
        val callback: AwS660S0100000_32? = holder.onProgressChange
        if (callback != null) {
            callback.invoke(item.key, bar!!.progress / 100.0f, fromUser)
        }
        updateLabelPosition(bar!!)
    }

    private fun onBrushSizeTouchStart(bar: SeekBar?) {}

    /**
     * Raises the thumb on NegativeProgressSeekBar and places the bubble at the current thumb
     * before fading it in.
     */
    private fun onStrengthTouchStart(bar: SeekBar?) {
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(true)
        }
        (host as ChromaKeySceneFragment).updateBubblePosition(bar)
        val bubble: TuxTextView? = (host as ChromaKeySceneFragment).getBubbleLabel()
        if (bubble != null) {
            ViewAnimUtils.fadeIn(bubble, 0L, 0.0f, null, 7)
        }
    }

    /**
     * Mirrors the strength handler for the shadow slider, sharing the same bubble label.
     */
    private fun onShadowTouchStart(bar: SeekBar?) {
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(true)
        }
        (host as ChromaKeySceneFragment).updateBubblePosition(bar)
        val bubble: TuxTextView? = (host as ChromaKeySceneFragment).getBubbleLabel()
        if (bubble != null) {
            ViewAnimUtils.fadeIn(bubble, 0L, 0.0f, null, 7)
        }
    }

    private fun onCutoutTouchStart(bar: SeekBar?) {}

    /**
     * toggleThumb runs on both touch start and touch stop, so a full drag flips the thumb twice
     * and leaves it as it was.
     */
    private fun onPanelTouchStart(bar: SeekBar?) {
        if (bar is NewProgressSeekBar) {
            bar.toggleThumb()
        }
    }

    private fun onMusicVolumeTouchStart(bar: SeekBar?) {}

    private fun onVoiceVolumeTouchStart(bar: SeekBar?) {}

    private fun onDurationTouchStart(bar: SeekBar?) {
        val current = if (bar != null) bar.progress else 0
        val reporter = host as DurationReporter
        val map = MapUtils.mapOf(Pair("currentDuration", current))
        val callback = reporter.eventCallback
        if (callback != null) {
            callback.invoke("seekbegin", map, reporter)
        }
    }

    /**
     * Without a selected item nothing happens, not even the clip change. The drag-start callback
     * gets the key and the fraction, and the label is placed and faded in. Clipping is then turned
     * off on three ancestor levels so the label above the thumb can draw outside its parents.
     */
    private fun onStrokeTouchStart(bar: SeekBar?) {
        val item = (host as StrokeViewHolder).currentItem
        if (item == null) {
            return
        }
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(true)
        }
        val callback: AwS628S0100000_32? = (host as StrokeViewHolder).onDragStart
        if (callback != null) {
            callback.invoke(item.key, bar!!.progress / 100.0f)
        }
        updateLabelPosition(bar!!)
        val label: TuxTextView? = (host as StrokeViewHolder).valueLabel
        if (label != null) {
            ViewAnimUtils.fadeIn(label, 0L, 0.0f, null, 7)
        }
        setParentsClipChildren(false)
    }

    /**
     * Sends the final unscaled progress to the drag-end callback, or 0 for a null bar.
     */
    private fun onBrushSizeTouchStop(bar: SeekBar?) {
        ((host as CutoutBrushFragment).getStrokeCallbacks() as StrokeCallbacks).onStrokeSizeDragEnd.invoke(if (bar != null) bar.progress else 0)
    }

    /**
     * Signals the end of a strength edit first, then lowers the thumb and fades out the bubble.
     */
    private fun onStrengthTouchStop(bar: SeekBar?) {
        ((host as ChromaKeySceneFragment).getChromaKeyCallbacks() as ChromaKeyCallbacks).onEditFinish.invoke(EffectType6.STRENGTH)
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(false)
        }
        val bubble: TuxTextView? = (host as ChromaKeySceneFragment).getBubbleLabel()
        if (bubble != null) {
            ViewAnimations2.fadeOut(bubble, AwS559S0100000_32(host as ChromaKeySceneFragment, 563), 7)
        }
    }

    /**
     * Shadow counterpart of the strength stop handler, tagged SHADOW.
     */
    private fun onShadowTouchStop(bar: SeekBar?) {
        ((host as ChromaKeySceneFragment).getChromaKeyCallbacks() as ChromaKeyCallbacks).onEditFinish.invoke(EffectType6.SHADOW)
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(false)
        }
        val bubble: TuxTextView? = (host as ChromaKeySceneFragment).getBubbleLabel()
        if (bubble != null) {
            ViewAnimations2.fadeOut(bubble, AwS559S0100000_32(host as ChromaKeySceneFragment, 564), 7)
        }
    }

    /**
     * Hands the final progress to onProgressFinish, or 0 for a null bar.
     */
    private fun onCutoutTouchStop(bar: SeekBar?) {
        ((host as CutoutToolBarScene2).getCutoutPanelActions() as CutoutPanelActions).onProgressFinish.invoke(if (bar != null) bar.progress else 0)
    }

    /**
     * Flips the thumb back before the helper gets the final progress.
     */
    private fun onPanelTouchStop(bar: SeekBar?) {
        if (bar is NewProgressSeekBar) {
            bar.toggleThumb()
        }
        (host as EditorPanelFragment).getEditorPanelHelper().onSeekFinish(if (bar != null) bar.progress else 0)
    }

    /**
     * Reports the final volume progress with the source background. The report is skipped when the
     * host has no edit model.
     */
    private fun onMusicVolumeTouchStop(bar: SeekBar?) {
        val model: VideoPublishEditModel? = (host as VolumeEditor).editModel
        if (model != null) {
            AiPanelReporter.reportVolume(bar!!.progress, model, "background")
        }
    }

    /**
     * Same report as music volume, tagged voice.
     */
    private fun onVoiceVolumeTouchStop(bar: SeekBar?) {
        val model: VideoPublishEditModel? = (host as VolumeEditor).editModel
        if (model != null) {
            AiPanelReporter.reportVolume(bar!!.progress, model, "voice")
        }
    }

    private fun onDurationTouchStop(bar: SeekBar?) {
        val current = if (bar != null) bar.progress else 0
        val reporter = host as DurationReporter
        val map = MapUtils.mapOf(Pair("currentDuration", current))
        val callback = reporter.eventCallback
        if (callback != null) {
            callback.invoke("seekend", map, reporter)
        }
    }

    /**
     * Returns early when there is no item or the bar is null, leaving the label as it is.
     * Otherwise the thumb is lowered and the drag-end callback gets the key and the fraction. The
     * label then fades out, passing an object built from the holder and this listener.
     */
    private fun onStrokeTouchStop(bar: SeekBar?) {
        val item = (host as StrokeViewHolder).currentItem
        if (item == null) {
            return
        }
        if (bar == null) {
            return
        }
        if (bar is NegativeProgressSeekBar) {
            bar.animateThumb(false)
        }
        val callback: AwS628S0100000_32? = (host as StrokeViewHolder).onDragEnd
        if (callback != null) {
            callback.invoke(item.key, bar.progress / 100.0f)
        }
        val holder = host as StrokeViewHolder
        val label: TuxTextView? = holder.valueLabel
        if (label != null) {
            ViewAnimations2.fadeOut(label, AwS426S0200000_32(holder, this, 93), 7)
        }
    }

    /** Sets clipChildren on the value label's parent, grandparent and great-grandparent. */
    fun setParentsClipChildren(clip: Boolean) {
        // Each level is looked up again from the label. A missing label, a missing ancestor, or an
        // ancestor that is not a ViewGroup is skipped without affecting the other levels.
        val label: View? = (host as StrokeViewHolder).valueLabel
        val parent: ViewParent? = if (label != null) label.parent else null
        if (parent is ViewGroup) {
            parent.setClipChildren(clip)
        }
        val label1: View? = (host as StrokeViewHolder).valueLabel
        val grandParent: ViewParent? = label1?.parent?.parent
        if (grandParent is ViewGroup) {
            grandParent.setClipChildren(clip)
        }
        val label2: View? = (host as StrokeViewHolder).valueLabel
        val greatGrandParent: ViewParent? = label2?.parent?.parent?.parent
        if (greatGrandParent is ViewGroup) {
            greatGrandParent.setClipChildren(clip)
        }
    }

    /** Shows the current value in the label and moves the label above the thumb, kept inside the slider bounds. */
    fun updateLabelPosition(bar: SeekBar) {
        // Padding is read before the type check, but only a NegativeProgressSeekBar is positioned;
        // other bars return here.
        val paddingStart = bar.paddingStart
        val paddingEnd = bar.paddingEnd
        val trackWidth = bar.measuredWidth - paddingStart - paddingEnd
        if (bar !is NegativeProgressSeekBar) {
            return
        }
        val label: TextView? = (host as StrokeViewHolder).valueLabel
        if (label != null) {
            // The text comes from getActualProgress, not from progress.
            label.text = bar.getActualProgress().toString()
        }
        val widthView: View? = (host as StrokeViewHolder).valueLabel
        var labelWidth = if (widthView != null) widthView.measuredWidth else 0
        // A label not yet measured reports a size of 0, so a 53 dp by 33 dp fallback is used
        // instead.
        if (labelWidth == 0) {
            labelWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(53))
        }
        val heightView: View? = (host as StrokeViewHolder).valueLabel
        var labelHeight = if (heightView != null) heightView.measuredHeight else 0
        if (labelHeight == 0) {
            labelHeight = DimensionUtils2.roundToInt(DpConverter2.dpToPx(33))
        }
        val scale = bar.getScale()
        // Centers the label on the thumb. With bar.x 0, paddingStart 20, trackWidth 400, scale 0.5
        // and labelWidth 100, the offset is 20 + 200 - 50 = 170.
        val offset = bar.x + paddingStart + scale * trackWidth - labelWidth / 2.0
        val holder = host as StrokeViewHolder
        val positionedLabel: TuxTextView? = holder.valueLabel
        if (positionedLabel != null) {
            var start = offset.toInt()
            // Keeps a 5.5 dp gap from the slider layout's end. If that gap comes to 11 px in a 500
            // px layout, start is capped at 500 - 100 - 11 = 389.
            val maxStart = holder.sliderLayout.width - labelWidth - DimensionUtils2.roundToInt(DpConverter2.dpToPx(5.5))
            if (start > maxStart) {
                start = maxStart
            }
            val minStart = DimensionUtils2.roundToInt(DpConverter2.dpToPx(5.5))
            // The lower bound is applied last, so in a layout too narrow for both limits the start
            // margin wins.
            val clampedStart: Int = if (start < minStart) minStart else start
            // The label's bottom sits 14 dp above the bar's top, measured within the slider
            // layout. It is shifted down by the recycler view's top padding when there is a
            // recycler view.
            val top = (host as StrokeViewHolder).sliderLayout.top + bar.top
            val paddedView: View? = (host as StrokeViewHolder).recyclerView
            RtlUtils4.setMarginsRelative(positionedLabel, clampedStart,
                top + (if (paddedView != null) paddedView.paddingTop else 0) - labelHeight - DimensionUtils2.roundToInt(DpConverter2.dpToPx(14)),
                null, null, false, 28)
        }
    }

    /**
     * Types outside 0 to 8 are ignored here and in the two touch callbacks.
     */
    final override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            0 -> onBrushSizeChanged(seekBar, progress, fromUser)
            1 -> onStrengthChanged(seekBar, progress, fromUser)
            2 -> onShadowChanged(seekBar, progress, fromUser)
            3 -> onCutoutChanged(seekBar, progress, fromUser)
            4 -> onPanelChanged(seekBar, progress, fromUser)
            5 -> onMusicVolumeChanged(seekBar, progress, fromUser)
            6 -> onVoiceVolumeChanged(seekBar, progress, fromUser)
            7 -> onDurationChanged(seekBar, progress, fromUser)
            8 -> onStrokeChanged(seekBar, progress, fromUser)
            else -> return
        }
    }

    final override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            0 -> onBrushSizeTouchStart(seekBar)
            1 -> onStrengthTouchStart(seekBar)
            2 -> onShadowTouchStart(seekBar)
            3 -> onCutoutTouchStart(seekBar)
            4 -> onPanelTouchStart(seekBar)
            5 -> onMusicVolumeTouchStart(seekBar)
            6 -> onVoiceVolumeTouchStart(seekBar)
            7 -> onDurationTouchStart(seekBar)
            8 -> onStrokeTouchStart(seekBar)
            else -> return
        }
    }

    final override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (type) {
            0 -> onBrushSizeTouchStop(seekBar)
            1 -> onStrengthTouchStop(seekBar)
            2 -> onShadowTouchStop(seekBar)
            3 -> onCutoutTouchStop(seekBar)
            4 -> onPanelTouchStop(seekBar)
            5 -> onMusicVolumeTouchStop(seekBar)
            6 -> onVoiceVolumeTouchStop(seekBar)
            7 -> onDurationTouchStop(seekBar)
            8 -> onStrokeTouchStop(seekBar)
            else -> return
        }
    }
}
