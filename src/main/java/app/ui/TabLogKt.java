/*
 * Logging helpers that send a tag and message to the Logger service of a host's tab controller.
 * Nothing is logged when the card has no host or when no Logger service is found.
 */
package app.ui;

public final class TabLogKt {
    public static final void logToTabLog(GameDetailMixPageHostView host, String tag, String message) {
        Logger tabLog = host.getTabController().getService(Logger.class);
        if (tabLog != null) {
            tabLog.log(tag, message);
        }
    }

    public static final void logCard(MixPageCard card, String tag, String message) {
        GameDetailMixPageHostView host = card.getHostView();
        if (host != null) {
            logToTabLog(host, tag, message);
        }
    }
}
