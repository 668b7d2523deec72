/*
 * Coordinates home-tab tooltip bubbles with TooltipManager. notifyShow stamps timing and feed
 * context onto a bubble, stores it by tab and tells listeners. notifyDismiss disables clicks,
 * reports how long the bubble stayed and why it left, then drops the current callback. notifyClick
 * forwards clicks, and reportBlock reports a bubble that a rule kept from showing. Reports are
 * built only when BubbleMobConfig enables them and a stay-time recorder exists. The
 * hasBubbleShownMobReport and hasReport flags limit show and disappear reports to one per bubble.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.getAuthorUid

object TabTooltipDispatcher {
    
    /**
     * The repository is shared with the rule holder, which supplies the common and per-key rules
     * consulted on dismiss.
     */
    val registry = BubbleRecordRepository()
    val ruleHolder = TooltipRuleHolder(registry)
    /**
     * Refers to the bubble currently tracked. notifyDismiss sets it to null at the end, so
     * getLatestInfo then returns null.
     */
    var bubbleCallback: ForwardingBubbleCallback? = null
    
    init {
        val initialCallback = bubbleCallback
        // The debug observer is added at most once, when the object is first initialised.
        if (BubbleDebugSwitch.isEnabled()) {
            TooltipManager.listeners.add(BubbleLifecycleObserver())
        }
    }
    
    fun getLatestInfo(): HomeTabBubble? = bubbleCallback?.rawInfo
    
    fun notifyDismiss(tab: TabType15) {
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("notifyDismiss: ").append(tab))
        bubbleCallback?.let { p ->
            p.onDismiss()
            val rawInfo = p.rawInfo
            // The first matching common rule handles the dismissed bubble; otherwise the rules for its key are tried.
            val matched = ruleHolder.globalRules.value.firstOrNull { it.shouldBlock(rawInfo) }
            if (matched == null) {
                ruleHolder.rulesByKey.value[rawInfo.key]?.firstOrNull { it.shouldBlock(rawInfo) }
            }
        }
        // The bubbleId is overwritten with the dismiss time, and clicks are disabled, even when
        // mob reporting is off.
        val info = TooltipManager.findInfo(tab)
        if (info != null) {
            info.bubbleId = System.currentTimeMillis()
            info.canBeClicked = false
        }
        if (BubbleMobConfig.isBubbleMobEnabled()) {
            if (TooltipManager.stayTimeRecorder == null) {
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("mobBubbleDisappear, stayTimeRecorder is null, tabName:")
                        .append(tab)
                )
            } else {
                val tooltipInfo = TooltipManager.findInfo(tab)
                if (tooltipInfo == null) {
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("mobBubbleDisappear, info is null, tabName: ")
                            .append(tab)
                    )
                } else {
                    var bubbleShowDuration: Long
                    // Bubbles meant only for their anchor tab are removed from the manager, but
                    // the report below still uses the info already found.
                    if (tooltipInfo.isOnlyShownInAnchorTab) {
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("mobBubbleDisappear, onlyShownInAnchorTab, key: ")
                                .append(tooltipInfo.key)
                        )
                        TooltipManager.removeTooltipInfo(tooltipInfo.tab)
                    }
                    // hasReport makes the disappear report one-shot; a second dismiss of the same
                    // info only logs.
                    if (tooltipInfo.hasReport) {
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("mobBubbleDisappear, hasReport, key: ")
                                .append(tooltipInfo.key)
                        )
                    } else {
                        tooltipInfo.hasReport = true
                        tooltipInfo.canBeClicked = false
                        val createStayTimeParams = TooltipManager.createStayTimeParams(tab, tooltipInfo)
                        // A showTime of 0 means no show was recorded, so the duration counts as 0
                        // and no disappear_duration is sent.
                        if (tooltipInfo.showTime != 0L) {
                            bubbleShowDuration = System.currentTimeMillis() - tooltipInfo.showTime
                            // The elapsed time is capped at the configured duration. A bubble
                            // shown at 1000 with duration 3000 and dismissed at 6000 gives 5000,
                            // which is reported as 3000.
                            if (bubbleShowDuration > tooltipInfo.duration) {
                                bubbleShowDuration = tooltipInfo.duration
                            }
                            createStayTimeParams.put("disappear_duration", bubbleShowDuration)
                        } else {
                            bubbleShowDuration = 0
                        }
                        // With no report type or with OTHER, reaching the full duration is
                        // reported as BEYOND_TIME_LIMIT. In the example above, 3000 >= 3000
                        // qualifies, while a dismiss at 2500 reports OTHER's reason. A duration of
                        // 0 with a showTime of 0 also qualifies.
                        if ((tooltipInfo.reportType ?: TooltipReportType.OTHER) == TooltipReportType.OTHER &&
                            bubbleShowDuration >= tooltipInfo.duration
                        ) {
                            createStayTimeParams.put("disappear_reason", TooltipReportType.BEYOND_TIME_LIMIT.reason)
                        } else {
                            val reportType = tooltipInfo.reportType ?: TooltipReportType.OTHER
                            createStayTimeParams.put("disappear_reason", reportType.reason)
                        }
                        createStayTimeParams.put("is_tooltips_disappear", tooltipInfo.getDisappearState())
                        EventLogger13.trackText2ImageJson("core_fdmt_tooltips_disappear", createStayTimeParams)
                        StringBuilderUtils.toText(
                            StringBuilderUtils.newBuilder()
                                .append("core_fdmt_tooltips_disappear: ")
                                .append(createStayTimeParams)
                        )
                        TooltipManager.listeners.forEach {
                            it.onBubbleDisappear(tooltipInfo, tooltipInfo.key)
                        }
                    }
                }
            }
        }
        // The callback is cleared on every path, including when none was set.
        bubbleCallback = null
    }
    
    fun notifyShow(info: BubbleTip2) {
        // The bubbleId becomes the expected end time: shown at 10000 with duration 3000, it is
        // 13000. notifyDismiss later replaces it with the dismiss time.
        info.tabName = info.tab
        info.showTime = System.currentTimeMillis()
        info.bubbleId = info.showTime + info.duration
        info.canBeClicked = true
        val activity = ActivityProvider2.get()
        val mainActivity = if (activity is HostActivity) activity else null
        
        // Group and author ids are filled only on the feed page, under a HostActivity whose view
        // model has a current item.
        if (TooltipManager.isOnFeedPage() && mainActivity != null) {
            val latestAweme = FeedViewModels.forActivity(mainActivity).currentAweme
            if (latestAweme != null) {
                info.groupId = latestAweme.groupId
                info.authorId = latestAweme.getAuthorUid()
            }
        }
        val enterFrom = EnterFromResolver.enterFrom
        // An anchorId already on the bubble is kept; the resolver's value only fills in a missing
        // one.
        if (enterFrom != null && info.anchorId == null) {
            info.anchorId = enterFrom
        }
        // Storing by tab replaces any earlier bubble for the same tab, and findInfo then returns
        // this one.
        TooltipManager.infoMap[info.tab] = info
        TooltipManager.listeners.forEach {
            it.onBubbleShow(info, info.key)
        }
        if (BubbleMobConfig.isBubbleMobEnabled()) {
            if (TooltipManager.stayTimeRecorder == null) {
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("mobBubbleShow, stayTimeRecorder is null, tooltipsKey:")
                        .append(info.key)
                        .append(", tabName:")
                        .append(info.authorId)
                )
                return
            }
            // The show report is sent at most once per bubble, because the flag is set before
            // posting.
            if (info.hasBubbleShownMobReport) {
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("mobBubbleShow, hasReport, key: ")
                        .append(info.key)
                )
                return
            }
            info.hasBubbleShownMobReport = true
            val mobCreateStayTimeParams = TooltipManager.createStayTimeParams(info.tab, info)
            // The report itself runs later on the main handler, built from the stay-time params.
            ViewUtils5.postRunnable(MainHandlerProvider3.provide(), DelayedRunnable(mobCreateStayTimeParams, 93))
        }
    }
    
    fun notifyClick(tab: TabType15, clickType: BubbleTooltipPosition) {
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder()
                .append("notifyClick: ")
                .append(tab)
                .append(", ")
                .append(clickType)
        )
        // Every click goes to the manager, but only a click on the tooltip body reaches the
        // current callback.
        TooltipManager.handleClick(tab, clickType, null)
        if (clickType == BubbleTooltipPosition.CLICK_TOOLTIPS) {
            bubbleCallback?.notifyClick()
        }
    }
    
    fun reportBlock(bubble: HomeTabBubble, info: BubbleTip2, marker: BubbleEventMarker, rule: BubbleRule?) {
        val tab = bubble.tab
        // Only the singleton marker counts as shown (1). Any other marker is a block (0) and gets
        // block details.
        val showStatus = if (marker == BubbleEventMarkerSingleton) 1 else 0
        val blockedBy = rule?.ruleId
        val blockType = rule?.getType()
        // For OtherShowingRule the key comes from the latest callback's bubble. For FrequencyRule2
        // it is the rule's actionText. Any other rule gives none.
        val blockKey = when (rule) {
            is OtherShowingRule -> getLatestInfo()?.key
            is FrequencyRule2 -> rule.actionText
            else -> null
        }
        val params = TooltipManager.createStayTimeParams(tab, info)
        params.put("show_status", showStatus)
        if (showStatus == 0) {
            params.put("block_type", blockType?.type)
            // block_type_detail carries the rule id only for frequency and exit blocks.
            if (blockType == BlockType.FREQUENCY || blockType == BlockType.EXIT) {
                params.put("block_type_detail", blockedBy)
            }
            // Because && binds tighter than ||, a frequency block always sends block_tooltips_key,
            // even when it is null or empty. An other-showing block sends it only when it is
            // non-empty.
            if (blockType == BlockType.FREQUENCY || blockType == BlockType.OTHER_SHOWING && blockKey != null && blockKey.length != 0) {
                params.put("block_tooltips_key", blockKey)
            }
        }
        // Like the show report, this is posted to the main handler and runs later.
        ViewUtils5.postRunnable(MainHandlerProvider3.provide(), DelayedRunnable(params, 94))
    }
}
