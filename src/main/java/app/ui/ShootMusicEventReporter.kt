/*
 * Reports music-panel activity on the shoot page as analytics events, and keeps a little music
 * state on the shared ShortVideoContext. Most callbacks build an EventParams7 in an apply block
 * and send it with EventTracker43.trackEventAll. They combine fixed shoot-page values (enter_from,
 * content_source) with fields read from the MusicModel and the context at call time. onMusicShare,
 * onRetry and onStatusChanged send nothing and instead write the music origin or show-rank data
 * into the context. onMusicCollect, onMusicUnselected and onMusicPlayEnd read that origin back
 * through getMusicOrigin, so the order of these calls affects what gets reported. Several
 * callbacks do nothing.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** 创作页音乐事件回调统一实现。 */
class ShootMusicEventReporter(val context: ShortVideoContext) : MusicEventListener {
    /**
     * Sends "favourite_song" when a track is selected.
     */
    override fun onMusicSelected(model: MusicModel, musicLabel: String?, recommendSourceFrom: String?, isChorus: Boolean) {
        EventTracker43.trackEventAll("favourite_song", EventParams7().apply {
            putString("enter_from", "video_shoot_page")
            putString("creation_id", context.getCreationId())
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("enter_method", context.enterMethod)
            putString("shoot_way", context.shootWay)
            // A missing music id or impression id becomes an empty string, so these keys are
            // always present.
            putString("music_id", model.musicId ?: "")
            putString("music_log_id", model.logPb?.imprId ?: "")
            putString("from_group_id", PublishSessionState.resolveCurrentAwemeId())
            putString("group_id", PublishSessionState.resolveCurrentAwemeId())
            if (model.music?.isMemeSong == true) {
                // putInt takes the value before the key, the reverse of putString. Meme fields
                // always go out as a pair: 1 with the model's style, or 0 with an empty style.
                putInt(1, "is_meme_song")
                putString("meme_song_style", model.music?.memeSongStyle)
            } else {
                putInt(0, "is_meme_song")
                putString("meme_song_style", "")
            }
            // promo_id is added only when the music carries one.
            model.music?.promoId?.let { putString("promo_id", it) }
            // Writes group_id once more, using an empty string when resolveCurrentAwemeId returns
            // null.
            putString(
                "group_id",
                if (PublishSessionState.resolveCurrentAwemeId() != null) PublishSessionState.resolveCurrentAwemeId() else ""
            )
        }.params)
    }

    override fun onMusicShare(model: MusicModel, musicLabel: String?, tabName: String?) {
        // Builds the origin with "shoot_music_panel", the same source tag ShootPageNameResolver
        // matches on, and stores it as the context's music origin.
        context.setMusicOrigin(ResolveParamsBuilder().apply(MusicOriginInput("shoot_music_panel", null, musicLabel, tabName, 26)))
        // The safe calls drop the tab name without error when creativeModel, initialModel or
        // collectMusicModel is null.
        context.creativeModel?.initialModel?.collectMusicModel?.selectedMusicFavoriteTabName = tabName
    }

    override fun onMusicCollect(model: MusicModel?, extra: String?, tabName: String?) {
        // Sends "edit_music". The model may be null here, in which case music_id is empty and
        // meta_song_id is null.
        EventTracker43.trackEventAll("edit_music", EventParams7().apply {
            putString("enter_from", "video_shoot_page")
            putString("creation_id", context.getCreationId())
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("enter_method", "music_panel")
            putString("shoot_way", context.shootWay)
            putString("music_id", model?.musicId ?: "")
            putNullableBoolean(model?.isPgc, "is_pgc")
            putString("meta_song_id", model?.let { music -> music.matchedSongInfo?.id })
            // has_smart_trim_point is 1 only when trimPointsList is non-null and non-empty.
            putInt(
                if (context.creativeModel.musicBuzModel.trimPointsList.isNullOrEmpty()) 0 else 1,
                "has_smart_trim_point"
            )
            putInt(0, "is_multi_content")
            // These two values come from the context, not the model. music_log_id depends on
            // whatever origin setMusicOrigin last stored, for example from onMusicShare or
            // onRetry.
            putString("music_selected_from", MusicSelectedFrom.resolve(context))
            putString("music_log_id", MusicOriginResolver.resolveMusicLogId(context, context.getMusicOrigin()))
            putString("music_edited_from", if (FeatureFlagF.isEnabled()) "recommend_music" else "edit_normal")
            // Unlike onMusicSelected, meme status here comes from model.memeSong rather than from
            // model.music.isMemeSong.
            if (model?.memeSong != null) {
                putInt(1, "is_meme_song")
                putString("meme_song_style", model.memeSong?.style)
            } else {
                putInt(0, "is_meme_song")
                putString("meme_song_style", "")
            }
        }.params)
    }

