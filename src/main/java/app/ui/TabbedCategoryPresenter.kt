/*
 * Keeps a tab layout in step with a list of categories, each paired with its items, and tracks
 * which tab is selected. bindAdapter subscribes to an adapter: category changes rebuild the tabs
 * through setCategories, and selection events drive selectCategory. setCategories rebuilds every
 * tab through the abstract createTabView and bindTabView hooks, then posts a selection of the
 * first category. selectCategory calls the onTabUnselected and onTabSelected hooks for the old and
 * new index. Tab clicks are only published on selectObservable and never select a tab directly.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook

abstract class TabbedCategoryPresenter<CATEGORY : Any, DATA : Any>(val tabLayout: TabLayoutView2) :
    CategoryStateSource<CATEGORY, DATA> {

    protected var listener: CategoryItemListener<CATEGORY, DATA>? = null
    protected var disposable: DisposableBag? = null
    protected val categories = mutableListOf<Pair<CATEGORY, List<DATA>>>()
    /**
     * NO_POSITION (-1) means no tab is selected.
     */
    protected var selectedIndex = RecyclerView.NO_POSITION
    protected val selectSubject = Subject<CATEGORY>()
    protected val reselectSubject = Subject<CATEGORY>()
    override val selectObservable: ObservableWrapper4<CATEGORY>
        get() = selectSubject.hide()
    override val reselectObservable: ObservableWrapper4<CATEGORY>
        get() = reselectSubject.hide()

    /**
     * The layout starts hidden with no tab margin and becomes visible only when setCategories
     * receives a non-empty list.
     */
    init {
        val oldVisibility = tabLayout.visibility
        tabLayout.visibility = View.GONE
        AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.GONE, tabLayout)
        tabLayout.setTabMargin(0)
    }

    override fun selectCategory(category: CATEGORY?, notify: Boolean) {
        val position = category?.let {
            // An unknown or null category gives -1, which unselects the current tab without
            // selecting another.
            categories.indexOfFirst { (itCategory, _) -> itCategory == category }
        } ?: RecyclerView.NO_POSITION
        if (notify && position >= 0) {
            // The listener gets the category's first item, and nothing if that item list is empty.
            categories.getOrNull(position)?.second?.firstOrNull()?.let { listener?.onItemChanged(position, it) }
        }
        if (selectedIndex != position && selectedIndex >= 0) {
            val ruTabItem = tabLayout.getTabAt(selectedIndex)
            onTabUnselected(ruTabItem?.customView, selectedIndex)
        }
        // Selecting the index that is already selected does nothing.
        if (position >= 0 && selectedIndex != position) {
            val ruTabItem = tabLayout.getTabAt(position)
            onTabSelected(ruTabItem?.customView)
            tabLayout.smoothSelectTab(ruTabItem, true)
        }
        selectedIndex = position
    }

    override fun bindAdapter(adapter: EffectCategoryAdapter) {
        // Disposing first keeps an earlier adapter from feeding this presenter after a rebind.
        disposable?.dispose()
        disposable = DisposableBag().also {
            it.add(adapter.selectedCategoryObservable.subscribe(Consumer { pair ->
                selectCategory(pair.first, pair.second)
            }, ListConverter.INSTANCE))
        }
        disposable?.add(adapter.categoryChangeObservable.subscribe(Consumer { pair ->
            setCategories(pair.second as List<Pair<CATEGORY, List<DATA>>>)
        }, ListConverter.INSTANCE))
        listener = adapter as CategoryItemListener<CATEGORY, DATA>
    }

    open fun setCategories(list: List<Pair<CATEGORY, List<DATA>>>) {
        categories.clear()
        categories.addAll(list)
        val categoryList = list.map { it.first }
        tabLayout.removeAllTabs()
        // This is reset because the old tabs are gone, so the posted selection treats index 0 as
        // new and never calls onTabUnselected on a removed tab.
        selectedIndex = RecyclerView.NO_POSITION
        for ((index, category) in categoryList.withIndex()) {
            val customView = createTabView(tabLayout.context, category)
            val tab = tabLayout.newTab()
            tab.customView = customView
            tab.initView()
            tabLayout.addTab(tab)

            customView.clickListener {
                selectSubject.onNext(category)
            }
            tabLayout.getTabView(index).let {
                bindTabView(index, categoryList.size, it, category)
            }
        }
        // The selection is posted so it runs after the new tabs are attached, and notify is false,
        // so the listener is not told.
        HandlerHook.viewPost(tabLayout, Runnable { selectCategory(list.firstOrNull()?.first, false) })
        tabLayout.updateVisibility(if (list.isEmpty()) View.GONE else View.VISIBLE)
    }

    abstract fun onTabUnselected(customView: View?, position: Int)
    abstract fun createTabView(context: Context, category: CATEGORY?): View
    abstract fun onTabSelected(customView: View?)
    abstract fun bindTabView(position: Int, n: Int, tabView: View?, element: CATEGORY?)
}
