/*
 * Bundles one tab group's panel state: selection index, saved Bundle, pending flag, and lazily
 * resolved tab view, tab list and transformer. These use LazyThreadSafetyMode.NONE, so first
 * access must stay on one thread. The transformer falls back to OldTabTransformerIfNeeded3 built
 * from the panel's home tab id.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabTransformer
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.XTabPanelAbility
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabGroupFragment
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem

class TabPanelState(
    val fragment: XTabGroupFragment,
    assem: XTabPanelAssem,
) {
    val panelAbility: XTabPanelAbility = assem

    val tabViewLazy =
        lazy(LazyThreadSafetyMode.NONE) { fragment.tabView }

    val tabModelLazy =
        lazy(LazyThreadSafetyMode.NONE) { assem.getXTabGroupViewModel2().getTabList() }

    var selectedIndex: Int = -1

    var savedState: Bundle? = null

    val transformerLazy =
        lazy(LazyThreadSafetyMode.NONE) {
            fragment.tabTransformer
                ?: OldTabTransformerIfNeeded3(panelAbility.getHomeTabId())
        }

    var tabTransformer: ITabTransformer? = null
    var selectionPending: Boolean = false
}
