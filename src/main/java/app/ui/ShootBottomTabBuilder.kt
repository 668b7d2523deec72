/*
 * Builds the ordered list of bottom tabs for the shooting screen from the ShortVideoContext
 * resolved out of a DiContainer. Each build method first stores that context in shootContext. It
 * then walks a chain of mode checks, in this order: bulletin, story quick reply, DM, social
 * camera, draft, story and default. The first check that matches decides which tab components go
 * into the list and in what order. The extended builder also sends display events for the DM and
 * edit tabs, records where a live tab request came from, and passes the list to a live-module step
 * whose callbacks report, through trackNoLiveTabReason, why no live tab was shown.
 */
package app.ui

import app.aime.AiMeTabHost
import com.ss.android.ugc.aweme.services.DMTBottomTabIntegrationServiceImplDiff
import com.ss.android.ugc.aweme.services.SplitShootBottomTabModule
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isDraftEditableMode
import com.ss.android.ugc.aweme.shortvideo.isEnterFromDm
import com.ss.android.ugc.aweme.shortvideo.isPhotoSwapEnter
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject
import phototab.HorizontalSlideHelper
import recordmv.RecordMvTabBlocker

class ShootBottomTabBuilder {
    /**
     * Set at the start of each build method and read by trackNoLiveTabReason; reading it before
     * any build has run throws, because a lateinit property has no value until assigned.
     */
    lateinit var shootContext: ShortVideoContext

    /**
     * Builds the smaller tab set: no tabs for bulletin, two lightning tabs for DM entry, otherwise
     * quick photo then quick video. Branch order matters: a bulletin camera opened from DM matches
     * the first case and gets no tabs.
     */
    fun buildTabs(diContainer: DiContainer): List<BottomTabItem2> {
        val tabs = mutableListOf<BottomTabItem2>()
        val hostActivity = diContainer.resolve(HostActivity::class.java, null)
        shootContext = diContainer.resolve(ShortVideoContext::class.java, null)

        when {
            // No tabs in bulletin mode
            shootContext.creativeModel.initialModel.dmCameraModel.isBulletin -> {
            }

            // DM entry
            isEnterFromDm(shootContext) -> {
                // With the switch off, DM entry yields an empty list. Video is added first and
                // photo second; the two tabs differ only in the photo flag, name, tag and mode
                // string.
                if (LightningSwitch.isEnabled()) {
                    val videoType = RecordLightningType.RECORD_LIGHTENING_DM_VIDEO
                    tabs.add(DmCameraTabComponent(
                        diContainer, false, true,
                        hostActivity.getString(videoType.getNameResId()),
                        videoType.getTag(), "quick_video", true
                    ))
                    val photoType = RecordLightningType.RECORD_LIGHTENING_DM_PHOTO
                    tabs.add(DmCameraTabComponent(
                        diContainer, true, true,
                        hostActivity.getString(photoType.getNameResId()),
                        photoType.getTag(), "quick_photo", true
                    ))
                }
            }

            else -> {
                // Quick photo
                if (!shootContext.isWidgetMode()
                    && !shootContext.isLightningMode()
                    && !RecordTabHelper.isBlockedForLightning(shootContext)
                    && !StringParser.isNotEmpty(shootContext.creativeModel.paidContentModel.collectionId)) {
                    // Added only outside widget and lightning modes, when not blocked for
                    // lightning and when the paid-content collection id is empty. The quick video
                    // tab below uses the same four checks, so either both tabs are added or
                    // neither is.
                    tabs.add(HorizontalSlideHelper(
                        hostActivity.getString(RecordLightningType.RECORD_LIGHTENING_PHOTO.getNameResId()),
                        RecordLightningType.PHOTO_SHORT.getTag(), false, diContainer
                    ))
                }

                // Quick video
                if (!shootContext.isWidgetMode()
                    && !shootContext.isLightningMode()
                    && !RecordTabHelper.isBlockedForLightning(shootContext)
                    && !StringParser.isNotEmpty(shootContext.creativeModel.paidContentModel.collectionId)) {
                    val combineType = RecordLightningType.RECORD_LIGHTENING_VIDEO
                    tabs.add(LightningOption(
                        hostActivity.getString(combineType.getNameResId()),
                        combineType.getTag(), "quick_video", true, diContainer
                    ))
                }
            }
        }

        return tabs
    }

