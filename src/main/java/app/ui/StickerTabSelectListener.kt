/*
 * Hides a tab's red dot whenever it is selected, and only when the view model's selection flag is
 * true, marks its category selected, publishes it and reports the click.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * 标签选中时隐藏红点，允许选中时上报所选分类
 */
class StickerTabSelectListener(private val tabs: StickerCategoryTabs) : OnTabSelectedListener {
    override fun onTabSelected(selected: TabItem11?, fromUser: Boolean) {
        val customView = selected?.customView

        if (customView is FilterBoxTabView) {
            customView.setDotVisible(false)
        }

        // The dot step has already tolerated a null tab, but this dereference does not: a null tab
        // throws here.
        val index = selected!!.position
        val category = ListProtector.get(tabs.categories, index)
        // Categories with a null key stop here, before any marking, publishing or reporting.
        val key = category.key ?: return
        val selectionEnabled = tabs.viewModel.getSelectionEnabledLiveData().value

        // A null flag counts as disabled, the same rule setCategories uses to decide whether to
        // select a tab.
        if (selectionEnabled == true) {
            tabs.requiredState.tagHandler.markCategorySelected(category)
            tabs.selectedSubject.onNext(category to index)
            tabs.requiredState.eventReporter.reportCategoryClick(key, category.name)
        }
    }

    override fun onTabUnselected(tab: TabItem11?) {

    }

    override fun onTabReselected(tab: TabItem11?) {

    }

}
