/*
 * Runs one of two actions chosen by kind, reading its inputs from host and viewModel, whose
 * expected runtime types differ per kind. Kind 0 ends a refresh: it clears isRefreshing on an
 * InboxSkylightWidgetV2 host and calls setRefreshing(false) on a SkylightListViewModel. Kind 1
 * resolves a report key for a HostActivity host and reports it together with the key of the
 * FriendsTabDotManager's selected tab.
 */
package app.ui;

import com.bytedance.hox.Hox;
import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public class SkylightRefreshTask2 implements ActionTask {
    // Selects which of the merged task variants runs.
    public final int kind;
    public Object host;
    /**
     * For kind 1 this holds a FriendsTabDotManager, not a view model. A mismatched object makes
     * the cast in run1 throw ClassCastException.
     */
    public Object viewModel;

    public SkylightRefreshTask2(Object host, Object viewModel, int i) {
        this.kind = i;
        this.host = host;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                run0(this);
                break;
            }
            case 1: {
                run1(this);
                break;
            }
        }
    }

    public static final void run0(SkylightRefreshTask2 task) {
        InboxSkylightWidgetV2 inboxSkylightWidgetV2 = (InboxSkylightWidgetV2) task.host;
        // Both the widget flag and the view model's refreshing state are reset, so neither side is
        // left marked as refreshing.
        inboxSkylightWidgetV2.isRefreshing = false;
        ((SkylightListViewModel) task.viewModel).setRefreshing(false);
    }

    public static final void run1(SkylightRefreshTask2 task) {
        DotEventReporter dotEventReporter = DotEventReporter.INSTANCE;
        FeedReporter2 feedReporter2 = FeedReporter2.INSTANCE;
        HostActivity attachedActivity = (HostActivity) task.host;
        String key = Hox.LLJI.LIZ(attachedActivity).XF2();
        feedReporter2.getClass();
        String resolveKey = FeedReporter2.resolveKey(attachedActivity, key, null);
        FriendsTabView friendsTabView = ((FriendsTabDotManager) task.viewModel).selectedTab;
        // With no selected tab the report is still sent, just with a null tab key. For example,
        // selectedTab null leads to report(resolveKey, null).
        String tabKey = friendsTabView != null ? friendsTabView.tabKey : null;
        dotEventReporter.getClass();
        DotEventReporter.report(resolveKey, tabKey);
    }
}
