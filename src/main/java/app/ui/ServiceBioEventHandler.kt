package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * Handles page events of the service bio content: hides the content while loading or on failure,
 * and on success fills the source, the info header and the list from the preview response.
 */
class ServiceBioEventHandler(val assem: PcsServiceBioContentAssemV2) : (Any?, PageEvent) -> Unit {
    /**
     * Runs on every page event and branches on its type: loading and failure both hide the content
     * view, success rebuilds the page data and then shows it, and any other event type is ignored.
     * The caller argument is never read.
     */
    override fun invoke(caller: Any?, pageEvent: PageEvent) {
        when (pageEvent) {
            is LoadingStartEvent -> {
                // The content stays hidden until a LoadSuccess or LoadFailure event arrives.
                // Failure also leaves it hidden, so only a successful load makes it visible again.
                setInvisible(assem.contentView)
            }

            is LoadSuccess -> {
                // Every section built below reads from this single responseData object, which is
                // why the same previewData value is queried many times in this branch.
                val smbPreviewData = pageEvent.smbPreviewData
                val previewData = smbPreviewData.responseData

                // The shared source only gets these flags when defaultSource exists. If it is null
                // the block is skipped, and later reads of showEntrance, nickname, useMockData and
                // the others fall back to their defaults. Missing switches count as false, and a
                // missing question list counts as 0.
                assem.defaultSource?.apply {
                    hasSuggestedQuestion = previewData.displaySwitch?.hasSuggestedQuestion ?: false
                    suggestedQuestionCount = previewData.dmInfo?.suggestedQuestionList?.size ?: 0
                    hasForm = previewData.displaySwitch?.hasForm ?: false
                    // hasSub and hasSuperFan are always reset to false here, whatever the response
                    // holds.
                    hasSub = false
                    hasSuperFan = false
                    hasCourse = previewData.courseList.isNotEmpty()
                    hasCalendly = previewData.displaySwitch?.hasBooking ?: false
                    verificationInfo = previewData.verificationInfo
                    // A missing contact entry becomes an empty string, never null, so readers of
                    // email and phone get plain text either way.
                    email = previewData.anchorBasicInfo?.email?.content ?: ""
                    phone = previewData.anchorBasicInfo?.phoneNum?.content ?: ""
                    // skuCount takes the same count that later decides single-item mode. The
                    // source and the page layout therefore agree on how many services exist.
                    skuCount = SmbPreviewHelper.countItems(previewData)
                }
                // Reading headerVmLazy.value creates the header view model on first use. isGuest
                // is true whenever isAnchor is false or unknown, because a null defaultSource also
                // gives true.
                assem.headerVmLazy.value.showVerifiedInfo(
                    ServiceInfoHeader(previewData, assem.defaultSource?.showEntrance ?: "", "primary", nickname = assem.defaultSource?.nickname ?: "", signature = assem.defaultSource?.signature ?: "", serviceType = run {
                        // serviceType names the one service when exactly one item exists and is
                        // "multi" otherwise. The checks run in order, so the first true one wins.
                        // For example, a count of 1 with both hasForm and a non-empty courseList
                        // gives "form", because form is tested before course. When no check
                        // matches, the value is an empty string.
                        if (SmbPreviewHelper.countItems(previewData) == 1) {
                            when {
                                previewData.displaySwitch?.hasSuggestedQuestion == true -> "dm"
                                previewData.displaySwitch?.hasForm == true -> "form"
                                previewData.displaySwitch?.hasBooking == true -> "calendar"
                                previewData.courseList.size > 0 -> "course"
                                previewData.displaySwitch?.hasThirdPartyLink == true -> ServiceType.THIRD_PARTY_SERVICE.etServiceTypeValue
                                else -> ""
                            }
                        } else {
                            "multi"
                        }
                    }, elementCount = SmbPreviewHelper.countItems(previewData), targetSkuId = SmbPreviewHelper.findSkuId(previewData), avatar = previewData.anchorData?.avatarThumb?.urls?.firstOrNull() ?: "", scenario = "primary_multisku_page", isGuest = assem.defaultSource?.isAnchor != true)
                )


                // The list is rebuilt only when powerList exists. If it is null, the header update
                // above, the lifecycle show call, the subscription setup and the final visibility
                // change all still run.
                assem.powerList?.apply {
                    // stateUpdater is created before any item is built. It is handed to the
                    // PowerListUpdateTask at the end of this block.
                    val stateUpdater = ContentStateUpdater(assem)

                    // Header plus the flattened, sorted service items
                    val newItems = ArrayList<BaseDiffItem<*>>()

                    // Service items before sorting
                    val bioItems = ArrayList<BaseDiffItem<*>>()
                    // Single-item mode is decided once, here. Each section below reads it to wrap
                    // its item in SingleSkuGenericActionItem and to stop its loop after the first
                    // entry.
                    val isSingleSku = SmbPreviewHelper.countItems(previewData) == 1

                    // 1. Profile header ("ABOUT <nickname>" + description)
                    var profileHeader: ProfileHeader? = null
                    // The profile header exists only when anchorBasicInfo is present. It goes into
                    // newItems directly, ahead of every service item, so the rank sorting below
                    // never moves it off the top.
                    previewData.anchorBasicInfo?.let { basicInfo ->
                        val room = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                        val roomId = room?.id?.toString() ?: ""
                        // A missing room or owner becomes empty strings, so the link is still
                        // built with blank ids rather than skipped.
                        val anchorSecId = room?.owner?.secUid ?: ""
                        val anchorId = room?.owner?.id?.toString() ?: ""
                        val targetSchema = previewData.dmInfo?.schema ?: ""
                        // targetSkuId stays null when dmInfo or its skuId is missing, and is
                        // passed to buildDmUrl as null.
                        val targetSkuId = previewData.dmInfo?.skuId?.toString()
                        // The header link always uses the fixed button type "service_bio". The DM
                        // section further down uses showEntrance instead.
                        val indexUserUrl = PcsLinkUtils.buildDmUrl(pcsBottomButtonType = "service_bio", roomId = roomId, anchorSecId = anchorSecId, sign = true, anchorId = anchorId, targetSchema = targetSchema, serviceInfoSkuId = targetSkuId)
                        val headerItem = ProfileHeader(
                            avatarUrl = previewData.anchorData?.avatarThumb,
                            title = DisplayUtils3.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.xb_),
                            nickname = basicInfo.desc?.content ?: "",
                            email = basicInfo.email?.content ?: "",
                            phone = basicInfo.phoneNum?.content ?: "",
                            verificationInfo = previewData.verificationInfo,
                            showDmButton = previewData.displayHeaderDmBtn,
                            indexUserUrl = indexUserUrl
                        )
                        // A reference to the header is kept because the single-item step below
                        // sets its skuTitle. The object is already inside newItems, so that later
                        // change shows up in the list.
                        profileHeader = headerItem
                        newItems.add(headerItem)
                    }

                    // 2. Third-party links (each as individual BioItem for sorting)
                    previewData.thirdPartyLinkInfo?.let { info ->
                            val room = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                            val roomId = room?.id
                            val anchorSecId = room?.owner?.secUid ?: ""
                            val anchorId = room?.owner?.id?.toString() ?: ""

                            info.let {
                                // The same skuId identifies the link, feeds the URL and later sets
                                // the item's rank in skuOrder.
                                val linkSkuId = it.skuId
                                val buttonType = assem.defaultSource?.showEntrance ?: ""
                                // The built linkUrl serves two uses: the ThirdPartyLinkItem2 link
                                // and, in single-item mode, the generic item's buttonSchema.
                                val linkUrl = BioLinkUriBuilder.buildBioLinkUri(
                                    skuId = linkSkuId,
                                    roomId = roomId,
                                    pcsBottomButtonType = buttonType,
                                    anchorId = anchorId,
                                    anchorSecId = anchorSecId
                                )

                                // This item is always built. In multi-item mode it is added as it
                                // stands, and in single-item mode it is carried as itemData inside
                                // the generic wrapper.
                                val thirdPartyLinkItem = ThirdPartyLinkItem2(
                                    skuId = linkSkuId,
                                    title = it.serviceInfo?.title ?: "",
                                    desc = it.serviceInfo?.desc ?: "",
                                    linkUrl = linkUrl,
                                    serviceInfo = it.serviceInfo,
                                    linkId = it.linkId,
                                    targetUrl = it.targetUrl,
                                    platformName = it.platformName,
                                    iconUrl = it.iconUrl,
                                    expiresAt = it.expiresAt,
                                    platformKey = it.platformKey
                                )

                                // In single-item mode, wrap in SingleSkuGenericActionItem
                                if (isSingleSku) {
                                    // A blank iconUrl becomes null through takeIf, so the generic
                                    // item gets no icon URL instead of an empty one. The button
                                    // label is formatted from getPlatformNameOrTitle.
                                    bioItems.add(
                                        SingleSkuGenericActionItem(
                                            title = it.serviceInfo?.title ?: "",
                                            desc = it.serviceInfo?.desc ?: "",
                                            iconAssertName = null,
                                            iconUrl = it.iconUrl.takeIf { url -> url.isNotBlank() },
                                            coverUrls = null,
                                            itemType = ServiceType.THIRD_PARTY_SERVICE,
                                            buttonSchema = linkUrl,
                                            buttonTextRes = null,
                                            buttonText = DisplayUtils3.getStringFormatted(
                                                com.ss.android.ugc.tiktok.lite.R.string.xbh,
                                                thirdPartyLinkItem.getPlatformNameOrTitle()
                                            ),
                                            skuId = linkSkuId,
                                            itemData = thirdPartyLinkItem
                                        )
                                    )
                                } else {
                                    // In multi-item mode the raw link item goes to bioItems, where
                                    // it is sorted by its skuId like every other service item.
                                    bioItems.add(thirdPartyLinkItem)
                                }
                            }
                        }

                    // 3. Course section (each as individual BioItem)
                    if (previewData.courseList.isNotEmpty()) {
                            val courseItems = ArrayList<CourseItem>()
                            // withIndex supplies the zero-based position stored in each
                            // CourseItem. That position follows courseList order, not the skuOrder
                            // sorting applied later.
                            for ((index, course) in previewData.courseList.withIndex()) {
                                // The value returned by buildCourseTitle is stored as platform. In
                                // single-item mode the same value becomes the button schema.
                                val platform = ServicePreviewParser.buildCourseTitle(
                                    previewData,
                                    course,
                                    assem.defaultSource?.showEntrance
                                )

                                // courseId serves as the skuId, so courses are ranked against
                                // skuOrder by this value.
                                val courseSkuId = course.courseId

                                // Long course names are cut to 25 characters
                                var courseName = course.name?.content ?: ""
                                // A name longer than 25 characters is cut and given an ellipsis. A
                                // 30-character name keeps its first 25 characters plus "...", 28
                                // in all, while a name of exactly 25 stays whole.
                                if (courseName.length > 25) {
                                    courseName = "${courseName.take(25)}..."
                                }

                                // The title joins the possibly shortened name with the
                                // plural-formatted validVideoCount, which is passed as both the
                                // quantity and the format argument. The button text depends on
                                // isPurchased.
                                val courseItem = CourseItem(
                                    skuId = courseSkuId,
                                    title = "$courseName · ${
                                        DisplayUtils3.getQuantityStringFormatted(
                                            com.ss.android.ugc.tiktok.lite.R.plurals.x4,
                                            course.validVideoCount,
                                            course.validVideoCount
                                        )
                                    }",
                                    course = course,
                                    platform = platform,
                                    position = index,
                                    buttonTextRes = if (course.isPurchased) com.ss.android.ugc.tiktok.lite.R.string.x_x else com.ss.android.ugc.tiktok.lite.R.string.xay,
                                    isMock =  assem.defaultSource?.useMockData ?: false
                                )

                                // In single-item mode, wrap in SingleSkuGenericActionItem
                                if (isSingleSku) {
                                    // In single-item mode the title uses the full, uncut course
                                    // name, and the covers are the first three videos' cover
                                    // contents, with an empty string for any missing cover.
                                    bioItems.add(
                                        SingleSkuGenericActionItem(
                                            title = course.name?.content ?: "",
                                            desc = DisplayUtils3.getQuantityStringFormatted(
                                                com.ss.android.ugc.tiktok.lite.R.plurals.x4,
                                                course.validVideoCount,
                                                course.validVideoCount
                                            ),
                                            iconAssertName = null,
                                            coverUrls = course.videoList.map { it.cover?.content ?: "" }.take(3),
                                            itemType = ServiceType.COURSE,
                                            buttonSchema = platform,
                                            buttonTextRes = if (course.isPurchased) com.ss.android.ugc.tiktok.lite.R.string.x_x else com.ss.android.ugc.tiktok.lite.R.string.xay,
                                            skuId = courseSkuId,
                                            itemData = courseItem,
                                            isMock =  assem.defaultSource?.useMockData ?: false
                                        )
                                    )
                                    // Leaving the loop here means only the first course is shown.
                                    // The loop exits before the add below, so courseItems stays
                                    // empty, and the addAll in the else branch below adds nothing.
                                    break
                                }
                                // Items reach courseItems only in multi-item mode, which is the
                                // only case where aggregation can happen.
                                courseItems.add(courseItem)
                            }

                            // Aggregation: merge multiple course items into one CourseSectionItem
                            // Aggregate when feature flag is ON and multiple items exist
                            if (LiveSmbServiceBioDesignOptSetting.enableAggregatedSkuStyle() && courseItems.size > 1) {
                                // The section takes its button text and skuId from the first
                                // course in response order, not in skuOrder. That skuId decides
                                // where the whole section ranks.
                                val firstCourse = previewData.courseList.first()
                                bioItems.add(
                                    CourseSectionItem(
                                        buttonTextRes = if (firstCourse.isPurchased) com.ss.android.ugc.tiktok.lite.R.string.x_x else com.ss.android.ugc.tiktok.lite.R.string.xay,
                                        skuId = firstCourse.courseId,
                                        courseName = ServiceType.COURSE.getSingleSkuTitle(),
                                        courses = courseItems
                                    )
                                )
                            } else {
                                // No aggregation or single item: add directly
                                bioItems.addAll(courseItems)
                            }
                    }

                    // 4. Form section
                    if (previewData.displaySwitch?.hasForm == true && previewData.formInfo != null) {
                            // This section runs only when hasForm is true and formInfo is
                            // non-null, yet it loops over formInfoList. An empty formInfoList
                            // therefore adds nothing.
                            val formItems = ArrayList<FormItem>()
                            val room = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                            val roomId = room?.id?.toString() ?: ""
                            val anchorSecId = room?.owner?.secUid ?: ""
                            val anchorId = room?.owner?.id?.toString() ?: ""
                            // The anchor avatar is resolved once and reused in every form schema
                            // built in the loop.
                            val anchorAvatarUrl = AvatarUtils.resolveAvatarUrl(previewData.anchorData)

                            for (formInfo in previewData.formInfoList) {
                                val buttonType = assem.defaultSource?.showEntrance ?: ""
                                val formSchema = ServicePreviewParser.buildFormSchema(formInfo, anchorAvatarUrl)
                                // Each form gets its own signed URL, carrying that form's skuId as
                                // text and the schema built just above.
                                val formUrl = PcsLinkUtils.buildFormUrl(pcsBottomButtonType = buttonType, roomId = roomId, anchorId = anchorId, sign = true, anchorSecId = anchorSecId, sourceSchema = formSchema, serviceInfoSkuId = formInfo.skuId.toString())
                                val formItem = FormItem(skuId = formInfo.skuId, formName = formInfo.serviceInfo?.title ?: "", buttonSchema = formUrl)

                                // In single-item mode, wrap in SingleSkuGenericActionItem
                                if (isSingleSku) {
                                    bioItems.add(
                                        SingleSkuGenericActionItem(
                                            title = formInfo.serviceInfo?.title ?: "",
                                            desc = "",
                                            iconAssertName = "ttlive_smb_form_sku_icon.png",
                                            coverUrls = null,
                                            itemType = ServiceType.FORM,
                                            buttonSchema = formUrl,
                                            buttonTextRes = com.ss.android.ugc.tiktok.lite.R.string.xb6,
                                            skuId = formInfo.skuId,
                                            itemData = formItem
                                        )
                                    )
                                    // As with courses, only the first form is wrapped and the loop
                                    // ends, leaving formItems empty.
                                    break
                                }
                                formItems.add(formItem)
                            }

                            // Aggregate when feature flag is ON and multiple items exist
                            if (LiveSmbServiceBioDesignOptSetting.enableAggregatedSkuStyle() && formItems.size > 1) {
                                // The section's skuId comes from the first form in formInfoList
                                // order, and that skuId places the whole section in the sorted
                                // list.
                                bioItems.add(
                                    FormSectionItem(
                                        skuId = formItems.first().skuId,
                                        sectionName = ServiceType.FORM.getSingleSkuTitle(),
                                        items = formItems
                                    )
                                )
                            } else {
                                // No aggregation or single item: add directly
                                bioItems.addAll(formItems)
                            }
                    }

                    // 5. DM section - single item
                    if (previewData.displaySwitch?.hasSuggestedQuestion == true) {
                            // The DM section depends only on hasSuggestedQuestion and produces at
                            // most one item, so it has no aggregation step.
                            val room = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                            val roomId = room?.id?.toString() ?: ""
                            val anchorSecId = room?.owner?.secUid ?: ""
                            val anchorId = room?.owner?.id?.toString() ?: ""
                            val dmInfo = previewData.dmInfo
                            // When dmInfo or its skuId is missing, the id falls back to 0L. The
                            // item then ranks wherever 0 sits in skuOrder, or last if 0 is absent.
                            val connectedId = dmInfo?.skuId ?: 0L
                            val dmTitle = dmInfo?.serviceInfo?.title ?: ""

                            val buttonType = assem.defaultSource?.showEntrance ?: ""
                            // Here the DM link uses showEntrance as its button type. It also
                            // passes dmInfo's schema, or an empty string when that is missing.
                            val dmUrl = PcsLinkUtils.buildDmUrl(pcsBottomButtonType = buttonType, roomId = roomId, anchorId = anchorId, sign = true, anchorSecId = anchorSecId, targetSchema = dmInfo?.schema ?: "", serviceInfoSkuId = dmInfo?.skuId?.toString())
                            val dmItem = DmItem(
                                skuId = connectedId,
                                title = previewData.dmInfo?.serviceInfo?.title ?: "",
                                questions = previewData.dmInfo?.suggestedQuestionList?.map {
                                    SuggestionItem(
                                        question = it.content,
                                        schema = previewData.dmInfo?.schema ?: "",
                                        id = it.id
                                    )
                                } ?: emptyList(),
                                dmUrl = dmUrl
                            )

                            // In multi-item mode the DM item is always added as it stands. Only
                            // single-item mode can switch it to the generic wrapper.
                            if (isSingleSku) {
                                // Check if questions are empty
                                val hasNoQuestions = previewData.dmInfo?.suggestedQuestionList?.isEmpty() == true

                                if (hasNoQuestions) {
                                    // Empty questions: show as a generic single-SKU action
                                    bioItems.add(
                                        SingleSkuGenericActionItem(
                                            title = dmTitle,
                                            desc = "",
                                            iconAssertName = "ttlive_smb_dm_sku_icon.png",
                                            coverUrls = null,
                                            itemType = ServiceType.DM,
                                            buttonSchema = dmUrl,
                                            buttonTextRes = com.ss.android.ugc.tiktok.lite.R.string.xb2,
                                            skuId = connectedId,
                                            itemData = dmItem
                                        )
                                    )
                                } else {
                                    // Has questions: use normal DM rendering
                                    bioItems.add(dmItem)
                                }
                            } else {
                                // With several services, the DM item is always shown with its
                                // questions, even when the question list is empty.
                                bioItems.add(dmItem)
                            }
                    }

                    // 6. Booking section
                    if (previewData.bookingInfoList.isNotEmpty()) {
                            // calendarItems collects booking entries only in multi-item mode, for
                            // possible aggregation.
                            val calendarItems = ArrayList<CalendarItem2>()

                            for (booking in previewData.bookingInfoList) {
                                // The button type is read again on each pass. It has the same
                                // value every time because defaultSource does not change inside
                                // the loop.
                                val pcsBottomButtonType = assem.defaultSource?.showEntrance ?: ""

                                // If anchorData is null, calling toString on the null id and
                                // secUid gives the text "null" rather than an empty string.
                                val calendlySchema = BookingUriBuilder.buildBookingUri(
                                    skuId = booking.skuId,
                                    anchorId = previewData.anchorData?.id.toString(),
                                    anchorSecId = previewData.anchorData?.secUid.toString(),
                                    pcsBottomButtonType = pcsBottomButtonType,
                                    serviceInfoTitle = booking.serviceInfo?.title ?: "",
                                    serviceInfoDesc = booking.serviceInfo?.desc ?: ""
                                )
                                // The list form passes false to the text helpers along with the
                                // total number of bookings. The single-item wrapper below passes
                                // true.
                                val calendarItem = CalendarItem2(
                                    skuId = booking.skuId,
                                    title = BookingTextHelper.buildBookingTitle(booking, false, previewData.bookingInfoList.size, assem.defaultSource?.useMockData ?: false),
                                    isMock = assem.defaultSource?.useMockData ?: false,
                                    desc = BookingTextHelper.buildBookingDesc(booking, false, previewData.bookingInfoList.size),
                                    schema = calendlySchema
                                )

                                // In single-item mode, wrap in SingleSkuGenericActionItem
                                if (isSingleSku) {
                                    // The wrapper rebuilds its title and description with the
                                    // single-item flag set to true, so its text can differ from
                                    // the CalendarItem2 it carries.
                                    bioItems.add(
                                        SingleSkuGenericActionItem(
                                            title = BookingTextHelper.buildBookingTitle(booking, true, previewData.bookingInfoList.size, assem.defaultSource?.useMockData ?: false),
                                            desc = BookingTextHelper.buildBookingDesc(booking, true, previewData.bookingInfoList.size),
                                            iconAssertName = "ttlive_smb_calendly_sku_icon.png",
                                            coverUrls = null,
                                            itemType = ServiceType.CALENDLY,
                                            buttonSchema = calendlySchema,
                                            buttonTextRes = com.ss.android.ugc.tiktok.lite.R.string.xb9,
                                            skuId = booking.skuId,
                                            itemData = calendarItem,
                                            isMock = assem.defaultSource?.useMockData ?: false
                                        )
                                    )
                                    // Only the first booking is shown in single-item mode.
                                    // calendarItems stays empty.
                                    break
                                }
                                calendarItems.add(calendarItem)
                            }

                            // Aggregate when feature flag is ON and multiple items exist
                            if (LiveSmbServiceBioDesignOptSetting.enableAggregatedSkuStyle() && calendarItems.size > 1) {
                                // The section's skuId is taken from the first entry of
                                // bookingInfoList, which fixes where the aggregated block ranks.
                                bioItems.add(
                                    CalendarSectionItem(
                                        skuId = previewData.bookingInfoList.first().skuId,
                                        sectionName = ServiceType.CALENDLY.getSingleSkuTitle(),
                                        items = calendarItems
                                    )
                                )
                            } else {
                                // No aggregation or single item: add directly
                                bioItems.addAll(calendarItems)
                            }
                    }

                    // Single-item mode: update header title with specific SKU name
                    if (isSingleSku) {
                        // bioItems is still in insertion order here: third-party link, course,
                        // form, DM, booking. The first BioItem found is used, and in single-item
                        // mode that is usually the only one.
                        val firstBioItem = bioItems.firstOrNull { it is BioItem<*> } as? BioItem<*>
                        if (firstBioItem != null) {
                            // A detail name is found only for a wrapped third-party link, where it
                            // is the platform name or title. Every other type passes an empty
                            // string.
                            val detailName = when (firstBioItem) {
                                is SingleSkuGenericActionItem -> {
                                    when (val data = firstBioItem.itemData) {
                                        is ThirdPartyLinkItem2 -> data.getPlatformNameOrTitle()
                                        else -> ""
                                    }
                                }
                                else -> ""
                            }
                            // A null itemType gives no title. A null profileHeader, meaning there
                            // was no anchorBasicInfo, also drops the update.
                            val updatedTitle = firstBioItem.itemType?.getSingleSkuTitle(detailName)
                            updatedTitle?.let {
                                profileHeader?.let { header ->
                                    header.skuTitle = it
                                }
                            }
                        }
                    }

                    // --- [UNIFIED DYNAMIC SORTING LOGIC] START ---

                    // 1.1 Build Rank Map
                    val skuOrder = previewData.skuOrder
                    // rankMap turns each skuId into its position in skuOrder. For example, [7, 3,
                    // 9] gives {7:0, 3:1, 9:2}. With a duplicate id, associate keeps the later
                    // index.
                    val rankMap = skuOrder.withIndex().associate { it.value to it.index }

                    // 1.2 Sort the items inside each container
                    bioItems.forEach { item ->
                        if (item is RankedContainer6) {
                            // Child items of a container are sorted in place by rank, and ids
                            // missing from rankMap go last. The sort is stable, so unranked
                            // children keep their original order. The same list is then assigned
                            // back to the container.
                            val items = item.items
                            if (items.size > 1) {
                                items.sortWith(compareBy { rankMap[it.skuId] ?: Int.MAX_VALUE })
                            }
                            item.items = items
                        }
                    }

                    // 1.3 Sort Top-Level
                    val sortedRootItems = bioItems.sortedBy { item ->
                        item.skuId?.let { id -> rankMap[id] ?: Int.MAX_VALUE } ?: Int.MAX_VALUE
                    }

                    // 2. Flatten to finalResult, grouped by service type
                    val finalResult = ArrayList<BaseDiffItem<*>>()

                    // Track which types we've already added (to avoid duplicates)
                    val addedHeaderTypes = mutableSetOf<ServiceType>()

                    // A single-SKU page with DM gets no section headers
                    val isAggregatedView = SmbPreviewHelper.countItems(previewData) == 1 &&
                        previewData.displaySwitch?.hasSuggestedQuestion == true

                    // Items are grouped by type. Each group appears where its best-ranked item
                    // falls, and inside a group the rank order is kept. So [course rank 0, form
                    // rank 1, course rank 2] becomes course, course, form. Entries that are not
                    // BioItem never reach finalResult.
                    sortedRootItems.forEach { item ->
                        if (item is BioItem<*>) {
                            val itemType = item.itemType
                            // addedHeaderTypes makes sure each type's group, and its optional
                            // header, is emitted once. Later items of a type already handled are
                            // skipped, because they were added with the first one.
                            if (!addedHeaderTypes.contains(itemType)) {
                                // Add SectionHeaderItem only:
                                // 1. Feature flag is ON
                                // 2. At least one service type has multiple SKUs
                                // 3. Not the single-SKU DM view
                                val shouldShowSectionHeader =
                                    LiveSmbServiceBioDesignOptSetting.enableIndividualSkuStyle() &&
                                    (previewData.formInfoList.size > 1 ||
                                        previewData.bookingInfoList.size > 1 ||
                                        previewData.courseList.size > 1) &&
                                    !isAggregatedView

                                if (shouldShowSectionHeader) {
                                    // Extract detail name from third-party link item
                                    val detailName = when (item) {
                                        is ThirdPartyLinkItem2 -> item.getPlatformNameOrTitle()
                                        else -> ""
                                    }
                                    val headerTitle = itemType.getSingleSkuTitle(detailName)
                                    finalResult.add(SectionHeaderItem(headerTitle))
                                }

                                // This filter scans all sorted items again and keeps every BioItem
                                // of the current type, in rank order.
                                val itemsOfType = sortedRootItems.filter { (it as? BioItem<*>)?.itemType == itemType }
                                finalResult.addAll(itemsOfType)
                                addedHeaderTypes.add(itemType)
                            }
                        }
                    }

                    // --- [END] ---

                    newItems.addAll(finalResult)

                    // state is the powerList's own list state. The calls below run on it in a
                    // fixed order.
                    val state = this.state

                    val updateList = newItems

                    // 设置新列表状态
                    state.setHeader(null)
                    state.setList(updateList, null)

                    state.update(updateList, PowerListUpdateTask(updateList, stateUpdater))
                }
                // The lifecycle helper is shown even when powerList is null. If the lazy value is
                // null, nothing happens.
                assem.lifecycleHelper.value?.show()

                // The subscription and preload are set up only once per assem. Later LoadSuccess
                // events reuse the existing subscription and skip preloadPage.
                if (assem.sourceSubscription == null) {
                    val roomBean = DataChannelGlobal.instance.getData(RoomSetting::class.java) as Room?
                    val map = mutableMapOf<String, String>()
                    // Each context key falls back to an empty string when the room, owner or
                    // current user is missing, so the map always holds all five keys.
                    map["room_id"] = roomBean?.idStr ?: ""
                    map["anchor_id"] = roomBean?.ownerUserId?.toString() ?: ""
                    map["sec_anchor_id"] = roomBean?.owner?.secUid ?: ""
                    map["user_id"] = UserService.getInstance().user()?.currentUserId?.toString() ?: ""
                    map["sec_user_id"] = UserService.getInstance().user()?.currentUser?.secUid ?: ""
                    assem.context
                    // The same map instance is passed for all three arguments, so they share one
                    // set of entries.
                    val subscription = SourceSubscription(map, map, map)
                    assem.sourceSubscription = subscription
                    // The cached form schemas are normalized in place before the display info is
                    // attached. The preload therefore sees the normalized values.
                    assem.defaultSource?.displayInfo?.cacheMeta?.formInfoList?.forEach {
                        it.schema = PcsLinkUtils.normalizeSchema(it.schema)
                    }
                    subscription.displayInfo = assem.defaultSource?.displayInfo
                    // displayInfo is set before preloadPage, so the preload request carries the
                    // cached display data.
                    PreloadEngine.preloadPage(subscription)
                }
                // The content becomes visible only after the header, the list and the subscription
                // steps have all run.
                setVisible(assem.contentView)
            }

            is LoadFailure -> {
                // A failure simply hides the content. The list, the header and the subscription
                // are left as they were.
                setInvisible(assem.contentView)
            }


            else -> {}
        }
    }
}
