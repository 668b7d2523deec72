/*
 * One-shot attach listener that builds the find-school-friends pager once the view is attached. It
 * picks a starting tab from the container's flow data, configures the pager's fragment operator,
 * fills the shared tabTitles list and the item list from the container's tab protocols, links the
 * tab layout to the pager, then selects and restores the starting tab and posts a follow-up
 * runnable. tabTitles is the same list object handed to TabTitleBinder, so the mediator reads the
 * titles written here. The listener removes itself first, so it does its work once per
 * registration.
 */
package app.ui;

import Y.ARunnableS12S0101000_2;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsTabProtocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SchoolFriendsAttachListener implements View.OnAttachStateChangeListener {
    public final View rootView;
    public final FindSchoolFriendsPageContainerAssem pageContainer;
    public final List tabTitles;
    public final Context context;
    public final PagerTabLayout tabLayout;

    public SchoolFriendsAttachListener(PagerView pagerView, FindSchoolFriendsPageContainerAssem findSchoolFriendsPageContainerAssem, List list, Context context, PagerTabLayout tabLayout) {
        this.rootView = pagerView;
        this.pageContainer = findSchoolFriendsPageContainerAssem;
        this.tabTitles = list;
        this.context = context;
        this.tabLayout = tabLayout;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Unregisters from rootView so a later reattach does not run the setup again.
        this.rootView.removeOnAttachStateChangeListener(this);
        PagerView pagerView = this.pageContainer.pagerView;
        // If the pager view or its fragment operator is null, nothing is set up; the listener is
        // already removed, so this attach does not retry.
        if (pagerView != null) {
            ViewItemOperator fragmentItemOperator = pagerView.getFragmentItemOperator();
            if (fragmentItemOperator != null) {
                CampusFlowData campusFlowData = this.pageContainer.getCampusFlowData();
                // The first tab is used when there is no flow data, no tab type, or the saved
                // index is out of range.
                int initialIndex = 0;
                if (campusFlowData != null) {
                    SchoolFriendsTabType tabType = campusFlowData.tabType;
                    if (tabType != null) {
                        // Saved index of the tab matching the flow's tab type, used only if it is in range
                        int savedIndex;
                        switch (tabType) {
                            case USER:
                                savedIndex = this.pageContainer.getUserTabIndex();
                                break;
                            case GROUP:
                                savedIndex = this.pageContainer.getGroupTabIndex();
                                break;
                            case POST:
                                savedIndex = this.pageContainer.getPostTabIndex();
                                break;
                            default:
                                // Every current SchoolFriendsTabType value is handled above; any
                                // other value throws here.
                                throw new NoBranchMatchedException();
                        }
                        // e.g. a saved index of 2 with three tab protocols is used, while 3 or -1
                        // falls back to 0.
                        if (savedIndex != -1 && savedIndex >= 0 && savedIndex < this.pageContainer.getTabProtocols().size()) {
                            initialIndex = savedIndex;
                        }
                    }
                }
                DefaultLayoutConfig layoutConfig = new DefaultLayoutConfig();
                // Fragments are kept rather than destroyed on page changes, the pager starts at
                // initialIndex, and page moves scroll smoothly.
                layoutConfig.cachePolicy = FragmentCachePolicy.FRAGMENTS_NO_DESTROY;
                layoutConfig.selectedIndex = initialIndex;
                layoutConfig.smoothScroll = true;
                fragmentItemOperator.setLayoutConfig(layoutConfig);
                // The list is cleared and refilled in place because TabTitleBinder holds this same
                // object; titles come from each protocol's string resource, in protocol order.
                this.tabTitles.clear();
                List list = this.tabTitles;
                List<FindSchoolFriendsTabProtocol> list2 = this.pageContainer.getTabProtocols();
                ArrayList linkedList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
                for (FindSchoolFriendsTabProtocol findSchoolFriendsTabProtocol : list2) {
                    linkedList.add(this.context.getString(findSchoolFriendsTabProtocol.getTitleRes()));
                }
                list.addAll(linkedList);
                List<FindSchoolFriendsTabProtocol> list3 = this.pageContainer.getTabProtocols();
                ArrayList linkedList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list3, 10));
                Iterator it = list3.iterator();
                // Each tab item is created with its zero-based position; the negative check only
                // trips if the counter overflows past Integer.MAX_VALUE.
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = i + 1;
                    if (i < 0) {
                        IndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    linkedList2.add(((FindSchoolFriendsTabProtocol) next).createTabItem(i));
                    i = i2;
                }
                ItemListState state = fragmentItemOperator.getState();
                // Items are set only when the state holds none, so an existing item list is not
                // replaced.
                if (((ArrayList) state.getItems()).isEmpty()) {
                    state.setItems(linkedList2, null);
                }
                PagerView pagerView2 = this.pageContainer.pagerView;
                if (pagerView2 != null) {
                    // The mediator labels each tab by reading tabTitles at that tab's position
                    // through TabTitleBinder.
                    new TabLayoutMediator(this.tabLayout, pagerView2, true, new TabTitleBinder(this.tabTitles)).attach();
                }
                // Selection and restore use the same initialIndex given to the pager config, so
                // the tab strip and the pager start on the same tab.
                this.pageContainer.selectTab(initialIndex);
                this.pageContainer.restoreTab(initialIndex);
                FindSchoolFriendsPageContainerAssem findSchoolFriendsPageContainerAssem = this.pageContainer;
                PagerView pagerView3 = findSchoolFriendsPageContainerAssem.pagerView;
                if (pagerView3 != null) {
                    // A runnable built from initialIndex, the container and 3 goes to
                    // HandlerHook.viewPost for the pager view.
                    HandlerHook.viewPost(pagerView3, new ARunnableS12S0101000_2(initialIndex, findSchoolFriendsPageContainerAssem, 3));
                }
            }
        }
    }

    /**
     * Nothing to undo here; the listener already removed itself on attach.
     */
    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
