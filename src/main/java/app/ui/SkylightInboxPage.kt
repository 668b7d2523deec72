/*
 * Turns the skylight entries of the inbox response into list items. reload clears the page and
 * copies the raw entries, and filterSkylight drops entries by bizType and per-user priority rules.
 * buildItems maps each remaining entry by bizType to a live, OnThisDay or template item, then may
 * append a local-media or low-activity OnThisDay entry. skylightData, liveNotices, items and
 * itemsByBiz are shared across these steps, and reload, filterSkylight and buildItems each refresh
 * the changeable labels from skylightData before returning. notifyLiveEvents posts the notices
 * buildItems gathered, so it has notices to send only after buildItems has run.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.inbox.skylight.plat.OnThisDayExtraData
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.story.inbox.OnThisDayResponse
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class SkylightInboxPage(context: InboxLoaderContext) :
    ContactsLoaderBase<DiffItem2>(context) {

    /**
     * Working copy of the response's entries: reload refills it and filterSkylight replaces it
     * with the filtered list.
     */
    private var skylightData = mutableListOf<SkylightData>()

    /**
     * Collects a notice for every bizType 3 entry with custom data, including ones later skipped
     * as items; only reload clears it.
     */
    private val liveNotices: MutableList<InboxLiveNotice> = mutableListOf()

    private val liveService by lazy {
        ServiceManager.get().getService(IInboxLiveService::class.java)
    }

    /**
     * Posts only while ExperimentHelper is disabled. A nonzero variant sends the collected notices
     * marked skylightDriven. Otherwise, when InboxExperiment is on, it sends an empty list marked
     * not skylightDriven; in every other case nothing is posted.
     */
    override fun notifyLiveEvents() {
        if (!ExperimentHelper.isEnabled()) {
            if (AbTestHelper.variant() != 0) {
                EventBus.post(InboxEvent(liveNotices, skylightDriven = true))
            } else if (InboxExperiment.isEnabled()) {
                EventBus.post(InboxEvent(emptyList(), skylightDriven = false))
            }
        }
    }

    override suspend fun filterSkylight(): ContactsLoaderBase<DiffItem2> {
        val lastPageToken = context.response().pageToken()
        // A non-null token from the previous response marks a following page, which tightens the
        // priority check below.
        val hasLastPageToken = lastPageToken != null
        skylightData = skylightData.filter { skylight ->
            if (skylight.bizType == 1 && !FlagHolder.isFilterLiziDisabled()) {
                return@filter false
            }

            val customBizData = skylight.customBizData
            val uid = customBizData?.user?.uid

            var pfeFound = false
            // Entries without custom data or a non-empty uid skip this check and keep pfeFound
            // false.
            if (customBizData != null && !uid.isNullOrEmpty()) {
                pfeFound = context.isPriorityAllowed(skylight.priority, uid)
                // on a following page only priorities within the limit pass
                if (hasLastPageToken && pfeFound) {
                    // Example: if priorityLimit returned 10, priority 12 fails here even when
                    // allowed, while priority 8 passes and is recorded for its uid.
                    if (skylight.priority > context.priorityLimit(priorityRank = 5)) {
                        pfeFound = false
                    } else {
                        // A later entry for the same uid overwrites the priority recorded by an
                        // earlier one.
                        context.uidPriorityMap()[uid] = skylight.priority
                    }
                } else if (pfeFound) {
                    context.uidPriorityMap()[uid] = skylight.priority
                }
            }

            // bizType 4 always passes, even when the priority check failed, though its priority
            // may already be recorded above. bizType 7 defers to the celebration service, and
            // every other type keeps the priority result.
            val actualPass = when (skylight.bizType) {
                4 -> {
                    return@filter true
                }

                7 -> StoryServiceDelegate.service.getStoryCelebrationService().shouldShowCreationEntrance(skylight)
                else -> pfeFound
            }

            actualPass

        }.toMutableList().also { skylightData = it }
        updateChangableLabels(skylightData)
        return this
    }

    override fun buildItems(externalScope: CoroutineScope): ContactsLoaderBase<DiffItem2> {
        var liveShowTrackIndex = 0

        skylightData.forEach { data ->
            when (data.bizType) {
                3 -> {
                    // A missing roomInfo becomes the text "null" before parsing.
                    val oldRoomInfo = data.customBizData?.roomInfo.toString()
                    val room: SlimRoom? = JsonParser.parse(
                        oldRoomInfo,
                        SlimRoom::class.java
                    )
                    data.customBizData?.let {
                        // The user is updated before any skip check, so skipped notices still
                        // carry room id and request id.
                        it.user?.let { user ->
                            user.roomData = it.roomInfo
                            user.roomId = room?.id ?: 0L
                            user.requestId = data.imprId ?: ""
                        }
                        val liveNotice = InboxLiveNotice(
                            it.user,
                            it.type,
                            room,
                            false,
                            data.priority
                        )
                        liveNotices.add(liveNotice)

                        // A room id of 0 also covers a room that could not be parsed, because of
                        // the fallback above.
                        if (liveNotice.user?.roomId == 0L ||
                            AbTestHelper.variant() == 2 ||
                            (!SettingHolder.isEnabled() && UserUtils.isUnfollowed(liveNotice.user))
                        ) {
                            return@forEach
                        }
                        // With any nonzero variant, only users whose followStatus is 2 become
                        // items.
                        if (AbTestHelper.variant() != 0 &&
                            liveNotice.user?.followStatus != 2
                        ) {
                            return@forEach
                        }

                        // liveShowTrackIndex counts only notices that became items, so the first
                        // shown live item gets priority 0, the next 1, and so on.
                        val item = liveService.mapLiveItem(
                            liveNotice,
                            fromSkylight = true,
                            priority = liveShowTrackIndex
                        )

                        items.add(item)
                        itemsByBiz.getOrPut(3) { mutableListOf() }.add(item)
                        liveShowTrackIndex += 1
                    }
                }
                4 -> {
                    val templateData = data.templateData
                    val extraData = JsonParser.parse(templateData?.extraData, OnThisDayExtraData::class.java)

                    // In preview mode the response carries the aweme list and no single aweme;
                    // otherwise it carries the single aweme. A missing source yields null, which
                    // is still handed to the converter.
                    val onThisDayResponse = if (ServiceManager.get().getService(ICreativeForwardService::class.java)
                            .needJumpToOnThisDayPreviewPage()) {
                        data.customBizData?.awemes?.let {
                            OnThisDayResponse(
                                null,
                                0,
                                0,
                                extraData?.pastKeyMemory ?: "",
                                data.priority,
                                it
                            )
                        }
                    } else {
                        data.customBizData?.aweme?.let {
                            OnThisDayResponse(
                                it,
                                0,
                                0,
                                extraData?.pastKeyMemory ?: "",
                                data.priority,
                                null
                            )
                        }
                    }

                    val newStoryItem = StoryServiceDelegate.service.getStoryInboxService().convertDayResponseToItem(onThisDayResponse)
                    newStoryItem?.let { items.add(it) }
                }

                1, 7 -> {
                    val item = StoryCreateHelper.createTemplateItem(data)
                    item?.let { items.add(it) }
                }
                // Only items kept by the check below are recorded in itemsByBiz under 8; a hidden
                // one is dropped entirely.
                8 -> {
                    val cameraCelebrationItem = StoryCreateHelper.createTemplateItem(data)
                    cameraCelebrationItem?.let { templateInboxItem ->
                        val bizData = templateInboxItem.data.customBizData
                        val eventId = bizData?.event?.eventId

                        // hide the entry once its recorded exit count reaches the display limit
                        if (!ExitRecordStore.exitEnabled || eventId == null ||
                            ExitRecordStore.getExitTimestamp(eventId) < LiveEventFrequencyConfigHolder.getConfig().exitFc.displayLimit) {
                            items.add(templateInboxItem)
                            itemsByBiz.getOrPut(8) { mutableListOf() }.add(templateInboxItem)
                        }
                    }
                }
                else -> {
                    val item = StoryCreateHelper.createTemplateItem(data)
                    item?.let { items.add(it) }
                }
            }
        }

        // Add a local-media OnThisDay entry when eligible
        if (PreloadDisabledGate.isLoadMoreEnabled() && context.response().isLoadMoreData) {
            updateChangableLabels(skylightData)
            return@buildItems this
        }

        val storyCreationService = ServiceManager.get().getService(ICreativeForwardService::class.java)
        if (!storyCreationService.shouldAddOnThisDayLocalMediaEntry()) {
            updateChangableLabels(skylightData)
            return@buildItems this
        }

        // Any bizType 7 entry that survived filtering suppresses the local entry.
        if (skylightData.any { it.bizType == 7 }) {
            updateChangableLabels(skylightData)
            return@buildItems this
        }

        var todayCelebrations = CelebrationCache.getTodayCelebrations()
        if (ExperimentFlag.isEnabled()) {
            // The copy keeps removals out of the cached list, and iterating a second snapshot lets
            // entries be removed mid-loop.
            val remainingCelebrations = todayCelebrations?.toMutableList()
            todayCelebrations = remainingCelebrations
            // drop celebrations whose recorded exit time has passed
            val nowTimestamp = CelebrationCache.getNowTimestamp()
            remainingCelebrations?.toList()?.forEach {
                // A failure on one entry is swallowed, so the remaining entries are still checked.
                runCatching {
                    val timestamp = CelebrationCache.recentCelebrationData?.celebrationExitDetail
                        ?.get(it.toString())?.toLongOrNull()
                    // Example: an exit time of 100 with now at 200 removes that celebration, while
                    // a missing or unparsable time keeps it.
                    if (timestamp != null && timestamp < nowTimestamp) {
                        remainingCelebrations.remove(it)
                    }
                }
            }
        }
        // Any remaining celebration suppresses the local entry; a null list does not.
        if (todayCelebrations?.isNotEmpty() == true) {
            updateChangableLabels(skylightData)
            return@buildItems this
        }

        // When this is false, the media list below is empty, so every branch that needs medias
        // also implies hasOnThisDay.
        val hasOnThisDay = storyCreationService.onThisDayCanScaneAlbum()

        // index of an OnThisDay item already added, -1 if none
        var anchorIndex = items.indexOfFirst { it is OnThisDayItem }

        val nowTime = System.currentTimeMillis()
        // A key never stored reads as 0, the epoch, which these same-day checks compare against
        // the current day.
        val clickedLowActivityToday = TimeUtils6.isSameDay(
            SharedPrefsHolder.getPrefsKeva().getLong("key_last_click_low_activity_time", 0L)
        )
        val showedLowActivityToday = TimeUtils6.isSameDay(
            SharedPrefsHolder.getPrefsKeva().getLong("key_last_show_low_activity_time", 0L)
        )
        // Integer division gives whole days, so 47 hours counts as 1. With no stored publish time,
        // this counts days since the epoch and easily exceeds 30.
        val daysToAccess = (nowTime -
                SharedPrefsHolder.getDraftKeva().getLong("draft_notification_condition_keva_publish_time", 0L)) /
                TimeUnit.DAYS.toMillis(1)
        // A low-activity entry that was never shown yields a huge value that always satisfies the
        // 7-day test below.
        val daysToLastLowActivity = (nowTime -
                SharedPrefsHolder.getPrefsKeva().getLong("key_last_show_low_activity_time", 0L)) /
                TimeUnit.DAYS.toMillis(1)

        val dismissedByMe = SharedPrefsHolder.isLowActivityDismissed()

        val onThisDayLocalMedias = if (hasOnThisDay) {
            storyCreationService.getOnThisDayLocalMedias(
                showedLowActivityToday && !dismissedByMe,
                "inbox"
            )
        } else {
            arrayListOf()
        }

        // Takes precedence over the when below. A low-activity entry shown today and not dismissed
        // becomes a has_local entry as soon as medias exist.
        if (showedLowActivityToday
            && onThisDayLocalMedias.isNotEmpty()
            && !dismissedByMe
            && anchorIndex < 0) {
            items.add(OnThisDayItem(
                null,
                0,
                0,
                "",
                2000,
                null,
                onThisDayLocalMedias,
                true,
                "has_local"
            ))
        } else {
            when {
                // An existing OnThisDay item gets the local medias and is marked has_post rather
                // than duplicated.
                hasOnThisDay && onThisDayLocalMedias.isNotEmpty() -> {
                    if (anchorIndex < 0) {
                        items.add(OnThisDayItem(
                            null,
                            0,
                            0,
                            "",
                            2000,
                            null,
                            onThisDayLocalMedias,
                            true,
                            "has_local"))
                        updateChangableLabels(skylightData)
                        return@buildItems this
                    }
                    // update existing item
                    val oldItem = items[anchorIndex] as OnThisDayItem
                    items[anchorIndex] = oldItem.copy(
                        localMedias = onThisDayLocalMedias,
                        hasScannedAlbum = true,
                        onThisDayEnterMethod = "has_post"
                    )
                }
                // Example: for an account idle 40 days whose entry was last shown 3 days ago, the
                // entry stays hidden; at 8 days it shows again, or immediately if it was shown
                // today but not clicked.
                storyCreationService.onThisDaySupportLowActivity()
                        && !hasOnThisDay
                        && anchorIndex < 0
                        && daysToAccess > 30
                        && (daysToLastLowActivity >= 7 || (showedLowActivityToday && !clickedLowActivityToday))-> {
                    // Stored before adding, so later builds today see showedLowActivityToday and
                    // keep offering the entry until it is clicked.
                    SharedPrefsHolder.getPrefsKeva()
                        .storeLong("key_last_show_low_activity_time", nowTime)
                    items.add(OnThisDayItem(
                        null,
                        0,
                        0,
                        "",
                        2000,
                        null,
                        null,
                        false,
                        "low_activeness_user"
                    ))
                }
                else -> {}
            }

        }

        updateChangableLabels(skylightData)
        return@buildItems this
    }

    override suspend fun reload(externalScope: CoroutineScope): ContactsLoaderBase<DiffItem2> {
        // All four collections are cleared so nothing from the previous response survives;
        // filtering and building happen in the later steps.
        skylightData.clear()
        items.clear()
        liveNotices.clear()
        itemsByBiz.clear()

        // A null data list leaves the page empty.
        context.response().skylightData?.dataList?.let {
            skylightData.addAll(it)
        }
        updateChangableLabels(skylightData)
        return this
    }

}
