/*
 * Builds and sends analytics events for the service-bio audience page, the title bars, the preview
 * page and verify clicks. Four methods each create a named event through LiveEventFactory, copy
 * fields from a PcsServiceBioSource or header, turn flags into 1 or 0, and end with eventLogger().
 * Some fields go through putLazyValue paired with a check object built from the same inputs,
 * rather than plain putValue. logVerifyClick reports through LeadsEventReporter instead.
 */
package app.ui

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object ServiceBioTracker {
    const val DEFAULT_VALUE = 0

    fun logTitleClick(actionType: String, clickPosition: String, tagNameId: ServiceInfoHeader) {
        LiveEventFactory.createEvent("livesdk_service_plus_audience_page_title")
            .apply {
                putValue(tagNameId.anchorId, "anchor_id")
                putValue(tagNameId.roomId, "room_id")
                putValue(actionType, "action_type")
                putValue(tagNameId.serviceType, "service_type")
                putValue(tagNameId.skuCount, "sku_cnt")
                putValue(tagNameId.skuId, "sku_id")
                putValue(tagNameId.pageType, "page_type")
                putValue(clickPosition, "click_position")
                // The platform name falls back to an empty string when any link in the preview
                // chain is null. It is paired with a ThirdPartyServiceCheck over the same header.
                putLazyValue(
                    tagNameId.smbPreviewData?.thirdPartyLinkInfo?.platformName.orEmpty(),
                    "third_party_service_name",
                    ThirdPartyServiceCheck(tagNameId),
                )
                eventLogger()
            }
    }




    fun logAudiencePage(
        params: AudiencePageLogParams,
    ) {
        val event = LiveEventFactory.createEvent("livesdk_service_plus_audience_page")

        event.also { livEv ->
            livEv.putValue(params.source?.anchorId, "anchor_id")
            livEv.putValue(params.source?.roomId, "room_id")
            livEv.putValue(params.source?.showEntrance, "show_entrance")
            // Access is 1 when at least one suggested question exists. A count of 3 gives 1, while
            // a count of 0 or a null source gives 0.
            livEv.putValue(
                if (((params.source?.suggestedQuestionCount ?: 0) >= 1).isTrue()) 1 else 0,
                "has_suggested_question_access",
            )

            livEv.putValue(if (params.source?.hasSuggestedQuestion.isTrue()) 1 else 0, "has_dm")
            livEv.putValue(if (params.source?.hasForm.isTrue()) 1 else 0, "has_form_access")
            // Superfan access needs both hasSub and hasSuperFan; hasSub true with hasSuperFan
            // false gives 0.
            livEv.putValue(
                if ((params.source?.hasSub == true && params.source?.hasSuperFan == true).isTrue()) 1 else 0,
                "has_superfan_access",
            )
            // Courses count only for non-anchors: hasCourse true with isAnchor false gives 1. A
            // null source gives 0 because hasCourse == true fails.
            livEv.putValue(
                if ((params.source?.hasCourse == true && params.source?.isAnchor != true).isTrue()) 1 else 0,
                "has_course",
            )
            // Unlike the other flags, has_calendly is logged as the string "1" or "0".
            livEv.putValue(if (params.source?.hasCalendly == true) "1" else "0", "has_calendly")

            livEv.putValue(if (params.source?.isKybVerified.isTrue()) 1 else 0, "has_kyb_verified")
            livEv.putValue(if (params.source?.isKycVerified.isTrue()) 1 else 0, "has_kyc_verified")
            livEv.putValue(params.actionType, "action_type")
            // Anchor takes precedence over moderator, so a source with both flags set logs
            // "anchor". A null source logs an empty string.
            livEv.putValue(
                params.source?.let { data ->
                    when {
                        data.isAnchor -> "anchor"
                        data.isModerator -> "moderator"
                        else -> "audience"
                    }
                }.orEmpty(),
                "user_type",
            )

            livEv.putValue(params.source?.skuCount, "sku_cnt")
            // Click position and method are attached only when actionType is exactly "click";
            // other actions such as "show" leave them out.
            if (params.actionType == "click") {
                livEv.putValue(params.clickPosition, "click_position")
                livEv.putValue(params.clickMethod?.logValue, "click_method")
            }
            livEv.putValue(params.questionId, "question_id")
            livEv.putValue(params.formId, "form_id")
            livEv.putValue(params.eventTemplateId, "event_template_id")

            // The template turns a null courseId into the text "null". The value is paired with a
            // SkuAvailabilityCheck over the same params.
            livEv.putLazyValue(
                "${params.courseId}",
                "course_id",
                SkuAvailabilityCheck(params),
            )

            // The count defaults to 0 for a null source and is paired with a HasRoomFlagCheck over
            // the params.
            livEv.putLazyValue(
                params.source?.suggestedQuestionCount ?: 0,
                "suggested_question_cnt",
                HasRoomFlagCheck(params),
            )


            livEv.eventLogger()
        }
    }

    fun logPreviewPageShow(
        isOpenScheme: String,
        isBatchVerify: Boolean,
        source: PcsServiceBioSource?,
    ) {
        LiveEventFactory.createEvent("livesdk_service_plus_preview_page_show")
            .also { ev ->
                ev.putValue(isOpenScheme, "anchor_id")
                ev.putValue(source?.showEntrance, "show_entrance")
                ev.putValue(source?.let { if (it.isKybVerified.isTrue()) 1 else 0 }, "has_kyb_verified")
                ev.putValue(source?.let { if (it.isKycVerified.isTrue()) 1 else 0 }, "has_kyc_verified")

                ev.putValue(if (isBatchVerify.isTrue()) 1 else 0, "is_single_sku")

                ev.eventLogger()
            }
    }

    fun logSingleSkuTitleClick(
        actionType: String,
        clickPosition: String,
        source: PcsServiceBioSource?,
    ) {
        LiveEventFactory.createEvent("livesdk_service_plus_single_sku_page_title")
            .also { ev ->
                ev.putValue(source?.anchorId, "anchor_id")
                ev.putValue(source?.roomId, "room_id")
                ev.putValue(source?.showEntrance, "show_entrance")
                ev.putValue(source?.serviceType, "service_type")
                ev.putValue(
                    source?.let { data ->
                        when {
                            data.isAnchor -> "anchor"
                            data.isModerator -> "moderator"
                            else -> "audience"
                        }
                    }.orEmpty(), "user_type",
                )
                ev.putValue(actionType, "action_type")
                ev.putValue(source?.let { if (it.isKybVerified.isTrue()) 1 else 0 }, "has_kyb_verified")
                ev.putValue(source?.let { if (it.isKycVerified.isTrue()) 1 else 0 }, "has_kyc_verified")

                // The click position is paired with a ClickActionCheck built from actionType.
                ev.putLazyValue(clickPosition, "click_position", ClickActionCheck(actionType))

                // Contact flags are "1" only for a non-null source with a non-empty value; a null
                // source or an empty email gives "0".
                ev.putValue(
                    if (source?.let { it.email.isNotEmpty() } == true) "1" else "0",
                    "has_email",
                )
                ev.putValue(
                    if (source?.let { it.phone.isNotEmpty() } == true) "1" else "0",
                    "has_phone",
                )

                ev.eventLogger()
            }
    }

    fun logVerifyClick(scene: ServicePlusScene, source: PcsServiceBioSource?) {
        // Anchors are not reported. A null source passes this check and is reported with an empty
        // anchor id.
        if (source?.isAnchor == true) return
        val anchorId: String = source?.secAnchorId.orEmpty()
        // The report carries the scene's value, the CLICK sub-type, the RoomSetting read from
        // DataChannelGlobal, and a source of 0.
        LeadsEventReporter.reportLeadsEvent(
            anchorId = anchorId,
            scene = scene.value,
            subType = ClickAction.CLICK.value,
            room = DataChannelGlobal.LLILLJJLI.cd0(
                RoomSetting::class.java,
            ),
            source = 0,
        )
    }
}
