/*
 * Turns each outcome of a ResultCallback94 operation into actions on a SheetTopTitleAssem. Success
 * refreshes the nav bar icon, partial failure reports a chat entry with the event name, full
 * failure does both in that order, and cancel reports a widget show for the current session.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.otherpage.sheet.SheetTopTitleAssem;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

public final class SheetTitleCallback implements ResultCallback94 {

    public final SheetTopTitleAssem assem;

    public SheetTitleCallback(SheetTopTitleAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onSuccess() {
        assem.refreshNavBarIcon();
    }

    @Override
    public final void onFailure(String eventName) {
        assem.reportChatEntry(eventName);
        assem.refreshNavBarIcon();
    }

    @Override
    public final void onPartialFailure(String eventName) {
        assem.reportChatEntry(eventName);
    }

    @Override
    public final void onCancel() {
        // The context ability, its signal state and that state's value may each be null; any null
        // ends the method without reporting.
        ITakoContextAbility contextAbility = assem.getContextAbility();
        if (contextAbility != null) {
            StateHolderBase<TakoSessionState2> stateHolderBase = contextAbility.getSignalState();
            if (stateHolderBase != null) {
                TakoSessionState2 state = stateHolderBase.getValue();
                if (state != null) {
                    TikbotMobReporter.reportWidgetShow(TikbotMobReporter.INSTANCE, state.sessionId, state.enterFrom, state.keyword, "popup");
                }
            }
        }
    }
}
