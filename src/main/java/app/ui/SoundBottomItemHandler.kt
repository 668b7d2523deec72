package app.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt
import com.ss.android.ugc.gamora.editorpro.audio.AudioRecordFragment
import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class SoundBottomItemHandler(
    sceneHost: SceneHost6, eventContext: DiContainer, val panelState: SoundMenuPresenter
) : ActionHandlerBase(sceneHost, eventContext) {
    val bottomItemIds = arrayOf(
        "bottom_item_root_sound",
        "bottom_item_root_sound_sync",
        "bottom_item_sound_voiceover",
        "bottom_item_sound_add_sound",
        "bottom_item_sound_voice_clone",
        "bottom_item_bgm_edit_delete",
        "bottom_item_bgm_edit_volume",
        "bottom_item_sound_replace_sound",
        "bottom_item_bgm_edit_sound_beats",
        "bottom_item_bgm_edit_audio_fade",
        "bottom_item_bgm_edit_adjust",
        "bottom_item_bgm_edit_lyric",
        "bottom_item_sound_sound_effect",
        "bottom_item_sound_effect_edit_copy",
        "bottom_item_sound_effect_edit_volume",
        "bottom_item_sound_effect_edit_delete",
        "bottom_item_voiceover_edit_copy",
        "bottom_item_voiceover_edit_delete",
        "bottom_item_voiceover_edit_volume",
        "bottom_item_voiceover_edit_reduce_noise",
        "bottom_item_voiceover_edit_split",
        "bottom_item_voiceover_edit_voice_effect",
    )
    val slotActionHolder = LazyFactory2.create(AwS535S0100000_8(this, 897))
    val fadeWidthProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 898))
    val soundEffectHelper =
        LazyFactory2.create(AFwS182S0000000_8.`get$arr$`(361))
    val contextService = LazyFactory2.create(
        AwS535S0100000_8(eventContext, 904)
    )
    val lyricViewModel = LazyFactory2.create(
        AwS535S0100000_8(eventContext, 899)
    )
    val maskPanelStack = LazyFactory2.create(
        AwS535S0100000_8(eventContext, 901)
    )

    init {
        panelState.actionCallback = AwS570S0100000_8(this, 683)
    }

    override fun isRootSound(bottomItem: BottomBarItem): Boolean {
        if (TextUtils.equals(bottomItem.itemId, "bottom_item_root_sound")) return true
        return false
    }

    override fun handleClick(
        bottomItem: BottomBarItem, sender: View?, clickInfo: Map<String, String>?
    ) {
        when (bottomItem.itemId) {
            "bottom_item_root_sound" -> {
                if (sender != null) {
                    val presenter = panelState
                    ViewUtils5.setAlpha(sender, 0.6F)
                    if (presenter.effectPanel.isShowing()) {
                        presenter.effectPanel.dismiss()
                        presenter.anchorView?.let { ViewUtils5.setAlpha(it, 1.0F) }
                        presenter.effectPanelDismissed = true
                    }
                    presenter.session?.let { editSession ->
                        // Decides whether the sound menu items have to be rebuilt before showing
                        run refresh@{
                            if (!MusicEditUtils.needsRefresh(editSession, SoundMenuPresenter.currentEditModel()) &&
                                presenter.helper().textMarginStartEnd == presenter.captionEnabled
                            ) {
                                if (TemplateFeatureFlag2.isEnabled()) {
                                    val model = SoundMenuPresenter.currentEditModel() ?: return@refresh
                                    val source = EditSourceResolver.resolveSource(model, null, true)
                                    if (source.isNullOrEmpty() ||
                                        source == CreationTypes.keyOf(CreationType.CUT_SAME) ||
                                        source == CreationTypes.keyOf(CreationType.AIGT)
                                    ) {
                                        return@refresh
                                    }
                                } else if (
                                    SoundMenuPresenter.currentEditModel()
                                        ?.let { EditorSourceTypes.typeOf(it) } != EditorSourceType.TEMPLATE &&
                                    SoundMenuPresenter.currentEditModel()
                                        ?.let { EditorSourceTypes.typeOf(it) } != EditorSourceType.DRAFT &&
                                    SoundMenuPresenter.currentEditModel()
                                        ?.let { EditorSourceTypes.typeOf(it) } != EditorSourceType.IMPORT &&
                                    SoundMenuPresenter.currentEditModel()
                                        ?.let { EditModelTraits.isTemplateMode(it) } != true &&
                                    SoundMenuPresenter.currentEditModel()
                                        ?.let { VideoEditPageUtils.isFromTemplate(it) } != true
                                ) {
                                    return@refresh
                                }
                                if (!TrackFinder.containsTrack(
                                        SoundMenuPresenter.currentEditModel(), EditorUtils.timelineOf(editSession), false
                                    ) && presenter.captionEnabled
                                ) {
                                    val menu = presenter.helper()
                                    val items = presenter.buildSoundMenuItems(presenter.captionEnabled, presenter.speakerInfo)
                                    val captionEnabled = presenter.captionEnabled
                                    menu.setItems(items)
                                    menu.textMarginStartEnd = captionEnabled
                                }
                            } else {
                                val menu = presenter.helper()
                                val items = presenter.buildSoundMenuItems(presenter.captionEnabled, presenter.speakerInfo)
                                val captionEnabled = presenter.captionEnabled
                                menu.setItems(items)
                                menu.textMarginStartEnd = captionEnabled
                            }
                        }
                        presenter.helper().bind(sender)
                        val speakerInfo = presenter.speakerInfo
                        if (speakerInfo != null && !speakerInfo.isValid) {
                            SoundMenuPresenter.reportSoundShown()
                        }
                        presenter.anchorView = sender
                    }
                }
                editModel()?.let { EventReporter12.reportClick(it, session(), "click_button") }
            }

            "bottom_item_root_sound_sync" -> {
                val currentSession = session()
                if (currentSession != null && AIGCSlotUtils.hasStartedTask(EditorUtils.timelineOf(currentSession))) {
                    AsyncTaskReporter(session()).reportRepeatPopupShow()
                    val hostActivity = activity()
                    val builder = CreativeToastBuilder()
                    builder.messageRes(R.string.tqx)
                    builder.isTuxToast(true)
                    ToastHelper7.show(hostActivity, 5012, builder)
                    return
                }
                if (bottomItem.enabled) {
                    session()?.let {
                        val event = SwitchMusicSyncEvent(true)
                        it.eventBus().post(event, "event_click_music_sync", false)
                    }
                    return
                }
                val model = editModel()
                if (model != null) {
                    val params = EventReporter12.createParams(
                        -1L, model, session(), Pair(-1, -1)
                    )
                    params.putInt(1, "is_editor_pro")
                    EventTracker43.trackEventAll(
                        "sync_mode_disable_click_popup",
                        params.params
                    )
                }
                val bgmTrack = session()?.musicTrack()
                if (bgmTrack != null && bgmTrack.LJIILLIIL().size >= 2) {
                    val audioTrack = session()?.let { ClipPredicate.findAudioTrack(it) }
                    if (audioTrack != null && audioTrack.LJIILLIIL().size > 1) {
                        val hostActivity = activity()
                        val builder = CreativeToastBuilder()
                        builder.messageRes(R.string.l7_)
                        ToastHelper7.show(hostActivity, 1056, builder)
                        val toastSession = session()
                        val toastModel = editModel()
                        EventTracker43.trackEventAll(
                            "sound_sync_unavailable_toast_show",
                            EditSessionHelper.buildParams(toastModel, toastSession).params
                        )
                    }
                    return
                }
                val hostActivity = activity()
                val builder = CreativeToastBuilder()
                builder.message(activity().getString(R.string.i5f))
                ToastHelper7.show(hostActivity, 1055, builder)
            }

            "bottom_item_sound_voiceover" -> {
                if (bottomItem.enabled) {
                    openVoiceover()
                }
            }

            "bottom_item_sound_add_sound" -> {
                if (bottomItem.enabled) {
                    addSoundFromPanel("click_sound_ai_panel")
                } else {
                    val musicBuzModel = editModel()?.creativeModel?.musicBuzModel
                    val limitResult = MusicLimitChecker.check(session(), musicBuzModel)
                    if (limitResult == MusicLimitResult.COUNT_LIMIT) {
                        val hostActivity = activity()
                        val builder = CreativeToastBuilder()
                        builder.messageRes(R.string.l78)
                        ToastHelper7.show(hostActivity, 1074, builder)
                        val toastSession = session()
                        val toastModel = editModel()
                        EventTracker43.trackEventAll(
                            "add_sound_limit_toast_show",
                            EditSessionHelper.buildParams(toastModel, toastSession).params
                        )
                    } else if (limitResult == MusicLimitResult.CAN_NOT_BE_STITCHED) {
                        val hostActivity = activity()
                        val builder = CreativeToastBuilder()
                        builder.messageRes(R.string.l7v)
                        ToastHelper7.show(hostActivity, 1074, builder)
                    }
                }
            }

            "bottom_item_bgm_edit_volume" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    editModel()?.let { model ->
                        val bgmId =
                            session()?.selectedSlot()?.getExtra("ep_audio_music_id")
                        EventReporter12.reportVolume(
                            model, session(), bgmId, true
                        )
                        EventReporter12.reportEvent("volume", model, session())
                    }
                    val volumeSession = session() ?: return
                    val args = VolumePanelArgs(volumeSession, "music")
                    PanelLauncher.openPanel(panelHost, volumeSession, VolumePanelScene::class.java, args)
                    EditorUtils.timelineOf(volumeSession).setExtra(
                        "enter_change_music_volume", System.currentTimeMillis()
                            .toString()
                    )
                }
            }

            "bottom_item_sound_replace_sound" -> {
                if (bottomItem.enabled) {
                    replaceSound()
                } else {
                    if (!EditModelChecker.canReplaceMusic(editModel())) {
                        session()?.eventBus()?.post(Unit, "event_click_disable_replace_music_with_loop", false)
                    }
                }
            }

            "bottom_item_bgm_edit_delete" -> {
                if (bottomItem.enabled) {
                    editModel()?.let { model ->
                        val bgmId = session()?.selectedSlot()?.getExtra(
                            "ep_audio_music_id"
                        )
                        EventReporter12.reportDelete(
                            model, session(), bgmId, true
                        )
                    }
                    editModel()?.let { model ->
                        EventReporter12.reportEvent("delete", model, session())
                    }
                    session()?.eventBus()?.post(Unit, "event_click_delete_music", false)
                    clipProvider()?.clear()
                }
            }

            "bottom_item_bgm_edit_adjust" -> {
                if (bottomItem.enabled) {
                    editModel()?.let { model ->
                        val params = EventReporter12.createParams(
                            -1L, model, session(), Pair(-1, -1)
                        )
                        params.putString("music_id", model.musicId)
                        EventTracker43.trackEventAll(
                            "click_sound_adjust_tab", params.params
                        )
                    }
                    MainThreadRunner.postDelayed(150L, AwS535S0100000_8(this, 892))
                } else if (!EditModelChecker.canReplaceMusic(editModel())) {
                    session()?.eventBus()?.post(Unit, "event_click_disable_replace_music_with_loop", false)
                }
            }

            "bottom_item_bgm_edit_sound_beats" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    editModel()?.let { model ->
                        val params = EventReporter12.createParams(
                            -1L, model, session(), Pair(-1, -1)
                        )
                        params.putString(
                            "is_from_create_template",
                            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"
                        )
                        params.putString("is_editor_pro", "1")
                        EventTracker43.trackEventAll("click_sound_beats_tab", params.params)

                        EventReporter12.reportEvent(
                            "beats",
                            model,
                            session(),
                            enterMethod = "sound",
                        )
                    }

                    val fragment = AudioBeatsPanelFragment()
                    openFragment(fragment)
                }
            }

            "bottom_item_bgm_edit_audio_fade" -> {
                val fadeSession = session() ?: return
                if (bottomItem.enabled) {
                    fadeSession.player.pause(false)

                    val fadeWidth =
                        (fadeWidthProvider.value as ControlHeightCalculator).calculate() -
                            EditorProScene.topBarHeight - TrackLayout.bgRadius -
                            DensityUtils6.heightOf(ButtonStyles.DEFAULT) -
                            TrackLayout.strokeWidth * 2 - TrackLayout.labelHeight -
                            DimensionUtils2.roundToPx(DpConverter2.dp(3))

                    PanelLauncher.openPanel(
                        panelHost, fadeSession, AudioFadePanelFragment::class.java,
                        AudioFadePanelPresenter(
                            fadeSession, panelHost, dismissCallback,
                            FadeWidthHolder(fadeWidth)
                        )
                    )

                    editModel()?.let { model ->
                        val audioType = AudioTypeResolver.resolve(fadeSession)
                        val params = EventReporter12.createParams(
                            -1L, model, fadeSession, Pair(-1, -1)
                        )
                        params.putString("is_editor_pro", "1")
                        params.putString("audio_type", audioType)
                        EventTracker43.trackEventAll("click_fade_entry", params.params)
                    }
                }
            }

            "bottom_item_bgm_edit_lyric" -> {
                session()?.player?.pause(false)
                val lyricStore = lyricViewModel.value as LyricStickerStore?
                val lyricItems = lyricStore?.lyricStickers()
                val lyricsEmpty = lyricStore == null || lyricItems.isNullOrEmpty()

                if (bottomItem.enabled) {
                    val currentItems = (lyricViewModel.value as LyricStickerStore?)?.lyricStickers()
                    if (!currentItems.isNullOrEmpty()) {
                        (lyricViewModel.value as LyricStickerStore?)?.commit(CommitMode.DONE)
                        val vm = maskPanelStack.value as MaskPanelStack?
                        vm?.isShowing = false
                    } else {
                        (lyricViewModel.value as LyricStickerStore?)?.showConfirmDialog(
                            AwS535S0100000_8(this, 893), AwS535S0100000_8(this, 894)
                        )
                    }
                } else {
                    val toast = ToastBuilder6(activity())
                    toast.messageRes(R.string.kpl)
                    toast.show()
                }

                editModel()?.let { model ->
                    val lyricSession = session()
                    val toStatus = if (bottomItem.enabled && lyricsEmpty) "on" else "off"
                    EventReporter12.reportEvent(
                        "lyrics",
                        model,
                        lyricSession,
                        extra = MapBuilder.of(Pair("to_status", toStatus))
                    )
                }
            }

            "bottom_item_sound_voice_clone" -> {
                if (bottomItem.enabled) {
                    session()?.let { EditorUtils.trackEvent(it, "event_click_voice_clone", Unit) }
                }
            }

            "bottom_item_sound_sound_effect" -> {
                if (bottomItem.enabled) {
                    openSoundEffect()
                }
            }

            "bottom_item_voiceover_edit_volume" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    val volumeSession = session() ?: return
                    val args = VolumePanelArgs(volumeSession, "audio_record")
                    PanelLauncher.openPanel(panelHost, volumeSession, VolumePanelScene::class.java, args)
                    editModel()?.let { model ->
                        EventReporter12.reportAction(model, volumeSession, "volume")
                    }
                }
            }

            "bottom_item_sound_effect_edit_delete" -> {
                if (bottomItem.enabled) {
                    editModel()?.let { model ->
                        val musicId: String? =
                            session()?.selectedSlot()?.getExtra("ep_audio_music_id")
                        EventReporter12.reportDelete(
                            model, session(), musicId, false
                        )
                    }
                    session()?.player?.pause(false)
                    (soundEffectHelper.value as SoundEffectActions?)?.delete()
                }
            }

            "bottom_item_sound_effect_edit_volume" -> {
                if (bottomItem.enabled) {
                    editModel()?.let { model ->
                        val musicId: String? =
                            session()?.selectedSlot()?.getExtra("ep_audio_music_id")
                        EventReporter12.reportVolume(
                            model, session(), musicId, false
                        )
                        EventReporter12.reportEvent("volume", model, session())
                    }
                    session()?.player?.pause(false)
                    val volumeSession = session() ?: return
                    val args = VolumePanelArgs(volumeSession, "sound_effect")
                    PanelLauncher.openPanel(panelHost, volumeSession, VolumePanelScene::class.java, args)
                }
            }

            "bottom_item_sound_effect_edit_copy" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    (soundEffectHelper.value as SoundEffectActions?)?.copy()
                }
            }

            "bottom_item_voiceover_edit_delete" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    val startTime = System.currentTimeMillis()
                    val h = slotActionHolder.value as SlotActionHolder
                    val selectedSlot = h.session?.selectedSlot()
                    val selectedTrack = h.session?.selectedTrack()
                    if (selectedSlot != null && selectedTrack != null) {
                        h.session?.editOps()?.applyToSlot(selectedSlot, CommitMode.NONE)
                        h.session?.let { holderSession ->
                            TimelineUtils.removeEmptyTracks(EditorUtils.timelineOf(holderSession), TrackType.AUDIO, "")
                        }
                        h.session?.let { holderSession ->
                            ClipPredicate.applyOperation(holderSession, OperationType2.DELETE.nameId)
                        }
                        h.session?.let { holderSession ->
                            val event = SelectSlotEvent(null)
                            holderSession.eventBus().post(event, "select_slot_event", false)
                        }
                    }
                    val elapsed = System.currentTimeMillis() - startTime
                    val builder = Builder7()
                    builder.putLong(elapsed, "acc_advanced_edit_delete_audio_clip_duration")
                    EventTracker43.trackEventAll(
                        "acc_advanced_edit_delete_audio_clip_duration", builder.params
                    )
                    editModel()?.let { model ->
                        EventReporter12.reportAction(
                            model, session(), "delete"
                        )
                    }
                }
            }

            "bottom_item_voiceover_edit_copy" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    val h2 = slotActionHolder.value as SlotActionHolder
                    val selectedSlot = h2.session?.selectedSlot()
                    val selectedTrack = h2.session?.selectedTrack()
                    val holderSession = h2.session
                    if (holderSession != null) {
                        val timeline = EditorUtils.timelineOf(holderSession)
                        if (selectedSlot != null && selectedTrack != null) {
                            val nextSlot = ListUtils17.getOrNull(
                                selectedTrack.LJIILL(selectedSlot) + 1, selectedTrack.LJIIZILJ()
                            ) as NLETimeSpaceNode?
                            val totalDuration = holderSession.player.duration * 1000
                            val gapDuration =
                                if (nextSlot != null) nextSlot.startTime - selectedSlot.endTime else totalDuration - selectedSlot.endTime
                            val copySlot = NLETrackSlot.LJIIL(selectedSlot.deepClone(true))
                            copySlot.startTime = selectedSlot.endTime
                            copySlot.endTime = selectedSlot.endTime + selectedSlot.duration
                            copySlot.setExtra(
                                "ep_slot_add_order",
                                (TimelineUtils.getMaxSlotAddOrder(timeline) + 1).toString()
                            )
                            // Trim the copy so it does not run past the end of the video
                            if (totalDuration - selectedSlot.endTime < selectedSlot.duration) {
                                val missingDuration = totalDuration - selectedSlot.endTime
                                copySlot.endTime = totalDuration
                                val audioSegment = NLESegmentAudio.LJ(copySlot.LJIJJLI())
                                if (audioSegment != null) {
                                    audioSegment.LJJIII(audioSegment.LJIJ() + missingDuration)
                                }
                            }
                            if (gapDuration <= selectedSlot.duration && nextSlot != null) {
                                EditorProNleUtils.placeSlotOnTrack(
                                    timeline,
                                    copySlot,
                                    AudioTrackUtils.audioTracksOf(timeline),
                                    AwS534S0100000_7(timeline, 46),
                                    false
                                )
                            } else {
                                selectedTrack.LIZIZ(copySlot)
                            }
                            if (copySlot.LJIJJ().size > 0) {
                                holderSession.timelineData().addTimelineSlot(copySlot, null)
                                val alignedSlot = copySlot.LJJIIZ(
                                    TimelineQueries.millisToMicros(EditorUtils.durationMillis(holderSession)),
                                    holderSession.timelineData().currentTrack()
                                )
                                holderSession.timelineData().selectedSlotData().setValue(alignedSlot)
                            }
                            if (copySlot.LJJIII().size > 0) {
                                holderSession.timelineData().addAnimSlot(copySlot)
                                val values = TimelineQueries.getKeyframesAtTime(
                                    TimelineQueries.millisToMicros(EditorUtils.durationMillis(holderSession)),
                                    copySlot,
                                    holderSession.timelineData().currentTrack()
                                ).values
                                var firstValue: Any? = null
                                if (values != null) {
                                    val valueList = ListUtils17.asList(values)
                                    if (valueList != null) {
                                        firstValue = ListUtils17.firstItem(valueList)
                                    }
                                }
                                @Suppress("UNCHECKED_CAST")
                                (holderSession.timelineData().selectedSlotData() as MutableLiveData<Any?>).setValue(firstValue)
                            }
                            ClipPredicate.applyOperation(
                                holderSession, OperationType2.COPY_RECORDED_AUDIO.nameId
                            )
                            EditorUtils.postEvent(
                                holderSession, "selected_audio_track_slot",
                                SelectSlotEvent(copySlot)
                            )
                        }
                    }
                    editModel()?.let { model ->
                        EventReporter12.reportAction(
                            model, session(), "copy"
                        )
                    }
                }
            }

            "bottom_item_voiceover_edit_reduce_noise" -> {
                if (bottomItem.enabled) {
                    session()?.selectedSlot()?.let { slot ->
                        val enabled = ResourceLookup.toggleNoiseReduction(slot, panelHost)
                        editModel()?.let { model ->
                            EventReporter12.reportNoise(
                                model, session(), enabled
                            )
                        }
                    }
                }
            }

            "bottom_item_voiceover_edit_split" -> {
                if (bottomItem.enabled) {
                    editModel()?.let { model ->
                        EventReporter12.reportAction(
                            model, session(), "split"
                        )
                    }
                    session()?.player?.pause(false)
                    session()?.editOps()?.canPaste(CommitMode.DONE)
                }
            }

            "bottom_item_voiceover_edit_voice_effect" -> {
                if (bottomItem.enabled) {
                    session()?.player?.pause(false)
                    val effectSession = session() ?: return
                    PanelLauncher.openPanel(
                        panelHost, effectSession, SmallPanelScene::class.java
                    )
                }
            }

            else -> return
        }
    }

    fun openVoiceover() {
        openFragment(AudioRecordFragment())

        editModel()?.let { model ->
            val params = EditEventParams.fromModel(model)
            params.putString("is_editor_pro", "1")
            EventTracker43.trackEventAll("click_dub", params.params)
        }
    }

    fun addSoundFromPanel(enterFrom: String) {
        PanelTrackCollector.startCollect(session(), "click_ep_audio_list")
        session()?.eventBus()?.post(enterFrom, "event_click_add_music", false)
        session()?.let {
            EditorUtils.timelineOf(it).setExtra("enter_select_music_time", System.currentTimeMillis().toString())
        }
    }

    fun openSoundEffect() {
        editModel()?.let { model ->
            val currentSession = session()
            val musicId = session()?.let { audioSession ->
                ClipPredicate.findAudioTrack(audioSession)
            }?.getExtra("ep_audio_music_id")
            val params = EventReporter12.createParams(
                -1L, model, currentSession, Pair(-1, -1)
            )
            params.putString("music_id", musicId ?: "")
            params.putInt(1, "is_editor_pro")
            EventTracker43.trackEventAll("click_sound_effect_entrance", params.params)
        }

        if (!ServiceLocator30.instance().getAccountService().isLogin) {
            val hostActivity = activity()
            val publishModel: VideoPublishEditModelKt? = editModel()
            LoginDialogHelper.showLoginDialog(
                hostActivity, "video_edit_page",
                publishModel?.enterFrom ?: "",
                null,
                PlaybackActions(this, 0)
            )
            return
        }
        val effectSession = session() ?: return
        val model = EditorUtils.timelineOf(effectSession)
        if (!(SettingsManager3.get(SettingKey.ENABLE_SUBTRACK_OVER_MAIN, true) as Boolean)) {
            val maxDuration = TimelineQueries.getMaxTrackDuration(model)
            val position = (session()?.player?.position ?: 0L) * 1000L
            val importLimit = (SettingsManager3.get(SettingKey.IMPORT_LIMIT, 100) as Number).toInt()
            // Not enough room left after the playhead to import a sound effect
            if ((maxDuration - position) / 1000 < importLimit) {
                val hostActivity = activity()
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.e1a)
                ToastHelper7.show(hostActivity, 6007, builder)
                return
            }
        }
        if (panelHost != null) {
            session()?.let { panelSession ->
                PanelLauncher.openPanel(
                    panelHost,
                    panelSession,
                    SheetPanelComponent::class.java
                )
            }
        }
        model.setExtra(
            "enter_sound_effect_time", System.currentTimeMillis().toString()
        )
    }

    fun replaceSound() {
        PanelTrackCollector.startCollect(session(), "click_ep_audio_list")
        session()?.eventBus()?.post(Unit, "event_click_replace_music", false)
        editModel()?.let { model ->
            EventReporter12.reportEvent(
                "replace_sound", model, session()
            )
        }
    }

    override fun matchesBottomItem(bottomItem: BottomBarItem): Boolean {
        return ArrayUtils.containsString(bottomItem.itemId, bottomItemIds)
    }

    companion object {
        @JvmStatic
        fun editModel(): VideoPublishEditModel? {
            return BgmModelHolder.getEditModelProvider().editModel
        }
    }
}
