/*
 * Hosts top-live tab pages in a ViewPager2. The first bindRoom builds an adapter from the tab
 * providers ordered by position, and every bindRoom then jumps to the config's tab index.
 * onTabSelected keeps the adapter's currentPosition and lastPosition in step, unselecting the
 * previous page before selecting the new one and toggling their content views' visibility.
 * enterRoomAll forwards room entry to each referenced page whose content exists.
 */
package app.ui

import androidx.viewpager2.widget.ViewPager2
import com.bytedance.android.livesdk.dataChannel.ViewPagerScrollInterceptionGlobalEvent
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.live.root.tab.room.LiveRoomPageFragment
import com.ss.android.ugc.aweme.live.root.tab.wrapper.TabWrapperFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.Reference
import java.lang.ref.WeakReference

class TabPagerManager(
    private val host: TopLiveHost<*>,
    private val tabProviders: List<TabProvider>,
    private val roomHost: LiveRoomHost2
) : TopLiveContainer {

    /**
     * A null viewPager tells bindRoom that the pager and adapter have not been built yet.
     */
    private var viewPager: ViewPager2? = null
    private var tabLayout: LiveTabLayout? = null
    private var adapter: TabHost2? = null
    private var sortedProviders: List<TabProvider> = emptyList()
    /**
     * setFragmentVisible changes user input only while this is true; bindRoom sets it false.
     */
    private var pagingReady = false
    private var listenerRegistered = false

    override fun getLayoutId(): Int {
        Logger.i("MultiPageManager", "setContentView with toptab")
        return R.layout.dfo
    }

    override fun bindRoom(
        config: EnterRoomConfig,
        fragmentTransaction: FragmentTransactionHelper
    ) {
        if (viewPager == null) {
            // Only the first provider registered for a position is kept; pages are ordered by position
            val providersByPosition = LinkedHashMap<Int, TabProvider>()
            for (provider in tabProviders) {
                // enable() runs on every provider, including later duplicates dropped below.
                // Example: providers at positions 1, 0, 1 keep the first and second, ordered as
                // position 0 then 1.
                provider.enable()
                providersByPosition[provider.position()] = providersByPosition[provider.position()] ?: provider
            }
            sortedProviders = providersByPosition.entries
                .sortedBy { (key, _) -> key }
                .map { (_, value) -> value }

            // If the pager view is not found, no adapter is created and later pager calls here do
            // nothing.
            val vp = host.getHostActivity().findViewById<ViewPager2>(R.id.view_pager)
            viewPager = vp
            vp?.let {
                adapter = TabHost2(sortedProviders, host.getHostActivity(), host, roomHost)
                it.adapter = adapter
            }
            viewPager?.apply {
                offscreenPageLimit = 1
                // With saving off, the pager does not restore its own state; offscreenPageLimit 1
                // keeps one page built on each side.
                isSaveEnabled = false
            }
            pagingReady = false
            viewPager?.isUserInputEnabled = false
            roomHost.addObserver2(HostPageScrollListener(this))
            // disableScroll from each ViewPagerScrollInterceptionGlobalEvent is forwarded to
            // setFragmentVisible; onDestroy passes the same owner to VF2.
            DataChannelGlobal.LLILLJJLI.XF2(
                this,
                host.getHostActivity(),
                ViewPagerScrollInterceptionGlobalEvent::class.java
            ) { setFragmentVisible(it.disableScroll) }
            registerPageListener()
            adapter?.pageChangeListener?.let { viewPager?.registerOnPageChangeCallback(it) }
        }
        // Runs on every bindRoom, jumping without animation to the tab index for this config.
        viewPager?.setCurrentItem(roomHost.getTabIndex(config), false)
    }

    override fun bindTabLayout(tabLayout: LiveTabLayout) {
        this.tabLayout = tabLayout
        registerPageListener()
    }

    override fun getCurrentOffset(): Float? {
        // Returns the skylight panel's max height for the current page, or null when the content
        // is not a LiveRoomPageFragment or any link is missing.
        val currentFragment = adapter?.getFragmentAt(viewPager?.currentItem)
        val contentFragment = currentFragment?.liveHostAdapter?.getContentFragment()
        return (contentFragment as? LiveRoomPageFragment)?.skylightHelper?.skylightController?.containerManager?.getPanelMaxHeight()
    }

    override fun setFragmentVisible(visible: Boolean) {
        if (pagingReady) {
            // Passing visible as true disables user swiping, and false enables it.
            viewPager?.isUserInputEnabled = !visible
        }
    }

    override fun onTabSelected(position: Int) {
        viewPager?.takeIf { it.currentItem != position }?.setCurrentItem(position, false)
        val pagerAdapter = adapter ?: return
        pagerAdapter.currentPosition = position
        val lastPosition = pagerAdapter.lastPosition
        // Reselecting the same position stops here after recording currentPosition, so host
        // adapters are not notified twice.
        if (lastPosition == position) return
        // Unselect the previously selected page first, then select the new one
        if (lastPosition != -1) {
            val fragment = pagerAdapter.getFragmentAt(lastPosition)
            if (fragment != null && fragment.isAdded && !fragment.childFragmentManager.LJLJJI() &&
                fragment.isTabSelected
            ) {
                fragment.isTabSelected = false
                // isTabSelected flips even when content is not created yet; only created content
                // gets the callback and the visibility change.
                if (fragment.isContentCreated) {
                    Logger.d("TabWrapperFragment", "onUnSelected $position")
                    fragment.liveHostAdapter?.onTabUnselected(position)
                    // Under alignOnline, leaving the hangout tab hides its content view;
                    // visibility 8 is View.GONE.
                    if (TiktokLiveTopLiveArchitectureOptSetting.getValue().alignOnline) {
                        if (fragment.tabProvider?.name() == "hangout") {
                            val contentView = fragment.liveHostAdapter?.getContentFragment()?.view
                            if (contentView == null || contentView.visibility != 8) {
                                fragment.liveHostAdapter?.getContentFragment()?.view?.let {
                                    CommonUtils.setVisibility(8, it)
                                }
                            }
                        }
                    }
                }
            }
        }
        val selectedPosition = pagerAdapter.currentPosition
        if (selectedPosition != -1) {
            val fragment = pagerAdapter.getFragmentAt(selectedPosition)
            if (fragment != null && fragment.isAdded && !fragment.childFragmentManager.LJLJJI() &&
                !fragment.isTabSelected
            ) {
                fragment.isTabSelected = true
                if (fragment.isContentCreated) {
                    Logger.d("TabWrapperFragment", "onTabSelected $position")
                    fragment.liveHostAdapter?.onTabSelected(position)
                    val contentView = fragment.liveHostAdapter?.getContentFragment()?.view
                    // Visibility 0 is View.VISIBLE, restoring content that may have been hidden on
                    // unselection.
                    if (contentView == null || contentView.visibility != 0) {
                        fragment.liveHostAdapter?.getContentFragment()?.view?.let {
                            CommonUtils.setVisibility(0, it)
                        }
                    }
                }
            }
        }
        // lastPosition advances even when the new page's fragment is missing, so the next
        // selection treats this position as the one to unselect.
        pagerAdapter.lastPosition = pagerAdapter.currentPosition
    }

    override fun <T : Any> enterRoomAll(
        enterRoomConfig: EnterRoomConfig,
        callback: EnterRoomCallback<T>,
        fragmentTransaction: FragmentTransactionHelper
    ) {
        adapter?.let { pagerAdapter ->
            for (entry in pagerAdapter.fragmentRefs.entries) {
                // Entries whose reference was cleared, or whose content is not created, are
                // skipped.
                val fragment = (entry.value as Reference<*>).get() as TabWrapperFragment?
                if (fragment != null && fragment.isContentCreated) {
                    fragment.liveHostAdapter?.enterRoom(enterRoomConfig, callback)
                }
            }
        }
    }

    override fun onDestroy() {
        DataChannelGlobal.LLILLJJLI.VF2(this)
    }

    private fun registerPageListener() {
        // Registration needs both the pager and the tab layout, so whichever of bindRoom and
        // bindTabLayout runs second registers the listener.
        if (listenerRegistered) return
        val vp = viewPager ?: return
        val tab = tabLayout ?: return
        // A WeakReference keeps the listener from holding the tab layout strongly.
        vp.registerOnPageChangeCallback(TabPageChangeListener(WeakReference(tab)))
        listenerRegistered = true
    }
}