    /**
     * Builds the full tab set; the first matching case wins. Bulletin and story quick reply each
     * get a single photo tab, and DM entry gets the DM-specific tabs plus a tracking event. Every
     * other entry falls to the social camera and default logic, where only the inner default path
     * reaches the live module.
     */
    fun buildTabsExtended(diContainer: DiContainer): List<BottomTabItem2> {
        val tabs = mutableListOf<BottomTabItem2>()
        val hostActivity = diContainer.resolve(HostActivity::class.java, null)
        shootContext = diContainer.resolve(ShortVideoContext::class.java, null)

        when {
            // Bulletin mode
            shootContext.creativeModel.initialModel.dmCameraModel.isBulletin -> {
                // Unlike buildTabs, bulletin mode here yields one photo tab, with its flag set to
                // true.
                tabs.add(HorizontalSlideHelper(
                    hostActivity.getString(RecordLightningType.RECORD_LIGHTENING_PHOTO.getNameResId()),
                    RecordLightningType.PHOTO_SHORT.getTag(), true, diContainer
                ))
            }

            // Story immersive reply
            shootContext.creativeModel.initialModel.dmCameraModel.isStoryQuickImmersiveReply -> {
                // Uses the same photo tag as the bulletin tab, but takes its label from the story
                // quick reply string.
                tabs.add(HorizontalSlideHelper(
                    hostActivity.getString(R.string.story_quick_reply_photo_tab),
                    RecordLightningType.PHOTO_SHORT.getTag(), true, diContainer
                ))
            }

            // DM entry
            isEnterFromDm(shootContext) -> {
                val dmModel = shootContext.creativeModel.initialModel.dmCameraModel
                // A photo swap reply (swap enabled and a paired message id present) removes the DM
                // camera tab and every group shot or playground tab, leaving at most the photo
                // swap tab.
                val isPhotoSwap = dmModel.enablePhotoSwap && StringParser.isNotEmpty(dmModel.photoSwapPairedMsgId)
                // Passed inverted as the DM camera tab's first flag and unchanged to the photo
                // swap tab; it also selects the fallback enter_dm_type below.
                val isPhotoSwapShoot = dmModel.enablePhotoSwap && isPhotoSwapEnter(shootContext)
                val isGroupShot = dmModel.enableGroupShot
                val isPlayground = dmModel.enablePlayground
                val isGroupShotPlayground = dmModel.fetchGroupEffectForAIGroupShot
                // With group shot cards, the DM camera and photo swap tabs are skipped, and
                // GroupShotTabComponent is added with true for both card flags, unless a photo
                // swap reply also applies.
                val isGroupShotCards = isGroupShot && shootContext.isGroupShotCards()
                // True only for config values 1 or 2; any other value passes false to the photo
                // swap tab.
                val isPhotoSwapEnabled = PhotoSwapFeature.getPhotoSwapConfig() == 1
                        || PhotoSwapFeature.getPhotoSwapConfig() == 2

                // DM camera tab
                if (!isPhotoSwap && !isGroupShotCards) {
                    val dmType = RecordLightningType.NEW_BOTTOM_DM_CAMERA
                    // The second flag is true when group shot, photo swap or playground is
                    // enabled; for example, playground alone gives true.
                    tabs.add(DmCameraTabComponent(
                        diContainer, !isPhotoSwapShoot, (isGroupShot || dmModel.enablePhotoSwap) || isPlayground,
                        hostActivity.getString(dmType.getNameResId()),
                        dmType.getTag(), "quick_video", false
                    ))
                }

                // PhotoSwap tab
                if (dmModel.enablePhotoSwap && !isGroupShotCards) {
                    tabs.add(PhotoSwapTabComponent(
                        diContainer, isPhotoSwapShoot, isPhotoSwapEnabled, !isPhotoSwap
                    ))
                }

                // Playground / group shot tab
                if (!isGroupShotCards && !isPhotoSwap && isGroupShot && isPlayground) {
                    // Group shot together with playground (no cards, no swap reply) gets
                    // QuickPhotoModule instead of GroupShotTabComponent. For example,
                    // groupShot=true and playground=true give the camera tab, then the photo swap
                    // tab if swap is enabled, then QuickPhotoModule.
                    tabs.add(QuickPhotoModule(
                        diContainer, isGroupShotPlayground, isGroupShot
                    ))
                } else if (isGroupShot && !isPhotoSwap) {
                    tabs.add(GroupShotTabComponent(
                        diContainer, isGroupShotCards, isGroupShotCards, isGroupShotPlayground
                    ))
                } else if (!isGroupShot && !isPhotoSwap && isPlayground) {
                    // Playground without group shot also gets QuickPhotoModule, with false as its
                    // group shot flag.
                    tabs.add(QuickPhotoModule(
                        diContainer, isGroupShotPlayground, isGroupShot
                    ))
                }

                // Track tab display
                val showRegularCamera = !isPhotoSwap && !isGroupShotCards
                // Names come from the same flags. Playground is named instead of group_shot when
                // both are on, photoswap follows when swap is enabled, and camera comes last when
                // the regular camera tab was added.
                val params = EventParams7()
                val tabNames = mutableListOf<String>()
                if (isPlayground) {
                    tabNames.add("playground")
                } else if (isGroupShot) {
                    tabNames.add("group_shot")
                }
                if (dmModel.enablePhotoSwap) {
                    tabNames.add("photoswap")
                }
                if (showRegularCamera) {
                    tabNames.add("camera")
                }
                params.putStringList(tabNames, "tab_name")
                params.putString("enter_dm", dmModel.enterDM)
                // enter_dm_type uses enterMethodType when that is set. Otherwise a photo swap
                // shoot sends photoswap_ plus enterDM, so enterDM chat gives photoswap_chat, and
                // any other entry leaves the key out.
                val entryType = dmModel.enterMethodType
                if (entryType != null) {
                    params.putString("enter_dm_type", entryType)
                } else if (isPhotoSwapShoot) {
                    params.putString("enter_dm_type", "photoswap_${dmModel.enterDM}")
                }
                EventTracker43.trackEventAll("show_dm_camera_tab", params.params)
            }

            // Non-DM / social camera
            else -> {
                // Container mode needs the AI tools gate and no social camera entrance. It blocks
                // the MV tab in all three positions and adds the edit tab further down.
                val isContainerTab = AiToolsGate.isEnabledFor(shootContext)
                        && !(shootContext.creativeModel?.storyModel?.isSocialCameraEntrance() == true)

                when {
                    // Social camera entrance
                    shootContext.creativeModel.storyModel.isSocialCameraEntrance() && shootContext.shootMode == 0 -> {
                        if (SocialCameraTabSwitch.isEnabled()) {
                            tabs.add(SocialCameraTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        } else {
                            tabs.add(StoryShootTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        }
                        return tabs
                    }

                    // Draft editable mode
                    isDraftEditableMode(shootContext) -> {
                        // Checked after the social camera case, so a social entrance with a
                        // non-zero mode that is in draft editable mode is handled here the same
                        // way.
                        if (SocialCameraTabSwitch.isEnabled()) {
                            tabs.add(SocialCameraTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        } else {
                            tabs.add(StoryShootTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        }
                        return tabs
                    }

                    // Story entrance
                    shootContext.shootWay == "story" && shootContext.shootMode == 0
                    && shootContext.enterMethod != "swipe_right" && shootContext.enterMethod != "pull_down" -> {
                        // Together with the next case, any story shoot way with mode 0 gets only
                        // the story tab, whatever the enter method, and returns before the
                        // live-module step.
                        tabs.add(StoryShootTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        return tabs
                    }

                    // Story with swipe/pull entry
                    shootContext.shootWay == "story" && shootContext.shootMode == 0
                    && (shootContext.enterMethod == "swipe_right" || shootContext.enterMethod == "pull_down") -> {
                        tabs.add(StoryShootTab(diContainer, RecordTabHelper.resolveShootWay(shootContext)))
                        return tabs
                    }

                    else -> {
                        val isWidget = shootContext.isWidgetMode()
                        val isLightning = shootContext.isLightningMode()

                        // Combine lightning
                        if (isWidget && !isLightning && !RecordTabHelper.isBlockedForLightning(shootContext)) {
                            val combineType = RecordLightningType.RECORD_COMBINE_LIGHTENING
                            // Widget mode outside lightning, when not blocked for lightning, gets
                            // the combine tab. The split-screen condition below is its complement,
                            // so with the same flag values and no lightning block exactly one of
                            // the two tabs is added.
                            tabs.add(BottomTabSceneProvider(
                                hostActivity.getString(combineType.getNameResId()),
                                combineType.getTag(), diContainer
                            ))
                        }

                        // MV tab placed here when the setting is 3
                        val mvTabSetting = SettingGroup1043.setting
                        // This setting places the MV tab in one of three positions: 3 puts it
                        // before the AI self tab, 4 right after it, and any other value at the
                        // end, after quick photo. The five eligibility checks are identical in all
                        // three places, so the tab is added at most once.
                        if (mvTabSetting.value == 3) {
                            if (RecordTabHelper.isProEditorEligible(shootContext) && !RecordTabHelper.isBlockedForLightning(shootContext) && !RecordTabHelper.isLiveBlocked(shootContext) && !isContainerTab && !RecordMvTabBlocker.isBlocked()) {
                                tabs.add(RecordMvTabController(diContainer))
                            }
                        }

                        // AI self tab
                        if (LiveEligibilityChecker.isEligible(shootContext) && !ConfigEntry3627.isEnabled()) {
                            // Uses the same LiveEligibilityChecker.isEligible check as the live
                            // module's support callback, so the AI self tab never shows where that
                            // check fails.
                            tabs.add(AiMeTabHost(
                                diContainer, shootContext.creativeModel.toAiSelfTab,
                                hostActivity.getString(RecordLightningType.AI_SELF.getNameResId())
                            ))
                        }

                        // MV tab placed here when the setting is 4
                        if (mvTabSetting.value == 4) {
                            if (RecordTabHelper.isProEditorEligible(shootContext) && !RecordTabHelper.isBlockedForLightning(shootContext) && !RecordTabHelper.isLiveBlocked(shootContext) && !isContainerTab && !RecordMvTabBlocker.isBlocked()) {
                                tabs.add(RecordMvTabController(diContainer))
                            }
                        }

                        // Split screen
                        val widgetFlag = shootContext.isWidgetMode()
                        val lightningFlag = shootContext.isLightningMode()
                        // For example, no widget mode gives the split tab; widget plus lightning
                        // gives the split tab; widget without lightning gives the combine tab
                        // above instead.
                        if (!RecordTabHelper.isBlockedForLightning(shootContext) && (!widgetFlag || lightningFlag)) {
                            val splitType = RecordLightningType.RECORD_SPLIT_LIGHTENING
                            tabs.add(SplitShootBottomTabModule(
                                hostActivity.getString(splitType.getNameResId()),
                                splitType.getTag(), "video_15",
                                diContainer, RecordTabHelper.splitShootInfo(shootContext)
                            ))
                        }

                        // Edit tab
                        if (isContainerTab) {
                            // The edit tab and its show event go together. enter_from and
                            // content_source are fixed to video_shoot_page, and the shared
                            // creative params are merged in.
                            tabs.add(AiToolsGate.buildTab(diContainer))
                            val trackParams = EventParams7()
                            trackParams.putString("creation_id", shootContext.creationId)
                            trackParams.putString("shoot_way", shootContext.shootWay)
                            trackParams.putString("enter_from", "video_shoot_page")
                            trackParams.putString("content_source", "video_shoot_page")
                            CreativeEventHelper.addCreativeParams(shootContext.creativeModel, trackParams)
                            EventTracker43.trackEventAll("edit_tab_show", trackParams.params)
                        }

                        // Quick video from draft
                        if (shootContext.mIsFromDraft && shootContext.shootMode == 15 && !shootContext.isPhotoMvMode) {
                            val quickVideoType = RecordLightningType.RECORD_LIGHTENING_VIDEO
                            tabs.add(LightningOption(
                                hostActivity.getString(quickVideoType.getNameResId()),
                                quickVideoType.getTag(), "quick_video", true, diContainer
                            ))
                        }

                        // Quick photo
                        if (RecordTabHelper.shouldShowQuickPhoto(shootContext)) {
                            tabs.add(HorizontalSlideHelper(
                                hostActivity.getString(RecordLightningType.RECORD_LIGHTENING_PHOTO.getNameResId()),
                                RecordLightningType.PHOTO_SHORT.getTag(), true, diContainer
                            ))
                        }

                        // MV tab in its default place
                        if (mvTabSetting.value != 3 && mvTabSetting.value != 4 && RecordTabHelper.isProEditorEligible(shootContext) && !RecordTabHelper.isBlockedForLightning(shootContext) && !RecordTabHelper.isLiveBlocked(shootContext) && !isContainerTab && !RecordMvTabBlocker.isBlocked()) {
                            // Default MV position, used when the setting is neither 3 nor 4; here
                            // it is the last tab added before the live-module step.
                            tabs.add(RecordMvTabController(diContainer))
                        }
                    }
                }

                // Record where the live tab request comes from
                var requestFrom: String? = null
                // liveSourceParams is parsed as JSON only to read request_from. A missing or empty
                // value, or any exception (which is logged), leaves requestFrom null, so the
                // reporter gets camera.
                val sourceParams = shootContext.liveSourceParams
                try {
                    val requestFromVal = JSONObject(sourceParams).optString("request_from")
                    if (requestFromVal.isNotEmpty()) {
                        requestFrom = requestFromVal
                    }
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                }
                LiveTabLoadReporter.liveRequestFrom = requestFrom ?: "camera"
                val enterFrom = shootContext.enterFrom
                // Both reporter fields are written before addLiveModule is called, so they are
                // already set when it runs.
                LiveTabLoadReporter.liveEnterFrom = enterFrom

                // Add live module
                val addLiveContext = AddLiveModuleFunctionContext(
                    ({ LiveEligibilityChecker.isEligible(shootContext) }), shootContext,
                    ({ trackNoLiveTabReason("setting_not_support_live") }),
                    ({ reason -> trackNoLiveTabReason("no_live_api_permission:$reason") }),
                    ({ index -> index })
                )
                // The live step receives the mutable tab list plus callbacks. Support uses
                // LiveEligibilityChecker.isEligible. The two no-live callbacks call
                // trackNoLiveTabReason with setting_not_support_live or
                // no_live_api_permission:<reason>. getLiveIndex returns its input unchanged, so 3
                // stays 3.
                DMTBottomTabIntegrationServiceImplDiff.addLiveModule(diContainer, tabs, addLiveContext)

                // Keeps the default path apart from the shared return below, which only the
                // bulletin, story reply and DM cases reach.
                return tabs
            }
        }

        return tabs
    }

    /**
     * Reports why no live tab appeared, using shootWay and creationId from the stored context, so
     * it must run after a build method has set shootContext. Nothing is sent while unused event
     * tracking removal is enabled.
     */
    fun trackNoLiveTabReason(reason: String) {
        val shootWay = shootContext.shootWay
        val creationId = shootContext.creationId

        if (!UnusedEventTrackingRemoval.isUnusedEventTrackingRemovalEnabled()) {
            val params = EventParams7()
            params.putString("content_type", "normal_type")
            params.putString("shoot_way", shootWay)
            params.putString("creation_id", creationId)
            params.putString("no_tab_reason", reason)
            EventTracker6.trackEvent("livesdk_no_live_tab_reason", params.params)
        }
    }
}
