/*
 * Sends two sync-mode analytics events built from the edit model. reportChangeSyncModeDetail fills
 * change_sync_mode much as SyncModeChangeReporter does, with some differences. It reads the video
 * and photo counts from the model and resolves music_selected_from through MusicOriginResolver. It
 * also adds stage and the optional durations, and sends no sync_mode_rank. reportSyncModeShow
 * sends sync_mode_show with only the shared identifying fields and the caller's icon page.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

fun reportChangeSyncModeDetail(
    model: VideoPublishEditModel,
    isSyncOn: Boolean,
    musicId: String,
    stage: String,
    duration: Long?,
    musicDuration: Long?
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

    if (StringParser.isNotEmpty(EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel))) {
        eventParams7.putString("ep_anchor_type", EditorProAnchorUtils.getAnchorType(model.creativeModel.editorProSchemeModel))
    }
    // Sync turned off with no stored syncClickFrom reports editor_pro_panel_edit; otherwise
    // EditModelUtils.getSyncClickFrom decides.
    val syncClickFrom = if (!isSyncOn) {
        if (model.creativeModel.musicBuzModel.syncClickFrom.isNullOrEmpty()) {
            "editor_pro_panel_edit"
        } else {
            EditModelUtils.getSyncClickFrom(model)
        }
    } else {
        EditModelUtils.getSyncClickFrom(model)
    }
    // Mutable because the gated sync-on branch rewrites original to sync_page_recommend before it
    // is sent as music_selected_from.
    var attrMusicOrigin = MusicOriginResolver.resolveMusicOriginLabel(model)
    val toStatus: String

    // Both gate branches give the same to_status; the gate only affects the music origin label.
    if (FeatureGateZeta.isEnabled()) {
        if (!isSyncOn) {
            toStatus = "sync_off"
        } else {
            if (attrMusicOrigin == "original") {
                attrMusicOrigin = "sync_page_recommend"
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
    eventParams7.putInt(model.videoCount, "video_cnt")
    eventParams7.putInt(
        if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) 1 else 0,
        "is_from_create_template"
    )
    eventParams7.putInt(model.photoCount, "pic_cnt")
    eventParams7.putInt(EditModelUtils.getVideoSourceType(model), "is_multi_content")
    eventParams7.putString("mix_type", AiPanelReporter.getMixType(model))
    eventParams7.putInt(0, "is_editor_pro")
    eventParams7.putString("music_id", musicId)
    eventParams7.putString("music_selected_from", attrMusicOrigin)
    eventParams7.putInt(model.previewInfo.previewVideoLength, "creation_duration")
    eventParams7.putString("icon_page", "video_edit_page")
    eventParams7.putString("sync_click_from", syncClickFrom)
    eventParams7.putString("stage", stage)
    // A null stickPointStrategy counts as 0, since only true gives 1.
    eventParams7.putInt(
        if (model.creativeModel.musicBuzModel.stickPointStrategy == true) 1 else 0,
        "is_audio_drive_strategy"
    )
    eventParams7.putInt(
        MixEditingFeatureSwitch.isEditCarouselShow(model),
        "is_edit_carousel_show"
    )
    // Each duration key is added only when its argument is non-null. For example, duration 1200
    // with a null musicDuration sends sync_duration 1200 and no music_duration.
    duration?.let {
        eventParams7.putLong(it,"sync_duration")
    }
    musicDuration?.let {
        eventParams7.putLong(it,"music_duration")
    }
    EventTracker43.trackEventAll("change_sync_mode", eventParams7.params)
}

/**
 * Unlike the change event, the icon page here comes from the caller instead of being fixed to
 * video_edit_page.
 */
fun reportSyncModeShow(model: VideoPublishEditModel, iconPage: String) {
    val eventParams7 = EventParams7()
    eventParams7.putString("creation_id", model.creationId)
    eventParams7.putString("shoot_way", model.mShootWay)
    eventParams7.putString("enter_from", "video_edit_page")

    eventParams7.putString(
        "content_source",
        PublishEditHelper3.getContentSourceType(model)
    )
    eventParams7.putString("content_type", PublishEditHelper3.getContentTypeStr(model))
    eventParams7.putString("icon_page", iconPage)
    EventTracker43.trackEventAll("sync_mode_show", eventParams7.params)
}
