package app.ui

/**
 * Base for each shoot-mode component: on creation it passes the lazily fetched bottom-tab
 * controller and itself to onModeAction, before the base onCreate runs.
 */
abstract class ShootModeComponentBase<T : ComponentMarker>(
    open val onModeAction: (tabService: IBottomTabsController, tabApi: TabPanel) -> Unit
) : BaseComponent<T>(), TabPanel, DiContainerOwner {
    val shootApi: IBottomTabsController by lazy { diContainer.get(IBottomTabsController::class.java) }

    override fun onCreate() {
        onModeAction.invoke(shootApi, this)
        super.onCreate()
    }
}
