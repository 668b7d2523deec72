/*
 * Builds analytics parameter sets for the social avatar screens and sends each one through
 * EventTracker.trackEventAll. Every logger starts a fresh ParamsBuilder and adds entry and action
 * fields from its arguments. Most of them then append the shared source tag through addSourceParam
 * before tracking. The intro page event does not carry the source tag. The generation page logger
 * sends nothing when no queue status is known.
 */
package app.ui

/**
 * This is the shared source tag, appended by every logger here except logIntroPageEnter.
 */
fun addSourceParam(params: ParamsBuilder) {
    params.putSanitized("source", "social_avatar")
}

fun logConfirmationPage(entryData: SocialAvatarEntryData, shootAction: ShootActionType, flashLight: Int) {
    ParamsBuilder().also { builder ->
        builder.putSanitized("enter_from", entryData.enterFrom)
        builder.putSanitized("enter_method", entryData.enterMethod)
        builder.putSanitized("action_type", shootAction.reportValue)
        // flashLight is reported as the raw int the caller passes, with no conversion to a flag.
        builder.putInt(flashLight, "has_flash_light")
        addSourceParam(builder)
        EventTracker.trackEventAll("social_avatar_confirmation_page", builder.params)
    }
}

fun logEnterAimojiCreation(entryData: SocialAvatarEntryData, flashAction: FlashAction) {
    ParamsBuilder().also { builder ->
        builder.putSanitized("enter_from", entryData.enterFrom)
        builder.putSanitized("enter_method", entryData.enterMethod)
        builder.putSanitized("action_type", flashAction.reportValue)
        // Any value other than true, including null, records 1, so null and false give 1 and true
        // gives 0.
        builder.putInt(if (entryData.inputPhotoChanged != true) 1 else 0, "change_input_photo")
        addSourceParam(builder)
        EventTracker.trackEventAll("enter_aimoji_creation", builder.params)
    }
}

fun logIntroPageEnter(entryData: SocialAvatarEntryData) {
    ParamsBuilder().also { builder ->
        builder.putSanitized("enter_from", entryData.enterFrom)
        builder.putSanitized("enter_method", entryData.enterMethod)
        EventTracker.trackEventAll("social_avatar_intro_page_enter", builder.params)
    }
}

fun logFailurePage(dialogAction: DialogAction, failureReason: FailureIssueType?, startMethod: UploadMethod) {
    ParamsBuilder().also { builder ->
        builder.putSanitized("action_type", dialogAction.reportValue)
        // A null reason falls back to general_issue, the same as COMMON; the when is exhaustive,
        // so adding a FailureIssueType constant forces a mapping here.
        val eventName = when (failureReason) {
            null -> "general_issue"
            FailureIssueType.COMMON -> "general_issue"
            FailureIssueType.MODEL -> "photo_issue_tns"
            FailureIssueType.MATTING -> "photo_issue_algo"
            FailureIssueType.NETWORK -> "technical_issue"
            FailureIssueType.BIZ -> "network_issue"
        }
        builder.putSanitized("event", eventName)
        // The start method is reported by its param string, not by its enum name.
        builder.putSanitized("start_method", startMethod.param)
        addSourceParam(builder)
        EventTracker.trackEventAll("social_avatar_failure_page", builder.params)
    }
}

fun logGenerationPage(entryData: SocialAvatarEntryData, action: NotificationAction, status: AvatarQueueStatus?, notificationEnabled: Boolean) {
    // Without a status there is no status value to report, so the whole event is skipped rather
    // than sent incomplete.
    if (status == null) {
        return
    }
    ParamsBuilder().also { builder ->
        builder.putSanitized("enter_from", entryData.enterFrom)
        builder.putSanitized("enter_method", entryData.enterMethod)
        builder.putSanitized("action_type", action.reportValue)
        // This when is exhaustive over AvatarQueueStatus, so a new status needs its own report
        // string here.
        val statusValue = when (status) {
            AvatarQueueStatus.QUEUE -> "queue"
            AvatarQueueStatus.GENERATING -> "generating"
            AvatarQueueStatus.UPLOADING -> "uploading"
        }
        builder.putSanitized("status", statusValue)
        // The boolean becomes 1 or 0; for example, notifications enabled sends
        // notification_status=1.
        builder.putInt(if (notificationEnabled) 1 else 0, "notification_status")
        addSourceParam(builder)
        EventTracker.trackEventAll("social_avatar_generation_page", builder.params)
    }
}
