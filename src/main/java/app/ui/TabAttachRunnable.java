/*
 * Wires three listeners onto a tab animation transformer when run: a toolbar callback through the
 * transformer's toolbar ability, a tab listener on its tab strip, and a tab-change listener on the
 * activity's TabChangeManager. run() brackets this work with trace begin and end markers and
 * swallows any throwable that ExceptionFilter reports as handled.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.aweme.main.TabChangeManager;

public final class TabAttachRunnable implements Runnable {
    public final TabAnimationTransformerV2 transformer;
    public final HostActivity activity;
    public final TopTabLayout tabs;

    public TabAttachRunnable(TabAnimationTransformerV2 animTransformer, HostActivity hostActivity, TopTabLayout tabLayout) {
        this.transformer = animTransformer;
        this.activity = hostActivity;
        this.tabs = tabLayout;
    }

    @Override
    public void run() {
        TraceLogger.begin("TabAnimationTransformerV2@28d6.attach$1");
        try {
            attachListeners();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("TabAnimationTransformerV2@28d6.attach$1");
    }

    public final void attachListeners() {
        IMFToolBarAbility ability = this.transformer.getToolBarAbility();
        // The toolbar ability and the tab strip may be absent, so each of those listeners is added
        // only when its target exists; the TabChangeManager is used with no null check.
        if (ability != null) {
            ability.registerToolBarCallback(new TabToolBarController(this.transformer));
        }
        // tabStrip is read through getValue and cast, so its current value is taken at the moment
        // the listeners are attached.
        ITabStrip strip = (ITabStrip) this.transformer.tabStrip.getValue();
        if (strip != null) {
            strip.addTabListener(new TabSelectionListener(this.transformer, this.tabs));
        }
        TabChangeManager tabManager = TabChangeManagerProvider.getTabChangeManager(this.activity);
        tabManager.addTabChangeListener(new TabHomeNavigator(tabManager, this.tabs, this.transformer));
    }
}
