/*
 * Registers the shoot-mode components with the host's feature factory. registerShootModeSwitch
 * resets the shared ShootModeTabStore tab map and registers the bottom-tab controller. It then
 * registers a component and stores a tab object only for those of STORY, ABROLL and REVEAL that
 * appear among the configured top tabs, and finally binds STORY bottom tabs to their default top
 * tab. registerShootTopAndBottomTab registers the top- and bottom-tab components, adding the
 * top-tap component only when more than one top tab is configured. Each factory lambda builds its
 * component through its own ComponentHolder and the function's ComponentScope.
 */
package app.ui

fun registerShootModeSwitch(
    host: SceneScopeHost,
    scene: VideoRecordContainerScene,
    launchConfig: RecordLaunchConfiguration,
) {
    val mode = RegisterMode.IMMEDIATE
    // The map is cleared first so that a repeated call keeps no tab types from an earlier launch
    // configuration; tabsByKind is not cleared here.
    ShootModeTabStore.SHOOT_MODE_TABS.clear()
    val factory = host.featureFactory
    val scope = ComponentScope(factory, "shoot_mode_switch")

    ComponentLogger.log("register component ${BottomTabController::class.java.name} api ${IBottomTabsController::class.java.name}")
    val holder = ComponentHolder()
    factory.register("shoot_mode_switch", mode, null, IBottomTabsController::class.java, BottomTabController::class.java) { diContainer ->
        holder.getOrCreate(scope) { BottomTabController(diContainer, scene) }
    }

    // LinkedHashSet drops a tab type listed under several bottom tabs and keeps first-seen order;
    // only membership is read below.
    val configTabApi = LinkedHashSet<TabType>()
    launchConfig.tabLaunch.tabConfig.configs.forEach {
        it.topTabs.forEach {
            configTabApi.add(it.tabType)
        }
    }

    if (configTabApi.contains(TabType.STORY)) {
        val tab = StoryTab()
        ComponentLogger.log("register component ${StoryShootModeComponent::class.java.name} api ${TabEventSinkD::class.java.name}")
        val tabHolder = ComponentHolder()
        scope.factory.register(scope.name, mode, null, TabEventSinkD::class.java, StoryShootModeComponent::class.java) { diContainer ->
            tabHolder.getOrCreate(scope) {
                // StoryShootModeComponent takes diContainer before the tab type, the reverse of
                // the other two constructors.
                StoryShootModeComponent(diContainer, TabType.STORY) { tabService, tabApi ->
                    tabService.registerBottomTab(BottomTabKind.STORY, tabApi)
                }
            }
        }
        ShootModeTabStore.SHOOT_MODE_TABS[TabType.STORY] = tab
    }

    if (configTabApi.contains(TabType.ABROLL)) {
        val tab = AbrollTab()
        ComponentLogger.log("register component ${AbrollShootModeComponent::class.java.name} api ${TabEventSinkB::class.java.name}")
        val tabHolder = ComponentHolder()
        scope.factory.register(scope.name, mode, null, TabEventSinkB::class.java, AbrollShootModeComponent::class.java) { diContainer ->
            tabHolder.getOrCreate(scope) {
                AbrollShootModeComponent(TabType.ABROLL, diContainer) { tabService, tabApi ->
                    tabService.registerBottomTab(BottomTabKind.ABROLL, tabApi)
                }
            }
        }
        ShootModeTabStore.SHOOT_MODE_TABS[TabType.ABROLL] = tab
        // ABROLL also needs a support component, registered under TabEventSinkA in the same scope.
        ComponentLogger.log("register component ${ABRollSupportComponent::class.java.name} api ${TabEventSinkA::class.java.name}")
        val supportHolder = ComponentHolder()
        scope.factory.register(scope.name, mode, null, TabEventSinkA::class.java, ABRollSupportComponent::class.java) { diContainer ->
            supportHolder.getOrCreate(scope) { ABRollSupportComponent(diContainer) }
        }
    }

    if (configTabApi.contains(TabType.REVEAL)) {
        val tab = RevealTab()
        ComponentLogger.log("register component ${RevealShootModeComponent::class.java.name} api ${TabEventSinkC::class.java.name}")
        val tabHolder = ComponentHolder()
        scope.factory.register(scope.name, mode, null, TabEventSinkC::class.java, RevealShootModeComponent::class.java) { diContainer ->
            tabHolder.getOrCreate(scope) {
                RevealShootModeComponent(TabType.REVEAL, diContainer) { tabService, tabApi ->
                    tabService.registerBottomTab(BottomTabKind.REVEAL, tabApi)
                }
            }
        }
        ShootModeTabStore.SHOOT_MODE_TABS[TabType.REVEAL] = tab
    }

    // Bind each bottom tab to the camera mode of its default top tab.
    launchConfig.tabLaunch.tabConfig.configs.forEach {
        // Only STORY bottom tabs are bound; other kinds fall through the when. Example: topTabs
        // [STORY, ABROLL] with defaultTopTabNumber 1 gives ABROLL, so the AbrollTab stored above
        // is wrapped in StoryTopTab. An index out of range throws IndexOutOfBoundsException, a
        // type not stored above makes error throw IllegalStateException, and with several STORY
        // configs the last one wins.
        when (it.bottomCameraShootMode) {
            BottomTabKind.STORY -> {
                ShootModeTabStore.tabsByKind[it.bottomCameraShootMode] =
                    StoryTopTab(
                        ShootModeTabStore.SHOOT_MODE_TABS[it.topTabIdsLazy.value.tabType]
                            ?: error("top camera mode must exist")
                    )
            }
        }
    }
}

