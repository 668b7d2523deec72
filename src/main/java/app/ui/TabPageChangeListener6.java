/*
 * Relays pager events to the pager assem's scroll state manager, tab strip and local listeners,
 * and, while TabFpsPerfSetting is enabled, drives the shared fps SceneTraceSession. Scroll-state
 * changes record whether a scroll happened and, in the older sampling mode, start and stop the
 * tracker between state 1 and state 0. Page selection resolves the from and to tab names, decides
 * whether the tab is visited for the first time, and in the newer mode starts a timed sample.
 */
package app.ui;

import Y.SceneSampleRunnable;

import android.os.Handler;

import com.ss.android.ugc.aweme.experiment.TabCorePerformanceConfig;
import com.ss.android.ugc.aweme.homepage.api.interaction.BaseScrollSwitchStateManager;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

public final class TabPageChangeListener6 implements _0G7m {
    public final HomeViewPagerAssem pagerAssem;

    public TabPageChangeListener6(HomeViewPagerAssem homeViewPagerAssem) {
        this.pagerAssem = homeViewPagerAssem;
    }

    @Override
    public final void onPageScrollStateChanged(final int i) {
        if (TabFpsPerfSetting.isEnabled()) {
            SceneTraceSession session = (SceneTraceSession) TabSceneTracer.fpsSession.getValue();
            // States 1 and 2 set hasScrolled, so onPageSelected leaves finishSwitch to this
            // handler instead of calling it at selection time.
            if (i == 1 || i == 2) {
                session.hasScrolled = true;
            } else if (i == 0) {
                // On state 0 a switch to an already visited tab is finished here; a first switch
                // is not finished on this path.
                if (!session.isFirstSwitch) {
                    session.finishSwitch();
                }
                // In the older mode (newSampleScene false) the sample begun at state 1 is tagged
                // and stopped here; a null enterFrom is reported as be_null.
                if (!((TabCorePerformanceConfig.TabPerformanceMonitorConfig) TabCorePerformanceConfig.monitorConfig.getValue()).newSampleScene) {
                    String enterFrom = session.enterFrom;
                    session.tracker.addExtra("enter_from", enterFrom == null ? "be_null" : enterFrom);
                    session.tracker.addExtra("tab_name", session.tabName);
                    session.tracker.addExtra("is_first_switch", session.isFirstSwitch ? "1" : "0");
                    session.tracker.stop();
                }
            }
            // A drag starts a new sample.
            if (i == 1) {
                session.frameTimes.clear();
                session.frameDrops.clear();
                session.frameSamples.clear();
                if (!((TabCorePerformanceConfig.TabPerformanceMonitorConfig) TabCorePerformanceConfig.monitorConfig.getValue()).newSampleScene) {
                    session.tracker.start();
                }
            }
        }
        // The scene name ends with the state number, e.g. state 2 gives
        // scene_tab_top_fragment_page_scroll_state_2; the same name closes the scene after all
        // listeners run.
        TabSceneTracer.markSceneStart(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scene_tab_top_fragment_page_scroll_state_").append(i)));
        BaseScrollSwitchStateManager baseScrollSwitchStateManager = this.pagerAssem.scrollStateManager;
        if (baseScrollSwitchStateManager != null) {
            baseScrollSwitchStateManager.scrollState.setValue(Integer.valueOf(i));
        }
        ITabStrip tabStrip = this.pagerAssem.getTabStrip();
        if (tabStrip != null) {
            tabStrip.onPageScrollStateChanged(i);
        }
        for (_0G7m listener : this.pagerAssem.localListeners) {
            listener.onPageScrollStateChanged(i);
        }
        TabSceneTracer.finishScene(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scene_tab_top_fragment_page_scroll_state_").append(i)));
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        BaseScrollSwitchStateManager baseScrollSwitchStateManager = this.pagerAssem.scrollStateManager;
        if (baseScrollSwitchStateManager != null) {
            // The three arguments are published together as one _06HH value before the strip and
            // local listeners see them.
            baseScrollSwitchStateManager.pageOffset.setValue(new _06HH<>(Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)));
        }
        ITabStrip tabStrip = this.pagerAssem.getTabStrip();
        if (tabStrip != null) {
            tabStrip.onPageScrolled(i, f, i2);
        }
        for (_0G7m listener : this.pagerAssem.localListeners) {
            listener.onPageScrolled(i, f, i2);
        }
    }

    @Override
    public final void onPageSelected(int i) {
        TabSceneTracer.markSceneStart("scene_tab_top_fragment_page_selected");
        this.pagerAssem.selectPage(i);
        TabSceneTracer.finishScene("scene_tab_top_fragment_page_selected");
        HomeViewPagerAssem assem = this.pagerAssem;
        if (TabFpsPerfSetting.isEnabled()) {
            SceneTraceSession session = (SceneTraceSession) TabSceneTracer.fpsSession.getValue();
            int lastPosition = session.lastPosition;
            // lastPosition -1 means no earlier selection, so the first selection keeps whatever
            // enterFrom the session already holds, possibly null.
            if (lastPosition != -1) {
                session.enterFrom = EnterFromHelper.resolve(assem.getTabTag(lastPosition, true));
            }
            String tag = assem.getTabTag(i, true);
            // A null tag becomes an empty string before resolving; the result becomes tabName and
            // is checked against visitedTabs to set isFirstSwitch.
            String tabName = session.tabName = EnterFromHelper.resolve(tag == null ? "" : tag);
            session.isFirstSwitch = !session.visitedTabs.contains(tabName);
            // Without a preceding scroll the switch is finished right away; otherwise the state-0
            // branch of onPageScrollStateChanged handles it.
            if (!session.hasScrolled) {
                session.finishSwitch();
            }
            _04u0 configLazy = TabCorePerformanceConfig.monitorConfig;
            // In the newer mode the extras are captured before the tracker starts, and
            // SceneSampleRunnable is posted to the main handler after the configured
            // uiSampleDuration.
            if (((TabCorePerformanceConfig.TabPerformanceMonitorConfig) configLazy.getValue()).newSampleScene) {
                String enterFrom = session.enterFrom;
                String currentTab = session.tabName;
                boolean firstSwitch = session.isFirstSwitch;
                session.tracker.start();
                session.tracker.addExtra("enter_from", enterFrom == null ? "be_null" : enterFrom);
                session.tracker.addExtra("tab_name", currentTab);
                session.tracker.addExtra("is_first_switch", firstSwitch ? "1" : "0");
                Handler handler = MainHandlerProvider3.getMainHandler();
                SceneSampleRunnable sampleRunnable = new SceneSampleRunnable(session, 145);
                ViewUtils5.postDelayed(((TabCorePerformanceConfig.TabPerformanceMonitorConfig) configLazy.getValue()).uiSampleDuration,
                        handler, sampleRunnable);
            }
            // Updated last so the next selection reports this page as its enterFrom.
            session.lastPosition = i;
        }
    }
}
