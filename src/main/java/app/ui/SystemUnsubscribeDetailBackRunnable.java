/*
 * Runnable, shared through INSTANCE, that tracks enter_homepage_message_navi with fields naming a
 * click_back from the setting page to the official_message_mix inbox page. run places
 * logBackNavigation between TraceLogger begin and end calls that use one label, and lets
 * ExceptionFilter decide which throwables are swallowed.
 */
package app.ui;

import kotlin.Pair;

public final class SystemUnsubscribeDetailBackRunnable

      implements Runnable {

    public static final SystemUnsubscribeDetailBackRunnable INSTANCE = new SystemUnsubscribeDetailBackRunnable();

    public static void logBackNavigation() {
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair<>("enter_from", "notification_page");
        pairs[1] = new Pair<>("enter_method", "click_back");
        pairs[2] = new Pair<>("from_inbox_page", "setting_page");
        // cell_type is taken from the shared InboxCellTypeResolver.currentCell at call time; with
        // no current cell the pair holds null.
        InboxCellInfo cell = InboxCellTypeResolver.currentCell;
        String cellType = cell != null ? cell.cellType : null;
        pairs[3] = new Pair<>("cell_type", cellType);
        pairs[4] = new Pair<>("to_inbox_page", "official_message_mix");

        String metric = "enter_homepage_message_navi";
        EventTracker43.trackEventAll(metric, MapUtilsKt.mutableMapOf(pairs));
    }

    @Override
    public void run() {
        String label = "SystemNotificationUnsubscribeDetailSettingFragment@794f.setupBackView$1$1";
        TraceLogger.begin(label);

        try {
            logBackNavigation();
        } catch (Throwable t) {
            // A throwable that ExceptionFilter.shouldSuppress accepts is swallowed so that run
            // finishes normally, while any other one is rethrown unchanged.
            boolean suppressed = ExceptionFilter.shouldSuppress(t);
            if (!suppressed) {
                throw t;
            }
        }

        String label2 = "SystemNotificationUnsubscribeDetailSettingFragment@794f.setupBackView$1$1";
        TraceLogger.end(label2);
    }

}
