/*
 * Relays each tab event from the page to every listener on the host's tab tree root, and adds two
 * side effects. Selecting the tab whose class is "videos" sends a "scroll_to_bottom" event first.
 * A tab that settles with zero content scroll refreshes its item before the relay.
 */
package app.ui

class TabScrollDispatcher(val page: MixTabComponent): TabEventListener {

    override fun onTabLoadStateChanged(index: Int, state: TabItemData) {
        page.host.tabTreeRoot.listeners.forEach {
            it.onTabLoadStateChanged(index,state)
        }
    }

    override fun onTabScrolled(index:Int, scrollY: Int) {
        Logger26.log("MixTabItemNestedScrollView","tab =$index scrolling scrollY=$scrollY")
        page.host.tabTreeRoot.listeners.forEach {
            it.onTabScrolled(index,scrollY)
        }
    }

    override fun onTabSelected(index: Int) {
        // indexOfFirst gives -1 when no tab has class "videos", so it never matches a valid index
        // and no event is sent.
        val tabIndex =
            page.tabItems.indexOfFirst { (it).tabModel.tabClass == "videos" }
        if (tabIndex == index) {
            page.host.eventCenter.sendEvent(null,"scroll_to_bottom")
        }
        page.host.tabTreeRoot.listeners.forEach {
            it.onTabSelected(index)
        }
    }

    override fun onTabSettled(index: Int,contentScroll: Int) {
        // A missing item for the index is skipped by getOrNull, so an out-of-range index still
        // reaches the listeners.
        if (contentScroll==0) {
           page.tabItems.getOrNull(index)?.refresh()
        }
        page.host.tabTreeRoot.listeners.forEach {
            it.onTabSettled(index,contentScroll)
        }

    }

}
