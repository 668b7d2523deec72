/*
 * Turns a service-preview response into the flat item list of a service bio screen. The list holds
 * one header item, then entries for direct messages, forms, courses, a third-party link and
 * bookings, optionally reordered by the response's SKU order. Form, course, link and booking
 * schemas are built as URIs, several of them filled with the current room and owner read from
 * DataChannelGlobal. buildFormSchema and buildCourseUrl feed buildPreviewItems. buildCacheMeta
 * separately condenses the same response into flags and schemas on a cache metadata object.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.livesdk.chatroom.api.SMBCourse
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.FormInfo
import webcast.api.sub.SMBPreviewResponse
import java.util.Collections

object ServicePreviewParser {
    /**
     * Used as the direct-message skuId when the response carries no dmInfo.
     */
    const val DEFAULT_VALUE = 0

    /**
     * The returned list always starts with exactly one header item, followed by the service items.
     * Elements are typed Any because the item kinds share no common type here.
     */
    fun buildPreviewItems(
        data: SMBPreviewResponse.ResponseData,
        anchorAvatar: String?,
        entranceInfo: PcsServiceBioSource?
    ): List<Any> {
        val basicInfo = data.anchorBasicInfo
        val verificationInfo = data.verificationInfo
        val headerItem = HeaderItem4(
            name = basicInfo?.name?.content.orEmpty(),
            desc = basicInfo?.desc?.content.orEmpty(),
            email = basicInfo?.email?.content.orEmpty(),
            phone = basicInfo?.phoneNum?.content.orEmpty(),
            verificationInfo = verificationInfo
        )
        // The header is kept apart from the service items, so the SKU sort below can never move it
        // from the first position.
        val headerItems = Collections.singletonList(headerItem)
        val items = ArrayList<Any>()

        // The direct-message entry is added only when the flag is true; a missing display switch
        // counts as false. Each suggested question becomes a suggestion that carries the DM schema
        // and the question's id.
        if (data.displaySwitch?.hasSuggestedQuestion == true) {
            val dmInfo = data.dmInfo
            val serviceTitle = dmInfo?.serviceInfo?.title.orEmpty()
            val serviceDesc = dmInfo?.serviceInfo?.desc.orEmpty()
            val dmSchema = dmInfo?.schema.orEmpty()
            val suggestions = dmInfo?.suggestedQuestionList?.map {
                SuggestionItem(it.content, data.dmInfo?.schema.orEmpty(), it.id)
            }.orEmpty()
            items.add(
                BioBodyItem(
                    moduleName = "direct_message",
                    title = serviceTitle,
                    desc = serviceDesc,
                    iconRes = R.attr.e0h,
                    actionTextRes = R.string.xfc,
                    schema = dmSchema,
                    suggestions = suggestions,
                    skuId = dmInfo?.skuId ?: DEFAULT_VALUE.toLong()
                )
            )
        }

        // Adds one entry per form info, but only when the hasForm flag is true.
        if (data.displaySwitch?.hasForm == true) {
            data.formInfoList.forEach { formInfo ->
                val schema = buildFormSchema(formInfo, anchorAvatar)
                // When the setting is on, PcsLinkUtils wraps the built schema as oldSchema in a
                // new form URL, with room and owner ids that become empty strings when no room is
                // available. When it is off, only the embedded old_schema parameter may be
                // rewritten.
                val newSchema = if (LiveSmbServiceBioDesignOptSetting.useNewNativeForm()) {
                    val room = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
                    val roomId = room?.id?.toString().orEmpty()
                    val ownerSecUid = room?.owner?.secUid.orEmpty()
                    val ownerId = room?.owner?.id?.toString().orEmpty()
                    val skuId = formInfo.skuId.toString()
                    PcsLinkUtils.buildFormUrl(
                        source = "service_bio",
                        roomId = roomId,
                        ownerId = ownerId,
                        buildBio = true,
                        secUid = ownerSecUid,
                        oldSchema = schema,
                        skuId = skuId
                    )
                } else {
                    // The schema is returned unchanged when it has no old_schema, or when that
                    // embedded schema already carries show_entrance.
                    var formSchema = schema
                    val uri = UriProtector.parse(schema)
                    val oldSchema = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "old_schema")
                    if (!oldSchema.isNullOrEmpty()) {
                        val oldUri = UriProtector.parse(oldSchema)
                        // Adds the entrance to the embedded old schema when it has none yet
                        if (!StringChecks.isNotEmpty(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(oldUri, "show_entrance"))) {
                            val normalizedOldSchema = oldUri.buildUpon()
                                .appendQueryParameter("show_entrance", "live_detail_service_plus")
                                .toString()
                            // The query is rebuilt from scratch so that old_schema's value is
                            // replaced while it keeps its place among the names. Every value of
                            // each other name is copied, so repeated parameters survive.
                            val builder = uri.buildUpon().clearQuery()
                            UriProtector.getQueryParameterNames(uri).forEach { name ->
                                if (name == "old_schema") {
                                    builder.appendQueryParameter(name, normalizedOldSchema)
                                } else {
                                    UriProtector.getQueryParameters(uri, name).forEach { value ->
                                        builder.appendQueryParameter(name, value)
                                    }
                                }
                            }
                            formSchema = builder.toString()
                        }
                    }
                    formSchema
                }
                val serviceTitle = formInfo.serviceInfo?.title.orEmpty()
                val serviceDesc = formInfo.serviceInfo?.desc.orEmpty()
                items.add(
                    BioBodyItem(
                        moduleName = "fill_form",
                        title = serviceTitle,
                        desc = serviceDesc,
                        iconRes = R.attr.e0z,
                        actionTextRes = R.string.xfe,
                        schema = newSchema,
                        formId = formInfo.formId,
                        skuId = formInfo.skuId
                    )
                )
            }
        }

        // Adds one item per course. The index records the course's place in courseList before any
        // SKU sorting.
        data.courseList.forEachIndexed { index, course ->
            val courseUrl = buildCourseUrl(data, course, entranceInfo?.showEntrance)
            // A missing course name falls back to a string formatted with the anchor's display
            // name.
            val courseName = course.name?.content
                ?: ResourceUtils4.getString(R.string.x8y, UserNameFormatter.getDisplayName(data.anchorData))
            val countDesc = run {
                // The same count both selects the plural form and fills its format argument.
                val count = course.validVideoCount
                ResourceUtils4.getQuantityString(R.plurals.x4, count, count)
            }
            val purchaseTextRes = if (course.isPurchased) R.string.x_x else R.string.x_w
            // Each video becomes a cover item that opens the same course URL as the course entry
            // itself.
            val coverItems = course.videoList.map {
                PaidCourseItem(
                    viewCount = it.viewCount,
                    courseId = course.courseId,
                    cover = it.cover?.content.orEmpty(),
                    schema = courseUrl
                )
            }
            items.add(
                BioBodyCourseItem(
                    moduleName = "course",
                    title = courseName,
                    countDesc = countDesc,
                    iconRes = R.attr.eg7,
                    actionTextRes = purchaseTextRes,
                    schema = courseUrl,
                    formId = null,
                    covers = coverItems,
                    skuId = course.courseId,
                    courseId = course.courseId,
                    validVideoCount = course.validVideoCount,
                    isPurchased = course.isPurchased,
                    position = index
                )
            )
        }

        // The room is read once here for the third-party link; its id stays null when no room is
        // present.
        val room = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
        val roomAnchorSecUid = room?.owner?.secUid.orEmpty()
        val anchorId = data.anchorData?.id?.toString().orEmpty()
        val roomId = room?.id

        // At most one link item is added, because thirdPartyLinkInfo is a single optional value.
        data.thirdPartyLinkInfo?.let {
            val linkName = it.serviceInfo?.title.orEmpty()
            val actionText = R.string.wwd
            val linkSchema = BioLinkUriBuilder.buildBioLinkUri(
                skuId = it.skuId,
                roomId = roomId,
                entranceFrom = "live_detail_service_plus",
                ownerUserId = anchorId,
                ownerSecUid = roomAnchorSecUid
            )
            items.add(
                ThirdPartyLinkItem(
                    title = linkName,
                    desc = it.serviceInfo?.desc.orEmpty(),
                    actionTextRes = actionText,
                    schema = linkSchema,
                    areas = emptyList(),
                    skuId = it.skuId,
                    serviceInfo = it.serviceInfo,
                    linkId = it.linkId,
                    targetUrl = it.targetUrl,
                    platformName = it.platformName,
                    iconUrl = it.iconUrl,
                    expiresAt = it.expiresAt,
                    platformKey = it.platformKey
                )
            )
        }

        // Adds one calendar item per booking, with a booking URI built from the SKU, the anchor
        // and the room owner's secUid.
        data.bookingInfoList.forEach {
            val calendarName = it.serviceInfo?.title.orEmpty()
            val calendarDesc = it.serviceInfo?.desc.orEmpty()
            val skuId = it.skuId
            val howdyUri = BookingUriBuilder.buildBookingUri(
                skuId = skuId,
                anchorId = data.anchorData?.id.toString(),
                anchorSecUid = (DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?)?.owner?.secUid.orEmpty(),
                entranceFrom = "live_detail_service_plus",
                serviceInfoTitle = it.serviceInfo?.title.orEmpty(),
                serviceInfoDesc = it.serviceInfo?.desc.orEmpty()
            )
            items.add(
                BioBodyCalendarItem(
                    actionTextRes = R.string.uon,
                    calendarId = it.eventTemplateId,
                    schema = howdyUri,
                    decoration = emptyList(),
                    skuId = it.skuId,
                    serviceInfoTitle = calendarName,
                    serviceInfoDesc = calendarDesc
                )
            )
        }

        val skuOrder = data.skuOrder
        if (skuOrder.isNotEmpty()) {
            // Orders the service items by the position of their SKU in skuOrder
            val orderMap = skuOrder.mapIndexed { index, id -> id to index }.toMap()
            if (items.size > 1) {
                // A SKU missing from skuOrder, or any other item type, sorts with Int.MAX_VALUE
                // and sinks to the end. sortBy is stable, so ties keep their build order. For
                // example, skuOrder [30, 10] with items of SKU 10, 20 and 30 gives keys 1, MAX and
                // 0, so the order becomes 30, 10, 20.
                items.sortBy { item ->
                    when (item) {
                        is BioBodyItem -> orderMap[item.skuId] ?: 2147483647
                        is BioBodyCourseItem -> orderMap[item.skuId] ?: 2147483647
                        is ThirdPartyLinkItem -> orderMap[item.skuId] ?: 2147483647
                        is BioBodyCalendarItem -> orderMap[item.skuId] ?: 2147483647
                        else -> 2147483647
                    }
                }
            }
        }

        // The header is placed first and the possibly reordered service items follow it.
        val result = ArrayList<Any>()
        result.addAll(headerItems)
        result.addAll(items)
        return result
    }

    /**
     * Reads title_key from the form's schema and asks the host subscription service for the
     * matching title. It then appends that title and the anchor avatar as query parameters; the
     * title is null when the service is not found.
     */
    fun buildFormSchema(formInfo: FormInfo, anchorAvatar: String?): String {
        val rawSchema = UriProtector.parse(formInfo.schema)
        val titleKey = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(rawSchema, "title_key").orEmpty()
        val hostService = ServiceLocator12.getService(IHostSubscription::class.java)
        val title = hostService?.getTitleByKey(titleKey)
        return rawSchema.buildUpon()
            .appendQueryParameter("title", title)
            .appendQueryParameter("avatar", anchorAvatar)
            .toString()
    }

    fun buildCourseUrl(
        data: SMBPreviewResponse.ResponseData,
        course: SMBCourse,
        showEntrance: String?
    ): String {
        val room = DataChannelGlobal.INSTANCE.getData(RoomKey::class.java) as Room?
        val secUid = room?.owner?.secUid.orEmpty()
        val anchorId = data.anchorData?.id
        val roomId = room?.id ?: -1L
        return Uri.Builder()
            .scheme("sslocal")
            .authority("webcast_pcs")
            .path("course/detail")
            .appendQueryParameter("show_entrance", showEntrance ?: "live_detail_service_plus")
            .appendQueryParameter("course_id", course.courseId.toString())
            .appendQueryParameter("anchor_id", anchorId.toString())
            .appendQueryParameter("has_purchased", if (course.isPurchased) "1" else "0")
            .appendQueryParameter("sec_anchor_id", secUid)
            .appendQueryParameter("is_full_page", "0")
            .appendQueryParameter("room_id", roomId.toString())
            .build()
            .toString()
    }

    /**
     * Copies display flags and schemas from the response into a new cache meta. Each flag falls
     * back to false, and activeSkuCount to 0, when the display switch is absent.
     */
    fun buildCacheMeta(data: SMBPreviewResponse.ResponseData): PcsServiceBioCacheMeta {
        val meta = PcsServiceBioCacheMeta(null)
        // The DM capsule schema, or an empty string when it is missing, is passed through
        // applyBioPageSchema with false before it is stored.
        val dmCapsuleSchema = PcsLinkUtils.applyBioPageSchema(data.dmInfo?.capsuleSchema.orEmpty(), false)
        meta.hasSuggestedQuestion = data.displaySwitch?.hasSuggestedQuestion ?: false
        meta.hasForm = data.displaySwitch?.hasForm ?: false
        meta.hasSub = data.displaySwitch?.hasSub ?: false
        // Only a subscription type equal to 1 counts as having a subscription.
        meta.hasSubscription = data.subscriptionType == 1
        // The course and booking flags come from the lists' contents, not from the display switch.
        meta.hasCourse = data.courseList.isNotEmpty()
        meta.hasCalendly = data.bookingInfoList.isNotEmpty()
        meta.activeSkuCount = data.displaySwitch?.activeSkuCount ?: 0L
        meta.dmSchema = data.dmInfo?.schema
        meta.verificationInfo = data.verificationInfo
        meta.formInfoList = data.formInfoList
        meta.dmCapsuleSchema = dmCapsuleSchema
        return meta
    }
}
