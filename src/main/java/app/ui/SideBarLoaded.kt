/*
 * LoadAbilityListEvent subtype carrying a side bar root component config.
 */
package app.ui

import com.ss.android.ugc.aweme.sidebar.model.SideBarRootComponentConfig

public data class Loaded(val config: SideBarRootComponentConfig) : LoadAbilityListEvent()
