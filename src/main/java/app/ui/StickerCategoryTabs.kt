/*
 * Creates each category tab from the config entry for the category's key and shows a red dot only
 * for categories that carry tags.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/**
 * 标签汇总
 */
class StickerCategoryTabs(
    tabLayout: TabLayout3,
    hostActivity: HostActivity,
    lifecycleOwner: LifecycleOwner,
    configure: StickerViewConfigure,
    pagerController: CategoryPagerController,
    requiredState: StickerRequired,
    viewModel: StickerViewModel,
    tabViewFactory: PanelConfig8<FilterBoxTabView, *>
) : AbstractStickerTabs<FilterBoxTabView>(
    tabLayout,
    hostActivity,
    lifecycleOwner,
    configure,
    pagerController,
    requiredState,
    viewModel,
    tabViewFactory
) {


    override fun reportTabExposure(model: EffectCategoryModel) {
        // Reports exposure under the tab id of the config entry that matches this category's key.
        ViewInflater.reportTabExposure(hostActivity, "sticker_tab_item", panelConfig.get(model.key).tabId)
    }

    override
    fun createTabView(
        activity: HostActivity,
        model: EffectCategoryModel,
        index: Int,
        callback: (EffectCategoryModel, Int) -> Unit
    ): View {
        // The click lambda ignores any arguments from the view and always calls back with the
        // model and index captured for this tab.
        val tabView = panelConfig.get(model.key).createView(
            activity, model, tabLayout, requiredState
        ) { callback(model, index) }

        // Tagged categories register the view for tag updates by wrapping it in an
        // EffectCategoryCallback; untagged ones have the dot hidden at creation.
        if (model.tags.isEmpty()) {
            tabView.setDotVisible(false)
        } else {
            requiredState.tagHandler.bindTagUpdate(model, EffectCategoryCallback(tabView))
        }

        return tabView
    }
}