fun registerShootTopAndBottomTab(
    host: SceneScopeHost,
    scene: VideoRecordContainerScene,
    launchConfig: RecordLaunchConfiguration,
) {
    val mode = RegisterMode.IMMEDIATE
    val factory = host.featureFactory
    val scope = ComponentScope(factory, "shoot_top_and_bottom_tab")

    ComponentLogger.log("register component ${ShootTopTabComponent::class.java.name} api ${ShootModeDotPresenter::class.java.name}")
    val holder = ComponentHolder()
    // Registers ShootTopTabComponent as the ShootModeDotPresenter that AbrollShootModeComponent
    // looks up.
    factory.register("shoot_top_and_bottom_tab", mode, null, ShootModeDotPresenter::class.java, ShootTopTabComponent::class.java) { diContainer ->
        holder.getOrCreate(scope) { ShootTopTabComponent(diContainer) }
    }

    // Counts every top tab across configs, duplicates included, unlike the set above. Example: two
    // configs with one top tab each give 2, so ShootTopTapComponent is registered; a single config
    // with one tab gives 1 and skips it.
    var topTabNumber = 0
    launchConfig.tabLaunch.tabConfig.configs.forEach {
        topTabNumber += it.topTabs.size
    }
    if (topTabNumber > 1) {
        ComponentLogger.log("register component ${ShootTopTapComponent::class.java.name} api ${TopTabComponentApi::class.java.name}")
        val topTabHolder = ComponentHolder()
        scope.factory.register(scope.name, mode, null, TopTabComponentApi::class.java, ShootTopTapComponent::class.java) { diContainer ->
            topTabHolder.getOrCreate(scope) { ShootTopTapComponent(diContainer, scene) }
        }
    }

    ComponentLogger.log("register component ${ShootBottomTabComponent::class.java.name} api ${RecordingPanelListener::class.java.name}")
    val bottomTabHolder = ComponentHolder()
    scope.factory.register(scope.name, mode, null, RecordingPanelListener::class.java, ShootBottomTabComponent::class.java) { diContainer ->
        bottomTabHolder.getOrCreate(scope) { ShootBottomTabComponent(diContainer, scene) }
    }
}
