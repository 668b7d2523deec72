/*
 * Keeps a TabLayoutView and a ViewPager2 in step. attach must be called after the pager has an
 * adapter. It registers a page-change listener that moves the tabs and a tab-selected listener
 * that moves the pager, adds an adapter observer when autoRefresh is set, and then builds one tab
 * per adapter item. detach removes these links and resets the fields, so attach can run again.
 */
package app.ui;

public final class TabMediator {

    public final TabLayoutView tabLayout;

    public final ViewPager2 viewPager;

    /**
     * When true, attach registers an adapter observer and detach unregisters it.
     */
    public final boolean autoRefresh;

    public final boolean smoothScroll;

    /**
     * Called once per new tab with its index, so the tab can be set up before it is added.
     */
    public final IndexedSelectionListener tabConfigurator;
    public FlagForwarder viewPagerTabListener;
    public TabLayoutPageChangeListener pageChangeCallback;
    public RecyclerAdapter<?> adapter;
    public PrivilegeListenerAdapter adapterObserver;
    /**
     * Makes a second attach throw. detach resets it to false.
     */
    public boolean attached;

    public TabMediator(TabLayoutView tabLayout, ViewPager2 viewPager, boolean autoRefresh, IndexedSelectionListener tabConfigurator) {
        // Smooth scrolling defaults to true.
        this(tabLayout, viewPager, autoRefresh, true, tabConfigurator);
    }

    public TabMediator(TabLayoutView tabLayout, ViewPager2 viewPager, boolean autoRefresh, boolean smoothScroll, IndexedSelectionListener tabConfigurator) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.tabConfigurator = tabConfigurator;
    }

    public final void attach() {
        if (!this.attached) {
            RecyclerAdapter<?> currentAdapter = this.viewPager.getAdapter();
            this.adapter = currentAdapter;
            if (currentAdapter != null) {
                // The flag is set before the listeners are registered. A missing adapter throws
                // instead and leaves the mediator unattached.
                this.attached = true;
                TabLayoutPageChangeListener pageListener = new TabLayoutPageChangeListener(this.tabLayout);
                this.pageChangeCallback = pageListener;
                this.viewPager.addOnPageChangeCallback(pageListener);
                FlagForwarder tabListener = new FlagForwarder(this.viewPager, this.smoothScroll);
                this.viewPagerTabListener = tabListener;
                this.tabLayout.addOnTabSelectedListener(tabListener);
                if (this.autoRefresh) {
                    PrivilegeListenerAdapter observer = new PrivilegeListenerAdapter(this);
                    this.adapterObserver = observer;
                    this.adapter.registerAdapterDataObserver(observer);
                }
                populateTabs();
                // Aligns the tab strip with the pager's current page once the tabs exist.
                this.tabLayout.setScrollPosition(this.viewPager.getCurrentItem(), 0.0f, true, true);
                return;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }

    public final void detach() {
        RecyclerAdapter<?> currentAdapter;
        // The observer exists only under autoRefresh, so it is unregistered only then.
        if (this.autoRefresh && (currentAdapter = this.adapter) != null) {
            currentAdapter.unregisterAdapterDataObserver(this.adapterObserver);
            this.adapterObserver = null;
        }
        TabLayoutView tabs = this.tabLayout;
        FlagForwarder tabListener = this.viewPagerTabListener;
        tabs.onTabSelectedListeners.remove(tabListener);
        this.viewPager.removeOnPageChangeCallback(this.pageChangeCallback);
        this.viewPagerTabListener = null;
        this.pageChangeCallback = null;
        this.adapter = null;
        this.attached = false;
    }

    public final void populateTabs() {
        // Tabs are cleared and rebuilt from scratch on each call, so old tab state is not kept.
        this.tabLayout.removeAllTabs();
        RecyclerAdapter<?> currentAdapter = this.adapter;
        if (currentAdapter != null) {
            int itemCount = currentAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                TabLayoutItem newTab = this.tabLayout.newTab();
                this.tabConfigurator.onItemSelected(newTab, i);
                // Each tab is appended at the current end without selecting it, so selection is
                // settled once after the loop.
                this.tabLayout.addTab(this.tabLayout.tabs.size(), newTab, false);
            }
            if (itemCount > 0) {
                int tabCount = this.tabLayout.getTabCount() - 1;
                // Selection is clamped to the last tab; e.g. current item 5 with 3 tabs selects
                // index 2. No items leaves the selection unchanged.
                int min = Math.min(this.viewPager.getCurrentItem(), tabCount);
                if (min != this.tabLayout.getSelectedTabPosition()) {
                    this.tabLayout.selectTab(this.tabLayout.getTabAt(min), true);
                }
            }
        }
    }
}