    override fun onMusicReport(
        model: MusicModel,
        tabName: String?,
        position: Int,
        musicLabel: String?,
        musicLabel2: String?,
        args: MusicEventParams,
        chartRegion: String?
    ) {
        // Maps the tab to a page name in the same order as ShootPageNameResolver. A null or
        // unknown tabName gives "prop_panel_discovery".
        val page = when {
            tabName == MusicTab.TAB_AI.stringValue -> "shoot_page_recommend"
            tabName == MusicTab.TAB_COLLECT.stringValue -> {
                val collectPage = if (args.favoriteTabName == FavoriteTabType.POST.value) {
                    "shoot_page_recommend_favourite_video"
                } else {
                    "shoot_page_recommend_favourite"
                }
                collectPage
            }

            tabName == MusicTab.TAB_RECENT.stringValue -> "shoot_page_recent"
            tabName == MusicTab.TAB_HOT.stringValue -> "shoot_page_hot_music"
            else -> "prop_panel_discovery"
        }
        // The hot-tab override applies only when PosterSetting is true, isHotMusicEffect is
        // non-null (either true or false) and the tab is hot.
        val finalPage = if (PosterSetting.setting.value == true && args.isHotMusicEffect != null && tabName == MusicTab.TAB_HOT.stringValue) {
            "shoot_page_hot_music_video"
        } else {
            page
        }
        EventTracker43.trackEventAll("music_show", EventParams7().apply {
            putString("creation_id", context.getCreationId())
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("shoot_way", context.shootWay)
            putString("music_id", model.musicId ?: "")
            putString("tab_name", tabName)
            // The rank is sent 1-based: list position 0 is reported as 1.
            putInt(position + 1, "music_show_rank")
            putInt(if (model.isPgc) 1 else 0, "is_pgc")
            // meta_song_id is an empty string when the model has no matched song.
            putString("meta_song_id", model.matchedSongInfo.let { if (it != null) it.id else "" })
            putString("recommend_source_from", model.recommendSourceFrom ?: "other_music")
            putString("enter_from", "video_shoot_page")
            putString("music_from", finalPage)
            // promo_id, music_rec_reason and music_log_id are added only when non-empty. Absent
            // values omit the key instead of sending "".
            val hasPromoId = model.music?.promoId?.isNotEmpty() == true
            if (hasPromoId) {
                putString("promo_id", model.music?.promoId)
            }
            if (model.music?.recallReason?.isNotEmpty() == true) {
                putString("music_rec_reason", model.music?.recallReason)
            }
            if (model.logPb?.imprId?.isNotEmpty() == true) {
                putString("music_log_id", model.logPb?.imprId)
            }
            // A null or non-positive similarTag gives 0. For example, a tag of 2 gives 1.
            val isSimilar = (model.similarTag?.toInt() ?: 0) > 0
            putInt(if (isSimilar) 1 else 0, "is_similar_music")
            putInt(if (context.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
            putInt(ShootVolumeReporter.getMediaCount(context.creativeModel), "pic_cnt")
            putInt(context.creativeModel.albumModel.videoCount, "video_cnt")
            // These two flags go out as the strings "0"/"1", while is_similar_music above is an
            // int.
            putString("is_available", if (model.isOffline) "0" else "1")
            putString("is_offline_similar_added", if (model.isSimilarMusic) "1" else "0")
            putBoolean("from_recommend", model.fromRecommend)
            args.isHotMusicEffect?.let { putString("is_hot_music_effect_video", if (it) "1" else "0") }
            putString("chart_region", chartRegion)
            // Each V3 group id is sent only when non-zero. With sim 0 and same 5, only
            // same_group_id_v3=5 is written.
            for ((key, value) in listOfNotNull(if (model.simGroupIdV3 != 0L) "sim_group_id_v3" to model.simGroupIdV3 else null, if (model.sameGroupIdV3 != 0L) "same_group_id_v3" to model.sameGroupIdV3 else null)) {
                putLong(value, key)
            }
            // Favorite tab and group id are added only when the caller supplied them.
            args.favoriteTabName?.let { putString("favorite_tab_name", it) }
            args.groupId?.let { putString("group_id", it) }
        }.params)
    }

    override fun onMusicUse(
        model: MusicModel,
        position: Int,
        tabName: String?,
        isRecommend: Boolean,
        isFavorite: Boolean,
        musicLabel: String?,
        args: MusicEventParams,
        chartRegion: String?
    ) {
        // The check runs before the event is built. flush runs after trackEventAll, and only when
        // this check returned true.
        val stamped = MethodIDManager.shouldRecord(202428)
        EventTracker43.trackEventAll("select_music", EventParams7().apply {
            putString("creation_id", context.getCreationId())
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("shoot_way", context.shootWay)
            putString("music_id", model.musicId ?: "")
            putString("tab_name", tabName)
            putString("recommend_source_from", model.recommendSourceFrom ?: "other_music")
            // isRecommend marks the selection "auto"; otherwise it is "manual".
            putString("music_selected_method", if (isRecommend) "auto" else "manual")
            // Recommended-favourite items report their own eventPosition. Every other item uses
            // the 1-based list position, so position 4 becomes 5.
            val rank = if (model.musicItemType == MusicModel.MusicItemType.RECOMMENDED_FAV_MUSIC) model.eventPosition else position + 1
            putInt(rank, "music_show_rank")
            val musicPath = MusicServiceHolder.instance.getMusicService().getMusicFilePath(model)
            // is_loading is 0 only when the path is non-empty, the file exists and its length is
            // non-zero. Otherwise the track is reported as still loading (1).
            val hasLocalFile = !TextUtils.isEmpty(musicPath) && FileHelper.exists(musicPath) && LocalFile(musicPath).length() != 0L
            putInt(if (hasLocalFile) 0 else 1, "is_loading")
            putInt(if (model.isPgc) 1 else 0, "is_pgc")
            putString("meta_song_id", model.matchedSongInfo.let { if (it != null) it.id else "" })
            putString("music_log_id", model.logPb?.imprId ?: "")
            putString("music_selected_from", MusicSelectedFrom.resolve(context))
            putString("enter_from", "video_shoot_page")
            putString("is_available", if (model.isOffline) "0" else "1")
            putString("is_offline_similar_added", if (model.isSimilarMusic) "1" else "0")
            putInt(if (context.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
            putInt(model.similarTag?.let { if (it.toInt() > 0) 1 else 0 } ?: 0, "is_similar_music")
            putInt(ShootVolumeReporter.getMediaCount(context.creativeModel), "pic_cnt")
            putInt(context.creativeModel.albumModel.videoCount, "video_cnt")
            putString("chart_region", chartRegion)
            args.isHotMusicEffect?.let { putString("is_hot_music_effect_video", if (it) "1" else "0") }
            model.music?.promoId?.let { putString("promo_id", it) }
            args.favoriteTabName?.let { putString("favorite_tab_name", it) }
            args.groupId?.let { putString("group_id", it) }
        }.params)
        if (stamped) MethodIDManager.flush()
    }

    /**
     * Sends "enter_music_tab". isFavorite fills is_multi_music, fromRecommend fills is_slide, and
     * editor-pro and duration are fixed at 0.
     */
    override fun onMusicTabEntered(tabName: String?, fromRecommend: Boolean, isFavorite: Boolean) {
        EventTracker43.trackEventAll("enter_music_tab", EventParams7().apply {
            putString("enter_from", "video_shoot_page")
            putString("shoot_page", "video_shoot_page")
            putString("shoot_way", context.shootWay)
            putInt(0, "is_editor_pro")
            putInt(0, "creation_duration")
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("prop_list", context.presetEffectId)
            putInt(if (context.isGsvProp()) 1 else 0, "is_gsv_prop")
            putInt(if (isFavorite) 1 else 0, "is_multi_music")
            putString("creation_id", context.getCreationId())
            putString("tab_name", tabName)
            putString("shoot_tab_name", context.getShootTabName())
            putInt(if (fromRecommend) 1 else 0, "is_slide")
        }.params)
    }

    override fun onMusicPlayEnd(model: MusicModel?, startTime: Long, fromRecommend: Boolean, position: Int) {
        // Nothing is sent for a null model or a non-positive start time, so play_duration is only
        // computed from a real start stamp.
        if (model != null && startTime > 0L) {
            EventTracker43.trackEventAll("music_play_end", EventParams7().apply {
                // The elvis applies only to the else branch: when the gate is off, a null stored
                // origin becomes "".
                putString("music_selected_from", if (ToastFeatureGate.isEnabled()) MusicSelectedFrom.resolve(context) else context.getMusicOrigin() ?: "")
                putString("content_source", "shoot")
                putString("content_type", context.getContentTypeInfo().contentType)
                putString("shoot_way", context.shootWay)
                putString("enter_from", "video_shoot_page")
                putString("creation_id", context.getCreationId())
                putString("music_id", model.musicId ?: "")
                putString("meta_song_id", model.matchedSongInfo.let { if (it != null) it.id else "" })
                putInt(if (model.isPgc) 1 else 0, "is_pgc")
                putString("music_selected_method", if (fromRecommend) "auto" else "manual")
                // The position is sent as given, without the +1 used in onMusicReport and
                // onMusicUse.
                putInt(position, "music_show_rank")
                putInt(model.duration, "music_duration")
                // Elapsed wall-clock milliseconds. A start 1500 ms ago reports 1500.
                putLong(System.currentTimeMillis() - startTime, "play_duration")
                putInt(0, "is_from_edit_page_panel")
                putInt(0, "is_from_auto_edit")
                putString("music_log_id", model.logPb?.imprId ?: "")
            }.params)
        }
    }

    override fun onMusicUnselected(model: MusicModel, musicLabel: String?, position: Int, tabName: String?) {
        // Sends "unselect_music", with the same gated choice for music_selected_from as
        // onMusicPlayEnd.
        EventTracker43.trackEventAll("unselect_music", EventParams7().apply {
            putString("enter_from", "video_shoot_page")
            putString("creation_id", context.getCreationId())
            putString("content_source", "shoot")
            putString("content_type", context.getContentTypeInfo().contentType)
            putString("shoot_way", context.shootWay)
            putString("music_id", model.musicId ?: "")
            putString("music_selected_from", if (ToastFeatureGate.isEnabled()) MusicSelectedFrom.resolve(context) else context.getMusicOrigin() ?: "")
            putInt(if (model.isPgc) 1 else 0, "is_pgc")
            putString("meta_song_id", model.matchedSongInfo.let { if (it != null) it.id else "" })
            putInt(model.similarTag?.let { if (it.toInt() > 0) 1 else 0 } ?: 0, "is_similar_music")
            putInt(if (context.creativeModel.mdpInfoModel.fromOfflineMusicMdp) 1 else 0, "is_offline_unmuted_mdp")
            // The log id is resolved from the stored origin, like in onMusicCollect.
            putString("music_log_id", MusicOriginResolver.resolveMusicLogId(context, context.getMusicOrigin()))
            putString("enter_method", "music_panel")
        }.params)
    }

    override fun onMusicPlay(model: MusicModel, musicLabel: String?, tabName: String?, isFavorite: Boolean) = Unit

    override fun onLoadStart() = Unit

    override fun onRetry() {
        // Stores a fixed page name as the music origin. Later reads of getMusicOrigin then see
        // this string.
        context.setMusicOrigin("shoot_page_hot_music_video")
    }

    override fun onVisibilityChanged(visible: Boolean) = Unit

    override fun onTabChanged(tabName: String?) = Unit

    override fun onKeywordChanged(keyword: String?) = Unit

    /**
     * Sends no event. It only records the show rank and chart region on musicBuzModel for later
     * use.
     */
    override fun onStatusChanged(musicShowRank: Int, hotTabChartRegion: String?) {
        val musicBuzModel = context.creativeModel.musicBuzModel
        musicBuzModel.musicShowRank = musicShowRank
        musicBuzModel.hotTabChartRegion = hotTabChartRegion
    }

    override fun onError(tabName: String?) {
        // Sends "enter_favorite_music_tab" with the entry page and the given tab name as
        // favorite_tab_name.
        EventTracker43.trackEventAll("enter_favorite_music_tab", EventParams7().apply {
            putString("enter_from", "video_shoot_page")
            putString("favorite_tab_name", tabName)
        }.params)
    }

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onClear() = Unit

    override fun onTabSelected() = Unit

    override fun onTitleChanged(title: String?) = Unit

}
