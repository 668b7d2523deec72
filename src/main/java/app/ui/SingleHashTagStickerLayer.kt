/*
 * Provides the single-hashtag sticker layer on top of BaseStickerComponent: it reports its sticker
 * type, builds a controller for placed stickers, normalizes models when they are re-indexed, and
 * opens an in-place editor on a sticker event. The editor is one HashTagStateHolder view, created
 * on the first event and reused by later ones, which only refresh its model and states. The holder
 * keeps two StickerState copies of the sticker, one bound to an edit text view and one to a
 * display text view, and their flags decide which is shown. Each event installs a new edit
 * listener carrying onEnd, makes the holder visible and asks for edit focus after a delay.
 */
package app.ui

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R

class SingleHashTagStickerLayer(
    context: Context,
    layoutContainer: FrameLayout,
    layoutOverlay: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    kbc: StickerCallbacks,
    kb: StickerConfig
) : BaseStickerComponent<SingleHashTagStickerModel>
    (context, layoutContainer, layoutOverlay, lifecycleOwner, kbc, kb) {
    /**
     * Initialized only inside onStickerEvent, so reading it before the first event throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hashTagView: HashTagStateHolder
    /**
     * Resolved once at construction; updateModelIndex reads the video duration from it.
     */
    val editorProvider: EditorProvider = kb.getService(EditorProvider::class)

    override fun getStickerType(): StickerType {
        return StickerType.PICTURE_HASHTAG_SINGLE
    }

    override fun createController(
        sticker: SingleHashTagStickerModel,
        position: StickerFactory,
        lifecycleOwner: LifecycleOwner
    ): StickerView<SingleHashTagStickerModel> {
        // The controller receives a copy of the sticker forced visible and a copy of the position
        // with preserveAspectRatio set, so the arguments themselves are not changed here.
        return HashTagStateHolderController(
            context, sticker.copy(visible = true),
            layoutOverlay,
            position.copy(preserveAspectRatio = true),
            lifecycleOwner,
            stickerStore
        )
    }

    override fun updateModelIndex(
        sticker: StickerModel,
        index: Int
    ): StickerModel {
        // Unchecked cast: any other StickerModel subtype throws ClassCastException.
        val sticker1 = sticker as SingleHashTagStickerModel
        // Highlighted stickers keep their time range; all others are clamped to the video duration
        // before the copy below is taken.
        if (!sticker1.baseStickerModel.isHighlighted()) {
            sticker1.baseStickerModel.clampTimeRange(editorProvider.getVideoDuration())
        }
        // The id is replaced by the list index and the sticker is hidden, e.g. index 3 yields id 3
        // whatever the previous id was.
        val modelUtils = sticker1.copy(
            baseStickerModel = sticker1.baseStickerModel.copy(id = index),
            visible = false
        )
        return modelUtils
    }

    override fun onStickerEvent(
        abstractItem: HitResult?,
        mediaRange: MediaRange,
        action: StickerAction,
        sessionId: String,
        onEnd: (StickerModel) -> Unit
    ) {
        // With no hit result a default model is built from a fresh BaseStickerModel; either way
        // the result is cast to SingleHashTagStickerModel.
        val sticker = (abstractItem?.baseStickerModel ?: SingleHashTagStickerModel(
            BaseStickerModel(), 0L, "", false, false, true
        )) as SingleHashTagStickerModel
        if (sessionId.isStickerPage()) {
            sticker.baseStickerModel.stickerSource = "2"
        }
        // The first event builds the whole view tree; later events take the else branch and reuse
        // it.
        if (!::hashTagView.isInitialized) {
            hashTagView = HashTagStateHolder(context)
            containerLayout.addView(
                hashTagView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            Point((layoutOverlay.left + layoutOverlay.right) / 2, (layoutOverlay.top + layoutOverlay.bottom) / 2)
            val view = hashTagView
            val owner = lifecycleOwner
            // The base model is copied too, so the holder's model does not share that object with
            // the incoming sticker.
            view.stickerModel = sticker.copy(baseStickerModel = sticker.baseStickerModel.copy())
            // Two copies of the sticker: one shown while editing, one shown otherwise
            view.editState = StickerState(sticker.copy(editable = true, clickable = true, visible = true))
            view.displayState = StickerState(sticker.copy(editable = false, clickable = false, visible = false))
            view.lifecycleOwner = owner
            // Inflation must come before the findViewById calls, and editLayout must exist before
            // the edit text view is added to it.
            ViewHooks.inflate(R.layout.cel, ViewHooks.getLayoutInflater(view.context), view)
            view.editContainer = view.findViewById(R.id.j2h)
            view.maskView = view.findViewById(R.id.xbt)
            view.editLayout = view.findViewById(R.id.vh2)
            val editTextView = HashTagTextView(view.context)
            // Each text view is bound to its own state, so updates to editState only drive the
            // edit text view.
            editTextView.bind(view.lifecycleOwner, view.editState)
            view.editTextView = editTextView
            val editParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            editParams.gravity = Gravity.CENTER
            view.editLayout.addView(view.editTextView, editParams)
            val displayTextView = HashTagTextView(view.context)
            displayTextView.bind(view.lifecycleOwner, view.displayState)
            view.displayTextView = displayTextView
            val displayParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            displayParams.gravity = Gravity.CENTER
            view.addView(view.displayTextView, displayParams)
            // Clicks on the edit container are forwarded to the holder's onEditContainerClicked.
            ViewHooks.setOnClickListener(view.editContainer, View.OnClickListener { view.onEditContainerClicked() })
        } else {
            val view = hashTagView
            view.stickerModel = sticker.copy(baseStickerModel = sticker.baseStickerModel.copy())
            // On reuse, each state keeps its current editable, clickable and visible flags and
            // takes every other field from the new sticker.
            view.editState.update({
                sticker.copy(editable = it.editable, clickable = it.clickable, visible = it.visible)
            }, true)
            view.displayState.update({
                sticker.copy(editable = it.editable, clickable = it.clickable, visible = it.visible)
            }, true)
        }
        // Replaced on every event so the latest onEnd and action are the ones reported.
        hashTagView.setStickerEditListener(
            HashTagStickerEditListener(StickerType.PICTURE_HASHTAG_SINGLE, onEnd, action, abstractItem)
        )
        val view = hashTagView
        // Show the view and report the visibility change
        val visibility = view.visibility
        view.visibility = View.VISIBLE
        VisibilityHook.onVisibilityChanged(visibility, View.VISIBLE, view)
        // Empty content text forces the edit state visible and the display state hidden, so a
        // blank sticker opens straight into editing.
        if (view.stickerModel.contentText.isEmpty()) {
            view.editState.update({ it.copy(visible = true) }, true)
            view.displayState.update({ it.copy(visible = false) }, true)
        }
        // Focus is requested through a post delayed by 300 ms, not immediately.
        HandlerHook.viewPostDelay(view, Runnable { view.requestEditFocus() }, 300L)
    }
}
