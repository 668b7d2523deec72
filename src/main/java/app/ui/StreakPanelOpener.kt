/*
 * Chooses and opens the streak panel for a bond id. It first gathers the streak data, falling back
 * to a cached value that depends on the conversation kind, then the pet data and the conversation.
 * The conversation type selects the single-chat or group-chat branch, and within each the route
 * source picks the entry. Alternate push sources try an alternate panel first and fall back to
 * lynx panels chosen by mode and completion. Other sources must pass StreakRouteChecker and then
 * pick pet or lynx panels from invite, egg, hatching and experiment state. A built entry is
 * executed, with any exception reported. A null entry, for example an unknown conversation, an
 * unsupported source or some other conversation type, shows an "unsupported" toast on the main
 * dispatcher.
 */
package app.ui

import android.app.Activity

/**
 * Opens the streak panel that matches the conversation type and the route source.
 */
class StreakPanelOpener(
    private val source: RouteSource,
    private val bondId: String,
    private val mode: PanelMode,
    private val params: RouteParams,
    private val activity: Activity
) {
    /**
     * Suspends only to show the toast when no entry can be built.
     */
    suspend fun openPanel() {
        // The store is checked first. On a miss, USER conversations use StreakDataCache.userData
        // and all others use otherData.
        val streakData = StreakDataStore.getStreakData(bondId) ?: if (
            StreakUtils.getConversationKind(bondId) == ConversationKind.USER
        ) {
            StreakDataCache.userData
        } else {
            StreakDataCache.otherData
        }
        // The pet data may be null. Every check below wraps it in let and compares with true, so a
        // null treats the pet as not invited, not an egg and not hatching.
        val petData = StreakCache.getPetData(bondId)

        // The conversation type decides between single and group chat routing
        val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(bondId)
        // A null conversation or a null type matches neither branch and falls to else, which gives
        // null.
        val entry = when {
            conversation?.conversationType?.let { it == ChatTypeConstants.oneToOneChatType } == true -> {
                StreakPanelRouter.logRoute("route to single chat router", source, bondId, params)
                // 消息推送、badge 和 restore app push 先尝试替代面板
                val alternatePushSources = listOf(
                    RouteSource.STREAK_INLINE_MESSAGE,
                    RouteSource.STREAK_BADGE,
                    RouteSource.RESTORE_APP_PUSH
                )

                if (alternatePushSources.contains(source)) {
                    // A non-null alternate pet panel wins. Otherwise, BASIC mode with incomplete
                    // data gets the basic lynx panel.
                    StreakPanelRouter.routeAlternatePetPanel(bondId, streakData, petData, params)
                        ?: if (mode == PanelMode.BASIC && !StreakUtils.isCompleted(streakData)) {
                            // Basic 模式（incomplete）：显示 basic lynx 面板
                            StreakPanelRouter.buildLynxPanelEntry(
                                params, streakData, PanelMode.BASIC, petData, bondId
                            )
                        } else {
                            // A null level counts as 0. For example, level null or 0 reaches
                            // RouteFallback even when a milestone exists, while level 3 with a
                            // milestone gets the full lynx panel.
                            val streakLevel = streakData.level ?: 0
                            if (StreakMilestoneManager.getMilestone() != null && streakLevel > 0) {
                                // 有等级：显示 full lynx 面板
                                StreakPanelRouter.buildLynxPanelEntry(
                                    params, streakData, PanelMode.FULL, petData, bondId
                                )
                            } else {
                                // 否则走 fallback
                                RouteFallback(bondId, params.extra)
                            }
                        }
                } else if (StreakRouteChecker.isSupported(source)) when (source) {
                    RouteSource.STREAK_PET_INLINE_MESSAGE -> {
                        // An invited pet or completed data gets the pet panel; anything else gets
                        // the full lynx panel.
                        StreakPanelRouter.routeAlternatePetPanel(bondId, streakData, petData, params)
                            // 根据条件构建 pet panel 或 lynx panel
                            ?: if (petData?.let { StreakPetUtils.isInvited(it) } == true || StreakUtils.isCompleted(streakData)) {
                                StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                            } else {
                                StreakPanelRouter.buildLynxPanelEntry(
                                    params, streakData, PanelMode.FULL, petData, bondId
                                )
                            }
                    }

                    RouteSource.INVITE_CARD -> {
                        // The alternate panel and the experiment flags are both evaluated before
                        // the choice is made. The flag needs both experiments enabled and both
                        // per-bond keys set to true.
                        val alternateEntry = StreakPanelRouter.routeAlternatePetPanel(bondId, streakData, petData, params)
                        val petExpValuesSet = StreakPetExperiment.isEnabled() && StreakPetHatchingExperiment.isEnabled() &&
                            StreakKeyValueStore.instance.let { store ->
                                store.getBoolean(bondId, "key_streak_pet_exp_value") &&
                                    store.getBoolean(bondId, "key_streak_pet_hatching_exp_value")
                            }
                        alternateEntry
                            ?: if (petData?.let { StreakPetUtils.isInvited(it) } == true) {
                                StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                            } else if (petExpValuesSet) {
                                // Once the experiment flags are set, only a pet whose hatching
                                // time has been reached gets the lynx panel; a null or unhatched
                                // pet gets the pet panel.
                                if (petData?.let { StreakPetUtils.isHatchingTimeReached(it, streakData) } == true) {
                                    StreakPanelRouter.buildLynxPanelEntry(
                                        params, streakData, PanelMode.FULL, petData, bondId
                                    )
                                } else {
                                    StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                                }
                            } else if (StreakUtils.isCompleted(streakData)) {
                                StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                            } else {
                                StreakPanelRouter.buildLynxPanelEntry(
                                    params, streakData, PanelMode.FULL, petData, bondId
                                )
                            }
                    }

                    RouteSource.ACTION_BAR, RouteSource.WIDGET -> {
                        StreakPanelRouter.routeAlternatePetPanel(bondId, streakData, petData, params)
                            // 根据条件构建 pet panel 或 lynx panel
                            ?: if (petData?.let { StreakPetUtils.isInvited(it) } == true || petData?.let { StreakPetUtils.isEgg(it) } == true) {
                                StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                            } else if (petData?.let { StreakPetUtils.isHatchingTimeReached(it, streakData) } == true) {
                                StreakPanelRouter.buildLynxPanelEntry(
                                    params, streakData, PanelMode.FULL, petData, bondId
                                )
                            } else {
                                StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                            }
                    }

                    // Other sources are not routed for single chat
                    else -> null
                } else null
            }

            conversation?.conversationType?.let { it == ChatTypeConstants.groupChatType } == true -> {
                StreakPanelRouter.logRoute("route to group chat router", source, bondId, params)
                // Alternate push sources - alternate push panel
                val alternatePushSources = listOf(
                    RouteSource.STREAK_INLINE_MESSAGE,
                    RouteSource.STREAK_BADGE,
                    RouteSource.RESTORE_APP_PUSH
                )
                if (alternatePushSources.contains(source)) {
                    // The group branch calls routeAlternatePanel, not the pet variant. Both
                    // fallbacks are lynx panels that differ only in mode.
                    StreakPanelRouter.routeAlternatePanel(bondId, streakData, petData, params)
                        // 否则按模式构建 lynx panel
                        ?: if (mode == PanelMode.BASIC && !StreakUtils.isCompleted(streakData)) {
                            // Basic 模式（incomplete）：对于群聊，显示 basic 面板
                            StreakPanelRouter.buildLynxPanelEntry(
                                params, streakData, PanelMode.BASIC, petData, bondId
                            )
                        } else {
                            // 非 Basic 模式或已完成：显示默认的 full panel
                            StreakPanelRouter.buildLynxPanelEntry(
                                params, streakData, PanelMode.FULL, petData, bondId
                            )
                        }
                } else if (StreakRouteChecker.isSupported(source)) when (source) {
                    // No fallback is passed, so the factory alone decides the entry for these
                    // sources.
                    RouteSource.ACTION_BAR, RouteSource.WIDGET ->
                        StreakPanelEntryFactory.createPanelEntry(
                            bondId = bondId,
                            streak = streakData,
                            petData = petData,
                            params = params,
                            fallback = null
                        )

                    RouteSource.INVITE_CARD -> {
                        // The pet panel opens only when all three hold: the action is
                        // "view_pet_description", the data is completed, and the pet status equals
                        // the Active value.
                        if (params.action == "view_pet_description" && StreakUtils.isCompleted(
                                streakData
                            ) && petData?.let { it.status == StreakPetStatus.StreakPetStatus_Active.value } == true
                        ) {
                            StreakPanelRouter.buildPanelEntry(params, streakData, PanelMode.PET, petData, bondId)
                        } else {
                            // For every other case the fallback lambda is passed to the factory,
                            // which decides whether to call randomHatch.
                            StreakPanelEntryFactory.createPanelEntry(
                                bondId = bondId, streak = streakData, petData = petData, params = params, fallback = {
                                    AfterPetPanelEventStrategy.randomHatch(bondId, params, streakData, petData)
                                })
                        }
                    }

                    RouteSource.STREAK_PET_INLINE_MESSAGE -> {
                        StreakPanelEntryFactory.createPanelEntry(
                            bondId = bondId,
                            streak = streakData,
                            petData = petData,
                            params = params,
                            fallback = null
                        )
                    }

                    else -> null
                } else null
            }

            else -> null
        }

        if (entry != null) {
            // Throwable is caught so that a failing entry is reported and logged rather than
            // thrown out of openPanel.
            try {
                entry.execute(activity)
            } catch (e: Throwable) {
                ErrorReporter.report(e)
                StreakLogger.logDebugError("open panel failed due to exception $e")
            }
        } else {
            // Dispatchers are loaded lazily, once
            val dispatchers = StreakRouter.hubDispatchers ?: synchronized(StreakRouter) {
                StreakRouter.hubDispatchers
                    ?: (ServiceLoaderHelper.loadService() as HubDispatchers).also { StreakRouter.hubDispatchers = it }
            }
            // The toast is dispatched through the main dispatcher of the loaded HubDispatchers.
            withIoContext(dispatchers.main) {
                AppToast.showToast(
                    activity, R.string.streak_open_panel_unsupported_chain, length = 1
                ).dispatch()
            }
        }
    }
}
