/*
 * Handles the sound-effect panel's user actions for its fragment: downloading, clicking to preview
 * or stop, toggling favorites, applying an effect, dismissing and reloading. Each handler works
 * through the fragment's player, effect state and services. When both the publish edit model and
 * the player component are present, it reports an analytics event. Item state changes go through
 * dispatchAction to fragment.dispatch. Preview and download share one path: previewSoundEffect
 * plays from a valid local file or from the effect's URLs, then either marks the item as
 * downloaded or calls downloadSoundEffect. A position's first value of 0 is treated as the
 * favorite tab, and its second value is reported plus one as "index".
 */
package app.ui

import Y.EventConsumer
import Y.SoundEffectConsumer
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.SoundEffect
import kotlin.jvm.internal.AwS118S0201000_32

class SoundEffectPanelPresenter(val fragment: SoundEffectSheetFragment) : SoundEffectPanelCallback {
    override val editorContext: EditorContext2?
        get() = fragment.getPlayerComponent()

    /**
     * If the music service already has a local path that passes the native audio check (result 0),
     * the effect gets that path and its duration. The item is then dispatched as DOWNLOAD with
     * data 3 and no download is started; otherwise downloadSoundEffect runs.
     */
    override fun onSoundEffectDownload(position: Pair<Int, Int>, item: SoundEffectItem2) {
        val effect = item.effect
        val localPath = ServiceLocator30.instance.getMusicService().getLocalPath(SoundEffectMusicIds.toMusicId(effect))
        if (StringParser.isNotEmpty(localPath) && TEVideoUtils.nativeCheckAudioFile(localPath) == 0) {
            effect.fileLocalPath = localPath
            effect.fileDuration = ServiceLocator30.instance.getMusicService().getMusicDuration(localPath)
            dispatchAction(position, EffectCategory3.DOWNLOAD, 3)
            return
        }
        downloadSoundEffect(position, effect)
    }

    override fun onSoundEffectClick(position: Pair<Int, Int>?, newPosition: Pair<Int, Int>, item: SoundEffectItem2, tabName: String) {
        // isStop is true only when the same item is clicked again while the player is playing; it
        // only chooses the "to_status" value reported below.
        val isStop = position == newPosition && fragment.player.isPlaying()
        val isFavorite = newPosition.first == 0
        val idString = SoundEffectUtils2.toIdString(item.effect)

        fragment.getPublishEditModel()?.let { publishEditModel ->
            fragment.getPlayerComponent()?.let { editorContext ->
                val params = EventReporter12.createEventParams(-1L, publishEditModel, editorContext, -1 to -1)
                params.putString("tab_name", tabName)
                params.putInt(newPosition.second + 1, "index")
                params.putString("music_id", ClipPredicate.findMusicNode(editorContext)?.getExtra("ep_audio_music_id") ?: "")
                params.putString("sound_effect_source", if (isFavorite) "favorite" else "other")
                params.putString("sound_effect_id", idString)
                params.putInt(1, "is_editor_pro")
                params.putString("to_status", if (isStop) "play" else "pause")
                EventTracker43.trackEventAll("sound_effect_click", params.params)
            }
        }

        when {
            // A different item pauses the player and, if there was a previous position, dispatches
            // PREVIEW and SELECT with data 1 for it. It then selects the new item with data 0 and
            // previews it. The same item while playing pauses and dispatches PREVIEW with data 1;
            // the same item while idle previews again.
            position != newPosition -> {
                fragment.player.pause()
                position?.let { pos ->
                    dispatchAction(pos, EffectCategory3.PREVIEW, 1)
                    dispatchAction(pos, EffectCategory3.SELECT, 1)
                }
                dispatchAction(newPosition, EffectCategory3.SELECT, 0)
                previewSoundEffect(newPosition, item)
            }

            fragment.player.isPlaying() -> {
                fragment.player.pause()
                dispatchAction(newPosition, EffectCategory3.PREVIEW, 1)
            }

            else -> previewSoundEffect(newPosition, item)
        }
    }

    override fun onFavoriteToggle(position: Pair<Int, Int>, item: SoundEffectItem2, tabName: String) {
        val effect = item.effect
        fragment.effectState.recordDirty = true

        // 未收藏（或无记录）时本次操作为收藏
        val isFavorite = fragment.effectState.favoriteStates[SoundEffectUtils2.toIdString(effect)] != true
        val isFavoriteTab = position.first == 0
        val idString = SoundEffectUtils2.toIdString(item.effect)

        fragment.getPublishEditModel()?.let { publishEditModel ->
            fragment.getPlayerComponent()?.let { editorContext ->
                val params = EventReporter12.createEventParams(-1L, publishEditModel, editorContext, -1 to -1)
                params.putString("tab_name", tabName)
                params.putInt(position.second + 1, "index")
                params.putString("music_id", ClipPredicate.findMusicNode(editorContext)?.getExtra("ep_audio_music_id") ?: "")
                params.putString("sound_effect_source", if (isFavoriteTab) "favorite" else "other")
                params.putString("sound_effect_id", idString)
                params.putInt(1, "is_editor_pro")
                val event = if (isFavorite) {
                    "favorite_sound_effect"
                } else {
                    "cancel_favorite_sound_effect"
                }
                EventTracker43.trackEventAll(event, params.params)

            }
        }
        // The toggle source receives !isFavorite, which is the state before this toggle. It runs
        // on the IO scheduler, and results arrive on the main thread.
        val disposable = Observable4.fromSource(FavoriteToggleSource(effect.id.toString(), !isFavorite))
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(
                        SoundEffectConsumer(this, isFavorite, 1),
                        EventConsumer(this, 6)
                )
        // The stored state and the COLLECT action change at once, before the request finishes. For
        // example, an effect with no record becomes true and is dispatched with data 1. The
        // disposable joins the fragment's bag, which onDestroy disposes.
        fragment.effectState.favoriteStates[effect.id.toString()] = isFavorite
        dispatchAction(position, EffectCategory3.COLLECT, if (isFavorite) 1 else 0)
        fragment.disposables.add(disposable)
    }

