/*
 * Stateless analytics helpers for social avatar and profile photo features. Each method builds a
 * fresh parameter builder and fills its string fields through putSanitized or putString. Numbers
 * and booleans go through putInt, putFloat or putObject. The builder's params are then handed to
 * EventTracker43.trackEventAll under a literal event name, except in logAvatarProfileDetail, which
 * picks the name from isSelf. Some values are derived: booleans become 1 or 0 or label strings,
 * enums map to fixed labels, and optional arguments are added only when non-null. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.ui

object SocialAvatarEventLogger {
    fun logAccessPhotosAction(status: Int, enterFrom: String) {
        val value = ParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("shoot_way", "social_avatar")
            // putInt, putFloat and putObject take the value first and the key second, the reverse
            // of putSanitized.
            putInt(status, "status")
        }
        // Event names are literal strings, so editing one changes what the tracker receives.
        EventTracker43.trackEventAll("access_photos_action", value.params)
    }

    fun logDoubleTapSocialAvatar(enterFrom: String, enterMethod: String) {
        val monitor = ParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("enter_method", enterMethod)
        }
        EventTracker43.trackEventAll("double_tap_social_avatar", monitor.params)
    }

    fun logEditPhotoProfileDisplay(authorId: String, actionType: String) {
        val value = ParamsBuilder().apply {
            putSanitized("author_id", authorId)
            putSanitized("action_type", actionType)
        }
        EventTracker43.trackEventAll("edit_photo_profile_display", value.params)
    }

    fun logEditSocialAvatarProfileDisplay(authorId: String, actionType: String) {
        val value = ParamsBuilder().apply {
            putSanitized("author_id", authorId)
            putSanitized("action_type", actionType)
        }
        // This uses the same keys as the photo display event above but a different event name, so
        // the two are counted apart.
        EventTracker43.trackEventAll("edit_social_avatar_profile_display", value.params)
    }

    fun logEditSocialAvatarRegenerate(actionType: String, enterFrom: String, authorId: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
            // The authorId argument is sent under the key page, not author_id.
            putSanitized("page", authorId)
        }
        EventTracker43.trackEventAll("edit_social_avatar_regenerate", value.params)
    }

    fun logReplaceProfilePhoto(state: Int, hasAvatar: Boolean) {
        val value = ParamsBuilder().apply {
            putSanitized("enter_method", "click_head")
            // Only state 0 maps to photo; any other value, such as 1 or -1, gives avatar.
            putSanitized("default_profile", if (state == 0) "photo" else "avatar")
            // The boolean is stored as an object rather than as 1 or 0.
            putObject(hasAvatar, "has_avatar")
        }
        EventTracker43.trackEventAll("replace_profile_photo", value.params)
    }

    fun logAiSelfDeleteBanner(actionType: String, enterFrom: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
        }
        EventTracker43.trackEventAll("sa_aiself_delete_banner", value.params)
    }

    /**
     * The meet banner event has the same key layout as the delete banner event and differs only in
     * its event name.
     */
    fun logAiSelfMeetBanner(actionType: String, enterFrom: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
        }
        EventTracker43.trackEventAll("sa_aiself_meet_banner", value.params)
    }

    fun logAiSelfPopupBanner(actionType: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            // enter_from and type are fixed here, so callers pass only the action.
            putSanitized("enter_from", "edit_profile")
            putSanitized("type", "social_avatar")
        }
        EventTracker43.trackEventAll("sa_aiself_popup_banner", value.params)
    }

    fun logAiSelfStickerBanner(actionType: String, enterFrom: String, enterMethod: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
            putSanitized("enter_method", enterMethod)
        }
        EventTracker43.trackEventAll("sa_aiself_sticker_banner", value.params)
    }

    fun logAvatarProfileDetail(
        actionType: String,
        enterFrom: String,
        showType: String,
        scene: String,
        isSelf: Boolean
    ) {
        // Example: isSelf true with enterFrom search logs show_self_avatar_profile_detail with
        // enter_from personal_homepage. An enterFrom of notification_page is kept as is for both
        // self and others.
        val value = when (isSelf) {
            true -> "show_self_avatar_profile_detail"
            else -> "show_other_avatar_profile_detail"
        }
        val from = when {
            enterFrom != "notification_page" -> {
                when (isSelf) {
                    true ->"personal_homepage"
                    else -> "others_homepage"
                }
            }

            else -> "notification_page"
        }
        val monitor = ParamsBuilder().apply {
            putSanitized("enter_from", from)
            putSanitized("action_type", actionType)
            // Self views send only enter_from and action_type. Others add show_type, and add scene
            // only when actionType is show or create; for actionType click, scene is left out.
            when (isSelf) {
                true -> Unit
                else -> {
                    putString("show_type", showType)
                    when {
                        actionType != "show" && actionType != "create" -> Unit
                        else -> putString("scene", scene)
                    }
                }
            }
        }
        // The event name is the one chosen from isSelf above rather than a fixed string.
        EventTracker43.trackEventAll(value, monitor.params)
    }

    fun logPostSocialAvatarAnchorPage(actionType: String, storyType: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("story_type", storyType)
        }
        EventTracker43.trackEventAll("post_social_avatar_anchor_page", value.params)
    }

    fun logSocialAvatarBottomBanner(actionType: String, enterFrom: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
        }
        EventTracker43.trackEventAll("social_avatar_bottom_banner", value.params)
    }

    fun logClickViewOwnEnlargedProfile(actionType: String, status: String) {
        val value = ParamsBuilder().apply {
            // enter_from is always personal_homepage, whatever the caller.
            putSanitized("enter_from", "personal_homepage")
            putSanitized("action_type", actionType)
            // The status string goes through the same SocialAvatarStatus3 helper that the action
            // sheet feeds a user uid, and its result is the scene.
            putSanitized("scene", SocialAvatarStatus3.isAvatarInProgress(status))
        }
        EventTracker43.trackEventAll("social_avatar_click_view_own_enlarged_profile", value.params)
    }

    fun logSocialAvatarDownloadFail(actionType: String, string: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("event", string)
        }
        EventTracker43.trackEventAll("social_avatar_download_fail", value.params)
    }

    fun logSocialAvatarDownloadSharePage(value: Float, actionType: String, enterFrom: String) {
        val cache = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("enter_from", enterFrom)
            // The float argument named value is the latency, and the builder itself is named
            // cache.
            putFloat(value, "social_avatar_load_latency")
        }
        EventTracker43.trackEventAll("social_avatar_download_share_page", cache.params)
    }

    fun logSocialAvatarEditProfile(actionType: String, scene: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            // enter_from is always personal_homepage; the action sheet calls this with action show
            // and the user's scene.
            putSanitized("enter_from", "personal_homepage")
            putSanitized("scene", scene)
        }
        EventTracker43.trackEventAll("social_avatar_edit_profile", value.params)
    }


    fun logEditReviewLoadRequest(
        durrging: Float?,
        actionType: String,
        requestType: String,
        codeStr: String?,
        isFirstTime: Boolean
    ) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("request_type", requestType)
            // The boolean goes in as an object under is_first_avatar.
            putObject(isFirstTime, "is_first_avatar")
            // A null duration or error code leaves that key out instead of sending an empty value;
            // the code goes through putString, not putSanitized.
            durrging?.let { putFloat(it, "duration") }
            codeStr?.let { putString("error_code", it) }
        }
        EventTracker43.trackEventAll("social_avatar_edit_review_load_request", value.params)
    }

    fun logSocialAvatarError(throwable: String, message: String) {
        val value = ParamsBuilder().apply {
            // Both values are sanitized strings; the throwable argument is already text, not an
            // exception.
            putSanitized("fail_reason", throwable)
            putSanitized("extra_message", message)
        }
        EventTracker43.trackEventAll("social_avatar_error", value.params)
    }

    fun logSocialAvatarLoadFail(actionType: String, event: String, enterFrom: String) {
        val cache = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("event", event)
            putSanitized("enter_from", enterFrom)
        }
        EventTracker43.trackEventAll("social_avatar_load_fail", cache.params)
    }

    fun logSocialAvatarPopUpBanner(
        socialAvatarEnterScene: EntrySource3,
        key: String
    ) {
        val cache = ParamsBuilder().apply {
            // The key argument is the action type, and the scene enum picks enter_from.
            putSanitized("action_type", key)
            putSanitized("enter_from", when (socialAvatarEnterScene) {
                // CAMERA throws IllegalArgumentException, so callers must not pass it. With no
                // else branch, this when must list every EntrySource3 case, so a new case will not
                // compile until it is mapped here.
                EntrySource3.CAMERA -> throw IllegalArgumentException("Not supported")
                EntrySource3.PROFILE -> "personal_homepage"
                EntrySource3.STICKER_POST -> "social_avatar_sticker"
                EntrySource3.MIX_STUDIO -> "imagine_studio"
                EntrySource3.ANCHOR -> "social_avatar_sticker_anchor"
            })
        }
        EventTracker43.trackEventAll("social_avatar_pop_up_banner", cache.params)
    }

    fun logSocialAvatarReactionSticker(
        actionType: String,
        type: String,
        isCreator: Boolean,
        isStory: Boolean
    ) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            // Booleans become integers: true is 1 and false is 0.
            putInt(if (isCreator) 1 else 0, "is_creator")
            putSanitized("social_avatar_sticker_type", type)
            // isStory true gives story, and false gives post.
            putSanitized("story_type", if (isStory) "story" else "post")
        }
        EventTracker43.trackEventAll("social_avatar_reaction_sticker", value.params)
    }

    fun logSocialAvatarRepostBanner(actionType: String) {
        val value = ParamsBuilder().apply {
            putSanitized(
                "action_type", actionType
            )
        }
        // Only action_type is sent for this banner.
        EventTracker43.trackEventAll("social_avatar_repost_banner", value.params)
    }

    fun logRepostPanelSticker(
        actionType: String,
        type: String,
        duration: Int,
        source: RepostSource?
    ) {
        val cache = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("avatar_expression", type)
            // The duration argument is sent under the key avatar_position.
            putInt(duration, "avatar_position")
            putSanitized(
                "sticker_selected_from", when (source) {
                    RepostSource.CURRENT_REPOST -> "post"
                    RepostSource.CACHE -> "draft"
                    else -> "none"
                }
            )
        }
        EventTracker43.trackEventAll("social_avatar_repost_panel_sticker", cache.params)
    }

    fun logResultRetentionDialog(actionType: String, from: String, throwable: String?) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("exit_method", from)
            // fail_reason is added only when a reason is passed.
            throwable?.let { putString("fail_reason", throwable) }
        }
        EventTracker43.trackEventAll("social_avatar_result_retention_dialog", value.params)
    }

    fun logShareToStorySocialAvatarBottomBar(actionType: String) {
        val value = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
        }
        EventTracker43.trackEventAll("share_to_story_social_avatar_bottom_bar", value.params)
    }

    fun logSocialAvatarUploadRequest(
        actionType: String,
        startMethod: String,
        isBackgroundUpdate: Boolean,
        requestType: String, duration: Float?, extraMessage: String?
    ) {
        val cache = ParamsBuilder().apply {
            putSanitized("action_type", actionType)
            putSanitized("start_method", startMethod)
            // The background flag is sent as 1 or 0; the duration and extra message below are
            // added only when non-null.
            putInt(if (isBackgroundUpdate) 1 else 0, "is_background")
            putSanitized("request_type", requestType)
            duration?.let { putFloat(it, "duration") }
            extraMessage?.let { putString("extra_message", it) }
        }
        EventTracker43.trackEventAll("social_avatar_upload_request", cache.params)
    }

    fun logUpdateProfilePhotoStatus(enterFrom: String, state: Boolean, isDelete: Boolean) {
        val value = ParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            // true gives avatar and false gives default; isDelete becomes 1 or 0.
            putSanitized("to_status", if (state) "avatar" else "default")
            putInt(if (isDelete) 1 else 0, "is_delete")
        }
        EventTracker43.trackEventAll("social_avatar_update_profile_photo_status", value.params)
    }
}
