/*
 * A single debounced click listener class serves many screens: the Int kind chosen at construction
 * picks one of twenty static handlers, and host holds the object that handler works on. Each
 * constructor stores kind and host and passes its own pair of values to the DebouncedClickListener
 * superclass. When a click reaches onClick2, it is routed by kind, and any kind outside 0 to 19
 * falls through to the superclass. Each handler casts host to the type it expects, so kind and
 * host type must match or the click throws ClassCastException.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProSchemeModel
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController
import com.ss.android.ugc.tiktok.lite.R

// One listener class shared by many click handlers; [kind] selects the handler.
open class SwitchingClickListener : DebouncedClickListener {
    /**
     * Set once in a constructor and read on every click. Values 0 to 19 map to onClick0 through
     * onClick19, and any other value goes to super.onClick2.
     */
    @JvmField
    val kind: Int

    /**
     * Stored as Any and cast on each click: AutoCutPanelFragment for kinds 0 and 1,
     * MediaSlotHolder for 2, AlbumPreviewScene for 3, CutSameTemplateView for 4,
     * VideoImageMixedController for 5 to 11, View.OnClickListener for 12 to 15,
     * UploadSoundPresenter for 16, MattingPanel for 17 and I2VMagicLoadingScene for 18 and 19.
     */
    @JvmField
    var host: Any

    /**
     * A MediaSlotHolder host passes 300 and true to the superclass, whatever the kind.
     */
    constructor(host: MediaSlotHolder, kind: Int) : super(300, true) {
        this.kind = kind
        this.host = host
    }

    /**
     * A MattingPanel host passes 800 and true to the superclass.
     */
    constructor(host: MattingPanel, kind: Int) : super(800, true) {
        this.kind = kind
        this.host = host
    }

    // Kind 12 uses a 1000 ms interval, the others none.
    constructor(listener: View.OnClickListener, kind: Int) : super(
        if (12 - kind != 0) 0 else 1000,
        if (12 - kind != 0) 3 else 2
    ) {
        // Worked example: kind 12 gives 12 - 12 = 0, so the superclass gets (1000, 2). Kind 13
        // gives -1, which is not zero, so it gets (0, 3).
        this.kind = kind
        this.host = listener
    }

    /**
     * Kotlin picks the most specific overload by static type, so a MediaSlotHolder, MattingPanel
     * or View.OnClickListener argument goes to its own constructor. Only other host types reach
     * this one, which passes 1100 and 2.
     */
    constructor(host: Any, kind: Int) : super(1100, 2) {
        this.kind = kind
        this.host = host
    }

    /**
     * The third Int is never read. Using this overload only selects the superclass arguments 0 and
     * 3.
     */
    constructor(host: Any, kind: Int, ignored: Int) : super(0, 3) {
        this.kind = kind
        this.host = host
    }

    /**
     * Final, so subclasses cannot change the routing. Each handler gets this listener rather than
     * the host, so it can read host and cast it itself.
     */
    final override fun onClick2(view: View?) {
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            else -> super.onClick2(view)
        }
    }

    companion object {
        @JvmStatic
        fun onClick0(invoker: SwitchingClickListener, view: View?) {
            val panel = invoker.host as AutoCutPanelFragment
            // Kinds 0 and 1 get the same action object from the fragment. Kind 0 runs its onCancel
            // callback and kind 1 runs onConfirm.
            val actions = panel.getClickHandlerLazy() as EditAutoCutActions
            actions.onCancel.invoke()
        }

        @JvmStatic
        fun onClick1(invoker: SwitchingClickListener, view: View?) {
            val panel = invoker.host as AutoCutPanelFragment
            val actions = panel.getClickHandlerLazy() as EditAutoCutActions
            actions.onConfirm.invoke()
        }

        @JvmStatic
        fun onClick2(invoker: SwitchingClickListener, view: View?) {
            val slotHolder = invoker.host as MediaSlotHolder
            // Replays the click on the holder's clickView, so that view's own click listener does
            // the work.
            slotHolder.clickView.performClick()
        }

        @JvmStatic
        fun onClick3(invoker: SwitchingClickListener, view: View?) {
            val albumScene = invoker.host as AlbumPreviewScene
            AlbumPreviewScene.selectPage(albumScene, false, true, false, 5)
        }

        @JvmStatic
        fun onClick4(invoker: SwitchingClickListener, view: View?) {
            val sameTemplateView = invoker.host as CutSameTemplateView
            // The next button is disabled before the callback runs. If the button is null, the
            // callback still runs, and if the callback is unset, nothing else happens.
            val nextTv: TuxTextView? = sameTemplateView.nextButton
            if (nextTv != null) {
                CutSameTemplateView.disableButton(nextTv)
            }
            val onNextClickListener: (() -> Unit)? = (invoker.host as CutSameTemplateView).onNextClickListener
            onNextClickListener?.invoke()
        }

        @JvmStatic
        fun onClick5(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            // Kinds 5 and 11 behave the same and both run the controller's onClose callback.
            controller.onClose.invoke()
        }

        @JvmStatic
        fun onClick6(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            // Before the panel opens, the auto-cut model and the live-record model (with an empty
            // list) are reset. Each reset is skipped when videoContext or creativeModel is null,
            // but openPanel still runs.
            val videoContext = controller.videoContext
            if (videoContext != null) {
                val creativeModel = videoContext.creativeModel
                if (creativeModel != null) {
                    creativeModel.autoCutModel = AutoCutModel()
                }
            }
            val videoContext2 = (invoker.host as VideoImageMixedController).videoContext
            if (videoContext2 != null) {
                val creativeModel2 = videoContext2.creativeModel
                if (creativeModel2 != null) {
                    creativeModel2.liveRecordModel = LiveRecordModel(ArrayList())
                }
            }
            (invoker.host as VideoImageMixedController).openPanel(view, false, false, false, false, false, false)
        }

        @JvmStatic
        fun onClick7(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            // Outside editor-pro mode this handler never delivers media. It can only show a toast,
            // and every path through this branch returns.
            if (!controller.editorProMode) {
                var schemeModel: EditorProSchemeModel? = null
                val videoContext3 = controller.videoContext
                if (videoContext3 != null) {
                    val creativeModel3 = videoContext3.creativeModel
                    schemeModel = if (creativeModel3 != null) creativeModel3.editorProSchemeModel else null
                }
                // A scheme model that isEnchorModel rejects ends the click with no feedback.
                if (!EditorProAnchorUtils.isAnchorModel(schemeModel)) {
                    return
                }
                val selectedMedia = (invoker.host as VideoImageMixedController).selectedMedia
                val filtered = ArrayList<MediaModel>()
                for (item in selectedMedia) {
                    if (!item.isEmptyItem()) {
                        filtered.add(item)
                    }
                }
                // The toast shows only when every selected item is an empty item. For example,
                // [empty, empty] leaves filtered empty and shows the toast, while [empty, photo]
                // returns silently.
                if (!filtered.isEmpty()) {
                    return
                }
                val ctx: Context? = view!!.context
                if (ctx != null) {
                    // The message is set by resource id and the legacy toast style is requested
                    // before the builder goes to ToastHelper with the view's context.
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.hz1)
                    builder.isTuxToastLegacy(true)
                    ToastHelper.showContextToast(
                        ctx,
                        3041,
                        builder
                    )
                }
                return
            }
            // In editor-pro mode the media come from the adapter's list only when
            // shouldUseAdapterMedia and MixedMediaGate both hold. Otherwise they come from
            // getSelectedMediaList. Either way, nothing happens while mediaListener is null.
            if (controller.shouldUseAdapterMedia() && MixedMediaGate.isEnabled()) {
                val listener = (invoker.host as VideoImageMixedController).mediaListener
                if (listener != null) {
                    val mediaAdapter = (invoker.host as VideoImageMixedController).mediaAdapter
                    listener.onMediaSelected(VideoImageMixedController.extractMediaModels(mediaAdapter.mediaList))
                }
            } else {
                val listener2 = (invoker.host as VideoImageMixedController).mediaListener
                if (listener2 != null) {
                    listener2.onMediaSelected((invoker.host as VideoImageMixedController).getSelectedMediaList())
                }
            }
        }

        @JvmStatic
        fun onClick8(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            // When the media are ready, the click shows a toast and tracks "edit" instead of
            // opening the panel. Otherwise it opens the panel with the first boolean flag set to
            // true.
            if (controller.isMediaReady()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.ei0)
                builder.isTuxToastLegacy(true)
                ToastHelper.showToast(
                    view,
                    9005,
                    builder
                )
                EditPageTproxy(
                    (invoker.host as VideoImageMixedController).getSelectedMediaList(),
                    "edit"
                )
                return
            }
            (invoker.host as VideoImageMixedController).openPanel(view, true, false, false, false, false, false)
        }

        /**
         * Opens the panel with only the third boolean flag set to true.
         */
        @JvmStatic
        fun onClick9(invoker: SwitchingClickListener, view: View?) {
            (invoker.host as VideoImageMixedController).openPanel(view, false, false, true, false, false, false)
        }

        @JvmStatic
        fun onClick10(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            // This case also needs hasPhotoOnly on the selection, and it tracks "edit_photo". When
            // either check fails, the panel opens with only the fifth flag set to true.
            if (controller.isMediaReady() && VideoImageMixedController.hasPhotoOnly(controller.selectedMedia)) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.ei0)
                builder.isTuxToastLegacy(true)
                ToastHelper.showToast(
                    view,
                    9005,
                    builder
                )
                EditPageTproxy(
                    (invoker.host as VideoImageMixedController).getSelectedMediaList(),
                    "edit_photo"
                )
                return
            }
            (invoker.host as VideoImageMixedController).openPanel(view, false, false, false, false, true, false)
        }

        @JvmStatic
        fun onClick11(invoker: SwitchingClickListener, view: View?) {
            val controller = invoker.host as VideoImageMixedController
            controller.onClose.invoke()
        }

        @JvmStatic
        fun onClick12(invoker: SwitchingClickListener, view: View?) {
            // Kinds 12 to 15 all pass the view on to the wrapped listener. They differ only in the
            // superclass values the constructor chose, and only kind 12 gets 1000.
            val listener = invoker.host as View.OnClickListener
            listener.onClick(view)
        }

        @JvmStatic
        fun onClick13(invoker: SwitchingClickListener, view: View?) {
            val listener = invoker.host as View.OnClickListener
            listener.onClick(view)
        }

        @JvmStatic
        fun onClick14(invoker: SwitchingClickListener, view: View?) {
            val listener = invoker.host as View.OnClickListener
            listener.onClick(view)
        }

        @JvmStatic
        fun onClick15(invoker: SwitchingClickListener, view: View?) {
            val listener = invoker.host as View.OnClickListener
            listener.onClick(view)
        }

        @JvmStatic
        fun onClick16(invoker: SwitchingClickListener, view: View?) {
            // Both timings start before the video check, so they run even when the click ends in
            // the no-video toast. The editor-init timing starts only when EditFeatureGate is
            // enabled.
            val helper = ShortVideoHolder.helper
            helper.start("av_video_edit", "click onNext btn")
            if (EditFeatureGate.isEnabled()) {
                helper.start("av_video_editor_init", "click onNext btn")
            }
            val presenter = invoker.host as UploadSoundPresenter
            // Without a video, the click shows a toast on musicView, tracks a popup event with
            // fail_type "no_video", and dispatches pendingAction with false. With a video, it
            // dispatches pendingAction with true. Dispatch is skipped when changeListener is null.
            if (!presenter.hasVideo) {
                val musicView = presenter.musicView
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.hz1)
                builder.isTuxToast(true)
                ToastHelper.showToast(
                    musicView,
                    3041,
                    builder
                )
                val presenter2 = invoker.host as UploadSoundPresenter
                val params = ParamsBuilder()
                params.putSanitized("creation_id", presenter2.creationId)
                params.putSanitized("shoot_way", presenter2.shootWay)
                params.putSanitized("enter_from", presenter2.enterFrom)
                params.putSanitized("fail_type", "no_video")
                EventTracker.trackEventAll(
                    "upload_sound_from_video_popup_show",
                    params.map
                )
                val presenter3 = invoker.host as UploadSoundPresenter
                val changeListener2 = presenter3.changeListener
                if (changeListener2 != null) {
                    changeListener2.dispatch(presenter3.pendingAction, false)
                }
            } else {
                val changeListener3 = presenter.changeListener
                if (changeListener3 != null) {
                    changeListener3.dispatch(presenter.pendingAction, true)
                }
            }
        }

        @JvmStatic
        fun onClick17(invoker: SwitchingClickListener, view: View?) {
            // The handler works in order: it reports the exit if it can, removes pending matting
            // slots from the video tracks, resets all tasks, and then hides the anchor view and
            // animates the panel out.
            LogHelper.logDebug("-----AIMattingManager", "--cancelMattingView--")
            val panel = invoker.host as MattingPanel
            val selectedSticker = panel.editor.Oo()
            if (selectedSticker != null) {
                // The report is sent only when panel.editor.Oo() and its LJIILIIL() both return
                // non-null and editModel holds a value.
                val matchedSlot = selectedSticker.LJIILIIL()
                if (matchedSlot != null) {
                    val requireValue = panel.editModel.value
                    val editModel = requireValue as VideoPublishEditModel?
                    if (editModel != null) {
                        val editorEditTrack = panel.editor.Cm()
                        CutoutMobReporter.reportCutoutExit(
                            editModel,
                            (matchedSlot.getExtra("ai_matting_from") ?: "click_button") == "long_press",
                            editorEditTrack != null && editorEditTrack.LJIILLIIL().contains(selectedSticker),
                            MattingType.AUTO_CUTOUT,
                            EditInterruptReason.INTERRUPTED
                        )
                    }
                }
            }
            // The slots pass through four steps: tracks whose LJIJ() is VIDEO, all of their
            // LJIILLIIL() slots, slots whose LJIILIIL() is non-null, and slots whose UUID is in
            // pendingSlotIds. For example, tracks with 3 and 2 slots, one with a null LJIILIIL()
            // and one pending id, lead to one LJZL call.
            val videoTrackSlots = ArrayList<NLETrack>()
            for (track in panel.editor.LLFFF().LLLZZIL().getTracks()) {
                if (track.LJIJ() == TrackType.VIDEO) {
                    videoTrackSlots.add(track)
                }
            }
            val allSlots = ArrayList<NLETrackSlot>()
            for (item in videoTrackSlots) {
                allSlots.addAll(
                    (item as NLETrack).LJIILLIIL()
                )
            }
            val filtered = ArrayList<NLETrackSlot>()
            for (item in allSlots) {
                if ((item as NLETrackSlot).LJIILIIL() != null) {
                    filtered.add(item)
                }
            }
            val matchedSlotsList = ArrayList<NLETrackSlot>()
            for (obj in filtered) {
                val node = obj as NLENode
                if (AIMattingManager.pendingSlotIds.contains(node.getUUID())) {
                    matchedSlotsList.add(obj)
                }
            }
            for (slot in matchedSlotsList) {
                val trackSlot = slot as NLETrackSlot
                LogHelper.logDebug("-----AIMattingManager", "--cancelMattingView-- " + trackSlot.getUUID())
                // Each matched slot is logged with its UUID and then passed to LJZL with
                // CommitMode.DONE, one call per slot.
                panel.editor.LLFFF().LJZL(trackSlot, CommitMode.DONE)
            }
            // Runs even when no slot matched, so the task reset, the hide and the animation happen
            // on every cancel click.
            AIMattingManager.resetAllTask(panel.editor)
            val anchorView = panel.anchorView
            if (anchorView != null) {
                ViewVisibilityUtils.hide(
                    anchorView
                )
            }
            panel.hideAnimation()
        }

        @JvmStatic
        fun onClick18(invoker: SwitchingClickListener, view: View?) {
            val scene = invoker.host as I2VMagicLoadingScene
            // Kind 18 always retries, with no state check.
            scene.retry()
        }

        @JvmStatic
        fun onClick19(invoker: SwitchingClickListener, view: View?) {
            val scene = invoker.host as I2VMagicLoadingScene
            // In the error state, kind 19 only runs retryAction. Otherwise it shows the error
            // toast, calls the handler mapped to the current source (skipped if none is mapped),
            // and reports "click_confirm". The state value is read anew for each of those steps.
            if (scene.isErrorState()) {
                scene.getActions().retryAction.invoke()
            } else {
                scene.showErrorToast()
                val statesSnapshot = (scene.currentState().value as TemplateAsyncPageStates).source
                val handler = scene.sourceHandlers[statesSnapshot]
                handler?.onConfirmClicked()
                val source = (scene.currentState().value as TemplateAsyncPageStates).source
                val editModel = (scene.currentState().value as TemplateAsyncPageStates).editModel
                TemplateAsyncPageEvents.reportClick(editModel, source, "click_confirm")
            }
        }

        private fun EditPageTproxy(
            innerList: MutableList<TikTokMediaModel>,
            param: String
        ) {
            // The flag stays true only when every item is empty or the list has no items, so the
            // tracker gets !flag. For example, [empty, video] passes true, and an empty list
            // passes false.
            var flag = true
            for (item2 in innerList) {
                if (!item2.isEmptyItem()) {
                    flag = false
                    break
                }
            }
            UploadTracker.track("upload_page", param, !flag, true)
        }
    }
}
