/*
 * Reacts to RecyclerView scroll events with one fixed action per kind and keeps no state besides
 * kind. Kinds 0, 2 and 3 act on state changes: hiding the keyboard, signalling the first-screen
 * ability when a drag starts, and starting or stopping FPS monitoring as the scroll phase changes.
 * Kind 1 is the only kind handled in onScrolled; every other combination goes to the base class.
 */
package app.ui;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Scroll listener whose behaviour is selected by {@code kind}:
 * 0 hideKeyboard (onScrollStateChanged), 1 logScrollDistance (onScrolled),
 * 2 notifyFirstScreen (onScrollStateChanged), 3 reportFps (onScrollStateChanged).
 */
public class ScrollDispatchListener extends ScrollListenerBase {

    public final int kind;

    public ScrollDispatchListener(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int state) {
        switch (kind) {
            case 0: hideKeyboardOnScroll(this, rv, state); return;
            case 2: notifyFirstScreenScroll(this, rv, state); return;
            case 3: reportFpsOnScroll(this, rv, state); return;
            default: super.onScrollStateChanged(rv, state); return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        switch (kind) {
            case 1: logScrollDistance(this, rv, dx, dy); return;
            default: super.onScrolled(rv, dx, dy); return;
        }
    }

    public static final void hideKeyboardOnScroll(
            ScrollDispatchListener self, RecyclerView recyclerView,
            int newState) {
        // Called for every state, including idle, so a list settling to rest also hides the
        // keyboard.
        KeyboardUtils.hideKeyboard(recyclerView);
    }

    public static final void logScrollDistance(
            ScrollDispatchListener self, RecyclerView recyclerView,
            int dx, int dy) {
        ConcurrentHashMap<Integer, TypeStats> typeStats = TypeStatsRegistry.jediTypeStats;
        SystemClock.uptimeMillis();
        Math.abs(dy);
    }

    public static final void notifyFirstScreenScroll(
            ScrollDispatchListener self, RecyclerView recyclerView,
            int newState) {
        // Only the start of a drag (1) counts, and settling and idle are ignored. The ability is
        // looked up from the RecyclerView's scope on each drag, and a missing ability is skipped.
        if (newState == 1) {
            FirstScreenHelperAbility resolve = AbilityResolver.getAbility(AbilityScope.forView(recyclerView, null), FirstScreenHelperAbility.class, null);
            if (resolve != null) {
                resolve.onFirstScreenDone();
            }
        }
    }

    public static final void reportFpsOnScroll(
            ScrollDispatchListener self, RecyclerView recyclerView,
            int newState) {
        // Each state has its own event code. Dragging reports 1010 and settling reports 1011, and
        // both start the monitor with the same tag. Idle reports 1012 and stops the monitor. With
        // the experiment setting off nothing is reported, and any other state value does nothing.
        if (newState != 0) {
            if (newState != 1) {
                if (newState == 2) {
                    if (ExperimentSettings2.getSettings().enableFpsMonitor) {
                        EcSearchGeneralExperienceProxy.instance.reportEvent(1011);
                        // A fling that follows a drag calls start a second time before the idle
                        // stop.
                        ShopPaddingRecyclerView1.startFpsMonitor(VisualSearchEventName.VISUAL_SEARCH_RESULT_LIST_SCROLL.getTag());
                    }
                }
            } else {
                if (ExperimentSettings2.getSettings().enableFpsMonitor) {
                    EcSearchGeneralExperienceProxy.instance.reportEvent(1010);
                    ShopPaddingRecyclerView1.startFpsMonitor(VisualSearchEventName.VISUAL_SEARCH_RESULT_LIST_SCROLL.getTag());
                }
            }
        } else {
            if (ExperimentSettings2.getSettings().enableFpsMonitor) {
                EcSearchGeneralExperienceProxy.instance.reportEvent(1012);
                ShopPaddingRecyclerView1.stopFpsMonitor();
            }
        }
    }
}