    override fun onSoundEffectApplied(position: Pair<Int, Int>, item: SoundEffectItem2, tabName: String) {
        val effect = item.effect
        // The effect is applied with the music service's local path. The session, cast to
        // SoundEffectList, then receives the fragment's creation time, the draft panel exits with
        // true and the dialog closes, all before the event is reported.
        fragment.editorSession?.applyEffect(effect, ServiceLocator30.instance.getMusicService().getLocalPath(SoundEffectMusicIds.toMusicId(effect)))
        (fragment.editorSession as SoundEffectList?)?.createdAtMillis = fragment.createdAtMillis
        fragment.draftApi?.exit(true)
        fragment.getDialog()?.close()

        fragment.getPublishEditModel()?.let { publishEditModel ->
            fragment.getPlayerComponent()?.let { editorContext ->
                val musicNode = ClipPredicate.findMusicNode(editorContext)
                val params = EventReporter12.createEventParams(-1L, publishEditModel, editorContext, -1 to -1)
                params.putString("music_id", musicNode?.getExtra("ep_audio_music_id") ?: "")
                params.putString("sound_effect_id", SoundEffectUtils2.toIdString(item.effect) ?: "")
                params.putString("sound_effect_source", if (position.first == 0) "favorite" else "other")
                params.putString("tab_name", tabName)
                params.putInt(position.second + 1, "index")
                params.putInt(1, "is_editor_pro")
                EventTracker43.trackEventAll("select_sound_effect", params.params)
            }
        }

    }

    override fun onPanelDismiss() {
        // Dismissing exits the draft panel with false, whereas applying an effect exits with true;
        // it then reports the dismiss event and closes the dialog.
        fragment.draftApi?.exit(false)

        fragment.getPublishEditModel()?.let { publishEditModel ->
            EventReporter12.reportDismiss(publishEditModel, "sound_effect", true, true)
        }

        fragment.getDialog()?.close()
    }

    override fun onPreviewPause() {
        fragment.player.pause()
    }

    override fun onReload() {
        fragment.loadEffects()
    }


    fun previewSoundEffect(position: Pair<Int, Int>, item: SoundEffectItem2) {
        val effect = item.effect
        // The listeners are set before play so that the start and complete callbacks carry this
        // position.
        fragment.player.setOnStartListener(PreviewStartListener(this, position))
        fragment.player.setOnCompleteListener(PreviewCompleteListener(this, position))
        val musicService = ServiceLocator30.instance.getMusicService()
        val localPath = musicService.getLocalPath(SoundEffectMusicIds.toMusicId(effect))

        // A local file is used only when the path is non-empty and the native check returns 0.
        // Otherwise the request carries the effect's play URL list, which may be null.
        val fileExist = (StringParser.isNotEmpty(localPath) && TEVideoUtils.nativeCheckAudioFile(localPath) == 0)
        val fileReq = AudioRequest().apply {
            musicId = effect.id.toString()
            durationMs = effect.duration
        }
        if (fileExist) {
            AppLogger.info(SoundEffectLogTag.tag, "sound effect Preview: local file exist")
            fileReq.localPath = localPath
        } else {
            fileReq.urlList = effect.playUrl?.urlList
        }
        fileReq.loop = false

        fragment.player.play(fileReq)

        // With a valid local file, the item is marked as downloaded straight away (DOWNLOAD, data
        // 3). Otherwise the effect is fetched through downloadSoundEffect while the request plays
        // from its URLs.
        if (fileExist) {
            AnimPanelEvent.report(fragment.getPlayerComponent(), "sound_effect_panel", null, true)
            effect.fileLocalPath = localPath
            effect.fileDuration = ServiceLocator30.instance.getMusicService().getMusicDuration(localPath)
            dispatchAction(position, EffectCategory3.DOWNLOAD, 3)
        } else {
            AnimPanelEvent.report(fragment.getPlayerComponent(), "sound_effect_panel", null, false)
            downloadSoundEffect(position, effect)
        }
    }

    fun downloadSoundEffect(position: Pair<Int, Int>, effect: SoundEffect) {
        // The download is keyed by the effect's music id, and its result goes to
        // SoundEffectDownloadCallback together with this position and effect.
        DownloadServiceLocator.resolve().getDownloadService().download("sound_effect", DownloadServiceLocator.tagKey, SoundEffectMusicIds.toMusicId(effect), 0, false, SoundEffectDownloadCallback(this, position, effect), false)
    }

    fun dispatchAction(position: Pair<Int, Int>, action: EffectCategory3, data: Int) {
        // Every item state change in this presenter passes through here, bundling position, action
        // and data into one object for fragment.dispatch.
        fragment.dispatch(AwS118S0201000_32(position, action, data, 3))
    }
}
