/*
 * Resolves a tab class against a tab list. A matching tab's class equals the argument, so each
 * returning call yields the argument, and setTabInfo ignores its input.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixTabModel

class TabClassResolver : TemplateRenderer {

    override fun formatTemplate(tabClass: String, tabs: List<MixTabModel?>): String {
        for (tab in tabs) {
            if (tab!!.tabClass == tabClass) return tab.tabClass ?: tabClass
        }
        return tabClass
    }

    override fun setTabInfo(tabInfo: TabInfo2?) {}
}
