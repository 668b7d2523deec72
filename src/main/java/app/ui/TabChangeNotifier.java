/*
 * Keeps the tab change manager in step with the tab list when the list changes. It works out which
 * components were added and which were removed, removes the fragments of the removed ones, then
 * adds fragments for the added ones, and finally gives the whole new list to the friends-tab view
 * model.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.TabChangeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class TabChangeNotifier implements TabListChangeListener {
    public final TabChangeManager manager;
    public final FriendsTabViewModel viewModel;

    public TabChangeNotifier(TabChangeManager tabChangeManager, FriendsTabViewModel friendsTabViewModel) {
        this.manager = tabChangeManager;
        this.viewModel = friendsTabViewModel;
    }

    @Override
    public final void onItemsChanged(List<? extends TabComponent> list, List<? extends TabComponent> list2) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        // Both lists are cast to ArrayList, so any other List type passed in fails with
        // ClassCastException.
        ArrayList newList = (ArrayList) list2;
        // items only in the new list were added, items only in the old list were removed
        for (Object obj : newList) {
            if (!((ArrayList) list).contains(obj)) {
                arrayList.add(obj);
            }
        }
        for (Object obj2 : (ArrayList) list) {
            if (!newList.contains(obj2)) {
                arrayList2.add(obj2);
            }
        }
        Pair pair = new Pair<>(arrayList, arrayList2);
        List added = (List) pair.getFirst();
        List removed = (List) pair.getSecond();
        TabChangeManager tabChangeManager = this.manager;
        // The initial capacity comes from the list size, with 10 used as the fallback.
        ArrayList arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(added, 10));
        for (TabComponent tabComponent : (List<TabComponent>) added) {
            arrayList3.add(tabComponent.tag());
        }
        arrayList3.toString();
        ArrayList arrayList4 = new ArrayList<>(CollectionUtils.sizeOrDefault(removed, 10));
        for (TabComponent tabComponent : (List<TabComponent>) removed) {
            arrayList4.add(tabComponent.tag());
        }
        int i = OptimizerHelper.blackDenseRegionValue;
        arrayList4.toString();
        Objects.toString(ViewHelper.currentState());
        // Removals run before additions, so a fragment class that was both removed and added is
        // registered again at the end. Components that are not AbsTabComponent are skipped in both
        // loops.
        for (TabComponent tabComponent : (List<TabComponent>) removed) {
            if (tabComponent instanceof AbsTabComponent) {
                AbsTabComponent absTabComponent = (AbsTabComponent) tabComponent;
                if (absTabComponent != null) {
                    tabChangeManager.removeTab(absTabComponent.getFragmentClass());
                }
            }
        }
        for (TabComponent tabComponent : (List<TabComponent>) added) {
            if (tabComponent instanceof AbsTabComponent) {
                AbsTabComponent absTabComponent = (AbsTabComponent) tabComponent;
                if (absTabComponent != null) {
                    Class fragmentClass = absTabComponent.getFragmentClass();
                    String tag = absTabComponent.tag();
                    // The tab is registered with its args, its tag and its fragment class.
                    tabChangeManager.addTab(absTabComponent.getTabArgs(), tag, fragmentClass);
                }
            }
        }
        // The view model receives the complete new list, not the difference, after the manager has
        // been updated.
        this.viewModel.onTabsChanged(list2);
    }
}
