package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig
import kotlin.jvm.internal.AFwS199S0000000_21

internal object SidebarConfigCache {
    private val kevaLazy = lazy(AFwS199S0000000_21.`get$arr$`(255))
    @Volatile
    private var state: SideBarState = SideBarState.Uninitialized

    private fun userScopedKey(base: String): String {
        val userId = (ServiceLocator14.getService() as AccountService).getCurUserId()
        return base + "@" + userId
    }

    fun saveConfig(trigger: SidebarConfig, config: SideBarRootComponentConfig?) {
        if (config == null || !SideBarConfigValidator.hasValidSections(config)) {
            getConfig()
            return
        }
        // An empty section list from a user open keeps the current in-memory state; it is still written to disk.
        synchronized(this) {
            val shouldPromoteSnapshot = !(config.sections?.isEmpty() == true && trigger == SidebarConfig.USER_OPEN)
            if (shouldPromoteSnapshot) {
                state = SideBarState.Loaded(config)
            }
        }
        (kevaLazy.value as Keva).storeString(userScopedKey("sidebar_config"), GsonHelper2.toJson(config))
        getConfig()
    }

    fun getConfig(): SideBarRootComponentConfig? {
        if (state is SideBarState.Uninitialized) {
            synchronized(this) {
                if (state is SideBarState.Uninitialized) {
                    state = try {
                        val disk = (kevaLazy.value as Keva).getString(userScopedKey("sidebar_config"), "")
                        val parsed = GsonHelper2.fromJson(disk, SideBarRootComponentConfig::class.java)
                        if (parsed != null && SideBarConfigValidator.hasValidSections(parsed)) {
                            SideBarState.Loaded(parsed)
                        } else {
                            SideBarState.Invalid
                        }
                    } catch (e: Exception) {
                        ViewUtils5.logException(e)
                        SideBarState.Invalid
                    }
                }
            }
        }
        val current = state
        return (current as? SideBarState.Loaded)?.config
    }
}
