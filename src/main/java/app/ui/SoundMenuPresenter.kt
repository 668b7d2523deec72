/*
 * Builds the rows of the sound panel's sound and text menus and wires each row's click to an
 * editing action. buildSoundItems picks unlocked or locked variants of the trim and caption rows
 * from stitch state, restriction settings and whether music can be edited, then appends voice,
 * audio lock and speaker rows. Click handlers read the current edit model through getEditModel,
 * check the root scene's snapshot mode, then open the music edit fragment or a dialog. The owner
 * assigns soundAction, audioAction, captionAction and dispatcher; rows whose callback is still
 * null do nothing when clicked.
 */
package app.ui

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSSpeakerInfo
import com.ss.android.ugc.tiktok.lite.R

/**
 * When editorContext is null, the init block registers no observer and buildSoundItems never adds
 * the audio lock row.
 */
class SoundMenuPresenter(
    scene: SoundPanelScene,
    val editorContext: EditorContext?,
) {

    /**
     * The same object as the constructor's SoundPanelScene, exposed under the wider Scene type.
     */
    val scene: Scene = scene

    /**
     * The cast throws if the scene's activity is not a HostActivity, so a presenter can only be
     * built for a scene hosted by one.
     */
    val activity = scene.requireActivity() as HostActivity

    /**
     * The listener receives this presenter, so it can reach the presenter's state and helpers.
     */
    val menuListener = SoundMenuListener(this)

    var soundEnabled = false
    var speakerInfo: TTSSpeakerInfo? = null

    var trimEnabled = false
    /**
     * Created on first access only; hasActiveHelper reads it only when trimEnabled is true,
     * because && short-circuits.
     */
    val trimHelper: FunctionItemHelper by lazy {
        FunctionRestrictHelperFactory.createFunctionRestrictHelper(
            activity,
            MusicFeatureImpl.TRIM_MUSIC()
        )
    }
    val effectPanelHelper: FunctionItemHelper by lazy {
        FunctionRestrictHelperFactory.createFunctionRestrictHelper(
            activity,
            EffectPanelFunction()
        )
    }
    var effectPanelEnabled = false
    var volumeEnabled = false
    /**
     * Private, unlike the other helpers; only hasActiveHelper uses it, and only when volumeEnabled
     * is true.
     */
    private val volumeHelper: FunctionItemHelper by lazy {
        FunctionRestrictHelperFactory.createFunctionRestrictHelper(
            activity,
            MusicFeatureImpl.VOLUME()
        )
    }

    var filterEnabled = false
    val filterHelper: FunctionItemHelper by lazy {
        FunctionRestrictHelperFactory.createFunctionRestrictHelper(
            activity,
            MusicFeatureImpl.FILTER()
        )
    }

    var captionEnabled = false

    /**
     * Tracks the music edit first, so the event is recorded even when the snapshot mode blocks
     * trimming. The comparison with false treats a missing root scene, snapshot mode or flag as
     * allowed, so only an explicit false stops the fragment swap.
     */
    private val trimItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_cut_fill,
            titleStrRes = R.string.yfs,
            titleColorResId = R.attr.e5,
            rightIconRes = R.raw.icon_dark_reminder_fill,
            rightIconTintAttrId = R.attr.e5,
            onClick = {
                val buzModel = getEditModel()?.creativeModel?.musicBuzModel
                MusicCutTracker.trackMusicEdit(editorContext, buzModel)
                if ((activity?.requireRootScene() as? EditorRootScene)?.getSnapshotMode()
                    ?.getEnableTrim() != false
                ) {
                    // Fullscreen and the tips dialog come before the parent of the descendant
                    // scene swaps in the music edit fragment under that fragment's tag.
                    activity.forceFullscreen(true)
                    activity.showTipsDialog()
                    scene.descendantScene()
                        .parent
                        .replace(
                            EditMusicFragment(),
                            com.ss.android.ugc.gamora.editor.sticker.edit_music.EditMusicFragment().buildTag()
                        )
                }
            }
        )
    }
    /**
     * Locked variant with a different title color. Under the same trim gate, an available music
     * slot routes the user through cause(...) before opening the editor; otherwise it tracks and
     * opens the editor directly, like trimItem.
     */
    private val trimLockedItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_cut_fill,
            titleStrRes = R.string.yfs,
            titleColorResId = R.attr.yu,
            onClick = {
                if ((activity?.requireRootScene() as? EditorRootScene)?.getSnapshotMode()
                    ?.getEnableTrim() != false
                ) {
                    // Only a stored true takes this branch. A missing hub, a missing live data, a
                    // value of another type or a null value all fall through to the direct path
                    // below.
                    if ((editorContext?.getLiveDataHub()?.getLiveData("music_slot_available") as? MutableLiveData<Boolean>)?.value == true) {
                        // The action context records enter_music_edit from sub_tool_bar, and the
                        // chain ends with checkAndRecover using the Nothing listener, where the
                        // caption variant uses Alert.
                        cause(
                            activity,
                            ActionContext(
                                enterMethod = "enter_music_edit",
                                enterFrom = "sub_tool_bar"
                            )
                        ).onFinishWithResult {
                            // A null result leaves the screen unchanged; a non-null result reports
                            // the entry, shows a centered toast and opens the music edit fragment.
                            if (it != null) {
                                reportEnterAction()
                                activity.forceFullscreen(true)
                                activity.showTipsDialog()
                                ToastUtils.showCenterToast(R.string.gri)
                                scene.descendantScene()
                                    .parent
                                    .replace(
                                        EditMusicFragment(),
                                        com.ss.android.ugc.gamora.editor.sticker.edit_music.EditMusicFragment().buildTag()
                                    )
                            }
                        }
                            .checkAndRecover(
                                IAccountService.LoginOrRegisterListener.Nothing
                            )
                    } else {
                        // Tracking happens only on this direct path; the slot-available path
                        // reports through reportEnterAction instead.
                        val buzModel = getEditModel()?.creativeModel?.musicBuzModel
                        MusicCutTracker.trackMusicEdit(editorContext, buzModel)
                        activity.forceFullscreen(true)
                        activity.showTipsDialog()
                        scene.descendantScene()
                            .parent
                            .replace(
                                EditMusicFragment(),
                                com.ss.android.ugc.gamora.editor.sticker.edit_music.EditMusicFragment().buildTag()
                            )
                    }
                }
            }
        )
    }
    /**
     * Unlocked caption row: it refreshes the speech recognition music info when a music model
     * exists, then shows the speech recognition dialog unless the snapshot mode explicitly
     * disables captions.
     */
    private val captionItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_closed_caption_fill,
            titleStrRes = R.string.i4y,
            titleColorResId = R.attr.e5,
            onClick = {
                val buzModel = getEditModel()?.creativeModel?.musicBuzModel
                if (buzModel != null) {
                    // Runs before the dialog opens, so the dialog starts from the current music
                    // info.
                    EditUtils.updateSpeechRecognitionMusicInfo(buzModel)
                }
                (activity.requireRootScene() as? EditorRootScene)?.let { rootScene ->
                    if (rootScene.getSnapshotMode()?.getEnableCaption() != false) {
                        activity.showSpeechRecognitionDialog()
                    }
                    // Tracked for any EditorRootScene even when captions are disabled; if the root
                    // scene is not an EditorRootScene, nothing is tracked or shown.
                    EditCaptionTracker.trackButtonClick("music")
                }
            }
        )
    }
    /**
     * Locked caption row gated by the snapshot mode's caption flag. Like trimLockedItem, it goes
     * through cause(...) when a music slot is available, and otherwise opens the music edit
     * fragment directly.
     */
    private val captionLockedItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_closed_caption_fill,
            titleStrRes = R.string.i4y,
            titleColorResId = R.attr.yu,
            onClick = {
                if ((activity?.requireRootScene() as? EditorRootScene)?.getSnapshotMode()
                    ?.getEnableCaption() != false
                ) {
                    // Only a stored true takes this branch; any missing or non-Boolean value falls
                    // to the direct path.
                    if ((editorContext?.getLiveDataHub()?.getLiveData("music_slot_available") as? MutableLiveData<Boolean>)?.value == true) {
                        // The action context records enter_caption_edit, and the chain ends with
                        // checkAndRecover using the Alert listener.
                        cause(
                            activity,
                            ActionContext(
                                enterMethod = "enter_caption_edit",
                                enterFrom = "sub_tool_bar"
                            )
                        ).onFinishWithResult {
                            // Only a non-null result reports the entry, shows the toast and opens
                            // the fragment.
                            if (it != null) {
                                reportEnterAction()
                                activity.forceFullscreen(true)
                                activity.showTipsDialog()
                                ToastUtils.showCenterToast(R.string.gri)
                                scene.descendantScene()
                                    .parent
                                    .replace(
                                        EditMusicFragment(),
                                        com.ss.android.ugc.gamora.editor.sticker.edit_music.EditMusicFragment().buildTag()
                                    )
                            }
                        }
                            .checkAndRecover(
                                IAccountService.LoginOrRegisterListener.Alert
                            )
                    } else {
                        // Direct path without tracking, unlike trimLockedItem's fallback.
                        activity.forceFullscreen(true)
                        activity.showTipsDialog()
                        scene.descendantScene()
                            .parent
                            .replace(
                                EditMusicFragment(),
                                com.ss.android.ugc.gamora.editor.sticker.edit_music.EditMusicFragment().buildTag()
                            )
                    }
                    // These steps sit outside the onFinishWithResult lambda, so they run on both
                    // branches whether or not that callback ever opens the editor.
                    val buzModel = getEditModel()?.creativeModel?.musicBuzModel
                    if (buzModel != null) {
                        EditUtils.updateSpeechRecognitionMusicInfo(buzModel)
                    }
                    // Tracked only when the caption gate passed, unlike captionItem, which tracks
                    // even when the dialog is skipped.
                    EditCaptionTracker.trackButtonClick("music")
                }
            }
        )
    }
    /**
     * Clicking runs soundAction if the owner has set one; otherwise it does nothing.
     */
    private val soundItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_human_soundwave_fill,
            titleStrRes = R.string.yoy,
            titleColorResId = R.attr.e5,
            onClick = { soundAction?.invoke() }
        )
    }
    /**
     * Clicking always opens the audio lock dialog; no callback is involved.
     */
    private val audioLockItem by lazy {
        DialogItem(
            iconRes = R.raw.icon_lock_small,
            titleStrRes = R.string.acr,
            titleColorResId = R.attr.e5,
            onClick = { showAudioLockDialog() }
        )
    }
    /**
     * Assigned by the owner after construction; the rows invoke them with ?.invoke, so a null
     * value makes the click a no-op.
     */
    var soundAction: (() -> Unit)? = null
    var audioAction: (() -> Unit)? = null

    var view: View? = null
    var captionAction: (() -> Unit)? = null
    var dispatcher: (() -> Unit)? = null

    /**
     * Registers only when editorContext, its hub and the event_music_added live data all exist.
     * Using scene as the lifecycle owner ties delivery to the scene's lifecycle. Each event saves
     * the music through the view model, then refreshes speech recognition status from the current
     * edit model.
     */
    init {
        editorContext?.getLiveDataHub()?.getLiveData("event_music_added")?.observe(
            scene,
            Observer {
                editorContext?.let {
                    viewModel<SoundMenuPresenter, EditMusicViewModel>(it).saveMusic(scene, true)
                }
                EditUtils.updateSpeechRecognitionStatus(getEditModel())
            }
        )
    }

    /**
     * Row order is fixed: trim (optional), caption (optional), sound (always), audio lock
     * (optional), speaker (optional). Example: not stitching, captionAvailable false, restrictions
     * enabled, music not editable, editorContext null, info null gives [trimLockedItem,
     * soundItem]. With captionAvailable true and restrictions disabled, it gives [captionItem,
     * soundItem].
     */
    fun buildSoundItems(captionAvailable: Boolean, info: TTSSpeakerInfo?): ArrayList<DialogItem> {
        val list = ArrayList<DialogItem>()
        val model = getEditModel()
        // Passes null as the editor state when there is no editorContext.
        val isStitch = StitchUtils.isStitch(
            model,
            editorContext?.let { EditorContextUtils.getEditorState(it) },
            false
        )
        // A trim row appears only when stitching or when captions are unavailable, so trim and
        // caption rows show together only for a stitch with captions available.
        if (isStitch || !captionAvailable) {
            var trimAllowed = true
            if (isStitch) {
                val buzModel = getEditModel()?.creativeModel?.musicBuzModel
                val status = StitchMusicChecker.check(editorContext, buzModel)
                // Only COUNT_LIMIT and CAN_NOT_BE_STITCHED lock trimming; any other status keeps
                // it allowed.
                trimAllowed = status != StitchStatus.COUNT_LIMIT && status != StitchStatus.CAN_NOT_BE_STITCHED
            }
            // With restrictions enabled, both the stitch status and canEditMusic must allow
            // trimming; with them disabled, only the stitch status counts.
            if (MusicRestrictSettings.isEnabled()) {
                if (trimAllowed && MusicRestrictChecker.canEditMusic(getEditModel())) {
                    list.add(trimItem)
                } else {
                    list.add(trimLockedItem)
                }
            } else if (trimAllowed) {
                list.add(trimItem)
            } else {
                list.add(trimLockedItem)
            }
        }
        // The caption row appears only when captionAvailable; restrictions merely choose between
        // the unlocked and locked variants.
        if (MusicRestrictSettings.isEnabled()) {
            if (captionAvailable) {
                if (MusicRestrictChecker.canEditMusic(getEditModel())) {
                    list.add(captionItem)
                } else {
                    list.add(captionLockedItem)
                }
            }
        } else if (captionAvailable) {
            list.add(captionItem)
        }
        // The sound row is added unconditionally, so the list is never empty.
        list.add(soundItem)
        if (editorContext != null && AudioLockSettings.isAvailable(EditorContextUtils.getEditorState(editorContext))) {
            // list.size is passed as the position, so the audio lock row goes after the sound row.
            ListProtector.add(list, list.size, audioLockItem)
        }
        if (info != null) {
            // The icon follows NewIconSettings; the title switches to a separate string for custom
            // speakers.
            val iconRes = if (NewIconSettings.isEnabled()) R.raw.icon_text_to_speech else R.raw.icon_human_soundwave_fill
            val titleRes = if (info.isCustom()) R.string.hi else R.string.yoy
            val iconTint: Int? = R.attr.e5
            val onClick: () -> Unit = { audioAction?.invoke() }
            if (info.isLocked()) {
                info.isCustom()
            }
            // A locked speaker gets a lock icon with the yu tint; otherwise the right icon is -1
            // and its tint is null.
            val rightIconRes = if (info.isLocked()) R.raw.icon_lock_small else -1
            val rightIconTint: Int? = if (info.isLocked()) R.attr.yu else null
            // Built positionally, with the click forwarding to audioAction.
            val item = DialogItem(
                iconRes,
                titleRes,
                R.attr.e5,
                iconTint,
                onClick,
                false,
                rightIconRes,
                rightIconTint,
                12.0f
            )
            // list.size is passed as the position, so the speaker row ends the list.
            ListProtector.add(list, list.size, item)
        }
        return list
    }

    /**
     * The first row is always the text row, whose click runs dispatcher. A caption row follows
     * only when the model supports captions and v4.isCaptionEnabled is true. Example:
     * captionSelected false still shows the caption row, but its click does nothing and false is
     * passed as its flag.
     */
    fun buildTextItems(captionSelected: Boolean): ArrayList<DialogItem> {
        val iconTint: Int? = R.attr.e5
        val list = arrayListOf(
            DialogItem(
                R.raw.icon_text_plus,
                R.string.i4y,
                R.attr.e5,
                iconTint,
                { dispatcher?.invoke() },
                true,
                0,
                null,
                0.0f
            )
        )
        val model = getEditModel()
        if (model != null && CaptionSettings.isSupported(model)) {
            val currentModel = getEditModel()
            if (currentModel != null && v4.isCaptionEnabled(currentModel)) {
                val iconRes = if (NewIconSettings.isEnabled()) R.raw.icon_color_caption else R.raw.icon_closed_caption_fill
                // With new icons enabled the caption icon is left untinted (null); otherwise it
                // uses the same tint as the text row.
                val captionIconTint = if (NewIconSettings.isEnabled()) null else iconTint
                list.add(
                    DialogItem(
                        iconRes,
                        R.string.djl,
                        R.attr.e5,
                        captionIconTint,
                        { if (captionSelected) captionAction?.invoke() },
                        captionSelected,
                        0,
                        null,
                        0.0f
                    )
                )
            }
        }
        return list
    }

    /**
     * && binds tighter than ||, so each flag pairs with its own helper. Short-circuiting means a
     * helper is created and queried only when its flag is true. Example: trimEnabled false,
     * filterEnabled true, filter helper active returns true without ever creating trimHelper.
     */
    fun hasActiveHelper(): Boolean =
        trimEnabled && trimHelper.isActive() || filterEnabled && filterHelper.isActive() ||
            effectPanelEnabled && effectPanelHelper.isActive() || volumeEnabled && volumeHelper.isActive()

    companion object {
        @JvmStatic
        fun getEditModel(): VideoPublishEditModel? {
            val provider = EditModelProviderHolder.get()
            if (provider != null) {
                return provider.editModel
            }
            return null
        }

        @JvmStatic
        fun reportSoundShown() {
            // A null model, creative model or template data counts as false, so the report is
            // still sent.
            val fromCreateTemplate =
                getEditModel()?.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true
            EditorProTracker.report("editor_pro_sound", "show", fromCreateTemplate)
        }
    }
}
