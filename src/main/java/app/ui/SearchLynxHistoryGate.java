/*
 * Enables Lynx history handling only when a first-screen setting is 1 and BooleanGateB is off.
 */
package app.ui;

public final class SearchLynxHistoryGate {

    public static final SearchLynxHistoryGate INSTANCE = new SearchLynxHistoryGate();
    /**
     * Read once during class initialization, so the mode stays fixed for the rest of the process.
     */
    public static final int firstScreenMode = BaseFixedRange13.getPrimaryProvider().getInt(0x7C00, 0, "search_lynx_history_first_screen", true);

    public static final boolean isEnabled() {
        return firstScreenMode == 1 && !BooleanGateB.isEnabled();
    }

    /**
     * A null channel is tested as an empty string, so the helper never receives null.
     */
    public static final boolean isHistoryCard(String channel) {
        return isEnabled() && SearchLynxHelper.isFeTransferChannel(channel != null ? channel : "");
    }
}
