/*
 * Builds the change_sync_mode analytics event from the edit model and the caller's arguments and
 * sends it through EventTracker43.trackEventAll. Most fields come straight from the model or from
 * helpers; only sync_click_from, to_status and music_selected_from depend on branches.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object SyncModeChangeReporter {

    @JvmStatic
    fun reportChangeSyncMode(
        model: VideoPublishEditModel,
        isSyncOn: Boolean,
        musicId: String,
        musicSelectedFrom: String,
        syncModeRank: Int?,
        videoPhoto: Pair<Int, Int>,
    ) {
        val eventParams7 = EventParams7()
        eventParams7.putString("creation_id", model.creationId)
        eventParams7.putString("shoot_way", model.mShootWay)
        eventParams7.putString("enter_from", "video_edit_page")

        eventParams7.putString(
            "content_source",
            PublishEditHelper3.getContentSourceType(model)
        )
        eventParams7.putString("content_type", PublishEditHelper3.getContentTypeStr(model))

        // ep_anchor_type is added only when the anchor type is non-empty, so otherwise the key is
        // absent.
        if (StringParser.isNotEmpty(EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel))) {
            eventParams7.putString("ep_anchor_type", EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel))
        }
        // Turning sync off with no stored syncClickFrom reports the fixed value
        // editor_pro_panel_edit; every other case uses EditModelUtils.getSyncClickFrom.
        val syncClickFrom = if (!isSyncOn) {
            if (model.creativeModel.musicBuzModel.syncClickFrom.isNullOrEmpty()) {
                "editor_pro_panel_edit"
            } else {
                EditModelUtils.getSyncClickFrom(model)
            }
        } else {
            EditModelUtils.getSyncClickFrom(model)
        }
        val toStatus: String
        var dMusicSelectedFrom = musicSelectedFrom

        // to_status is the same in both gate branches; the gate only changes music_selected_from.
        // For example, isSyncOn true with original as the source sends sync_on and
        // sync_page_recommend.
        if (FeatureGateZeta.isEnabled()) {
            if (!isSyncOn) {
                toStatus = "sync_off"
            } else {
                if (dMusicSelectedFrom == "original") {
                    dMusicSelectedFrom = "sync_page_recommend"
                }
                toStatus = "sync_on"
            }
        } else {
            if (!isSyncOn) {
                toStatus = "sync_off"
            } else {
                toStatus = "sync_on"
            }
        }
        eventParams7.putString("to_status", toStatus)
        // putInt takes the value before the key; the pair's first element is sent as video_cnt and
        // its second as pic_cnt.
        eventParams7.putInt(videoPhoto.first, "video_cnt")
        eventParams7.putInt(
            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
            "is_from_create_template"
        )
        eventParams7.putInt(videoPhoto.second, "pic_cnt")
        eventParams7.putInt(EditModelUtils.getVideoSourceType(model), "is_multi_content")
        eventParams7.putString("mix_type", AiPanelReporter.getMixType(model))
        // is_editor_pro is always sent as 0.
        eventParams7.putInt(0, "is_editor_pro")
        eventParams7.putString("music_id", musicId)
        eventParams7.putString("music_selected_from", dMusicSelectedFrom)
        eventParams7.putInt(model.previewInfo.previewVideoLength, "creation_duration")
        eventParams7.putString("icon_page", "video_edit_page")
        eventParams7.putInt(
            MixEditingFeatureSwitch.isEditCarouselShow(model),
            "is_edit_carousel_show"
        )
        eventParams7.putIntOrNull(syncModeRank, "sync_mode_rank")
        eventParams7.putString("sync_click_from", syncClickFrom)
        // stickPointStrategy is compared with true, so a null value reports 0.
        eventParams7.putInt(
            if (model.creativeModel.musicBuzModel.stickPointStrategy == true) 1 else 0,
            "is_audio_drive_strategy"
        )
        EventTracker43.trackEventAll("change_sync_mode", eventParams7.params)
    }
}
