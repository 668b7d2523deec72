/*
 * Reacts to a newly selected tab index from the HomeViewPagerAssem and stores it in the assem
 * state. When the compliance check passes and the assem's switchState is 2 or 5, it clears a guide
 * preference, hides the old page's feed fragment, marks the new page visible and refreshes the top
 * tab strip. It then looks up the new page's FeedFragment and notifies each
 * NodeVisibilityListener2 among the host MainFragment's assem nodes. Finally it resets switchState
 * to 1 and hands each tab-select observer a TopScrollData built from the new index, the old index
 * and the switchState read on entry. The old index and switchState are captured first because
 * later steps overwrite both.
 */
package app.ui;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.main.MainFragment;
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TabIndexObserver<T> implements Observer {
    public final HomeViewPagerAssem viewPagerAssem;

    public TabIndexObserver(HomeViewPagerAssem assem) {
        this.viewPagerAssem = assem;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a Number; null or any other type throws before any state changes.
        int index = ((Number) obj).intValue();
        int oldIndex = this.viewPagerAssem.getState().selectedIndex;
        this.viewPagerAssem.getState().selectedIndex = index;
        // switchState keeps its entry value through the checks below, because it is reset only
        // near the end.
        int oldSwitchState = this.viewPagerAssem.switchState;

        if (ComplianceUtil.isComplianceAllowed()) {
            int switchState = this.viewPagerAssem.switchState;
            if (switchState == 2 || switchState == 5) {
                SharedPreferences prefs = GuideShownFlag.getPrefs();
                // The flag is written as false with apply, so the write to disk happens
                // asynchronously.
                prefs.edit().putBoolean("shouldShowScrollToFeedFollowGuideMT", false).apply();

                HomeViewPagerAssem assem = this.viewPagerAssem;
                Fragment fragment = null;
                // Lookup errors are swallowed and leave fragment null, so nothing is deactivated.
                try {
                    TabPagerAdapter2 tabAdapter = assem.getTabAdapter();
                    if (tabAdapter != null) {
                        fragment = tabAdapter.getFragment(oldIndex, PagerHint.DEFAULT);
                    }
                } catch (Exception e) {
                }

                if (fragment instanceof FeedFragment) {
                    FeedFragment feedFragment = (FeedFragment) fragment;
                    feedFragment.setFeedActive(false);
                    feedFragment.setUserVisibleHint(false);
                }

                Fragment visibleFragment = null;
                try {
                    TabPagerAdapter2 tabAdapter = this.viewPagerAssem.getTabAdapter();
                    if (tabAdapter != null) {
                        visibleFragment = tabAdapter.getFragment(index, PagerHint.DEFAULT);
                    }
                } catch (Exception e) {
                }
                // Any fragment type at the new index gets the visible hint, not only a
                // FeedFragment.
                if (visibleFragment != null) {
                    visibleFragment.setUserVisibleHint(true);
                }

                EnterFromHelper enterFromHelper = EnterFromHelper.INSTANCE;
                String slide = EnterSource7.SLIDE.getValue();

                enterFromHelper.getClass();
                // lastTabName is set to the value of EnterSource7.SLIDE.
                EnterFromHelper.lastTabName = slide;
                ITabStrip iTabStrip = this.viewPagerAssem.getTopTabStrip();
                if (iTabStrip != null) {
                    int currentSwitchState = this.viewPagerAssem.switchState;
                    iTabStrip.updateTabSpan(index, currentSwitchState);
                }
            }
        }

        // This check runs whether or not compliance is allowed; a result of 31 together with
        // switchState 2 sets StateOwner.guideShown.
        if (HomeViewPagerStateHelper.fetchTabIndex(this.viewPagerAssem, index) == 31
                && this.viewPagerAssem.switchState == 2) {
            StateOwner.INSTANCE.getClass();
            StateOwner.guideShown = true;
        }

        Fragment currentFragment = null;
        // With compliance allowed, the fragment is looked up by the new index; otherwise the
        // adapter's current fragment is used. Either way only a FeedFragment is kept, so other
        // pages leave currentFragment null and skip the listener step.
        if (ComplianceUtil.isComplianceAllowed()) {
            HomeViewPagerAssem assem = this.viewPagerAssem;
            Fragment resultFragment = null;
            try {
                TabPagerAdapter2 tabAdapter = assem.getTabAdapter();
                if (tabAdapter != null) {
                    resultFragment = tabAdapter.getFragment(index, PagerHint.DEFAULT);
                }
            } catch (Exception e) {
            }

            Fragment feedFragment = resultFragment instanceof FeedFragment ? resultFragment : null;
            if (feedFragment != null) {
                currentFragment = feedFragment;
            }
        } else {
            TabPagerAdapter2 tabAdapter = this.viewPagerAssem.getTabAdapter();
            Fragment adapterFragment = tabAdapter != null ? tabAdapter.getCurrentFragment() : null;
            Fragment feedFragment = adapterFragment instanceof FeedFragment ? adapterFragment : null;
            if (feedFragment != null) {
                currentFragment = feedFragment;
            }
        }

        if (currentFragment != null) {
            Fragment hostFragment = FragmentUtils2.getHostFragment(this.viewPagerAssem);
            Fragment mainFragment = hostFragment instanceof MainFragment ? hostFragment : null;

            if (mainFragment != null) {
                AssemSupervisor supervisor = FragmentUtils2.getAssemSupervisor(mainFragment);

                if (supervisor != null) {
                    CopyOnWriteArrayList<AssemHost> nodes = supervisor.assemNodes;
                    if (nodes != null) {
                        CopyOnWriteArrayList<AssemHost> copyOnWriteArrayList = nodes;
                        // Matching nodes are collected from the copy-on-write list first and
                        // notified afterwards, each receiving the new index and FeedFragment.
                        ArrayList<NodeVisibilityListener2> listeners = new ArrayList<>();

                        for (Object node : copyOnWriteArrayList) {
                            if (node instanceof NodeVisibilityListener2) {
                                listeners.add((NodeVisibilityListener2) node);
                            }
                        }

                        for (NodeVisibilityListener2 listener : listeners) {
                            listener.onTabFragmentChanged(index, currentFragment);
                        }
                    }
                }
            }
        }

        // The reset happens before the observers run, so they read switchState 1 from the assem
        // and get the entry value through TopScrollData.
        this.viewPagerAssem.switchState = 1;

        for (Observer<TopScrollData> observer : (ArrayList<Observer<TopScrollData>>) (ArrayList) this.viewPagerAssem.tabSelectObservers) {
            // Each observer gets its own TopScrollData, and currentFragment may be null in it.
            TopScrollData data = new TopScrollData(index, oldIndex, oldSwitchState, currentFragment);
            observer.onChanged(data);
        }
    }
}
