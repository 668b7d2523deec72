/*
 * Stores the latest view state for an AdSession. On each update it logs the old and new states to
 * the ad's log list, notifies listeners of analytics session starts, and reacts when the view
 * first becomes both viewable and usable.
 */
package app.ui;

import Y.ARunnableS101S0100000_16;

import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.LogItem;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.metric.State;

import java.util.List;

public final class SessionStateTracker {
    public AdSession session;

    public State viewState = new State(false, false, false);

    public final void updateState(ExposeEventType eventType, State state) {
        // The snapshot is taken before replacement so the log entry and the transition check
        // compare against the previous values.
        State oldState = new State(this.viewState.viewable, this.viewState.usable, this.viewState.sessionStarted);
        this.viewState = state;
        final AdSession adSession = this.session;
        if (adSession != null) {
            final State currentState = new State(state.viewable, state.usable, state.sessionStarted);
            AdWebModel adWebModel = adSession.adData;
            if (adWebModel != null) {
                AdCommonData adCommonData = adWebModel.getAdCommonData();
                if (adCommonData != null) {
                    List<LogItem> logList = adCommonData.getLogList();
                    if (logList != null) {
                        logList.add(new LogItem(eventType.getValue(), oldState, currentState));
                    }
                }
            }
            if (eventType == ExposeEventType.GA_SESSION_START || eventType == ExposeEventType.ADOBE_SESSION_START) {
                for (SessionListener2 listener : adSession.sessionListeners) {
                    if (listener != null) {
                        listener.onSessionEvent(eventType.getValue(), currentState.viewable);
                    }
                }
            }
            // Became viewable and usable just now
            if (currentState.viewable && currentState.usable && (!oldState.viewable || !oldState.usable)) {
                // Example: old (viewable false, usable true, started false) to new (true, true,
                // false) starts a default session. The nested update sets started to true, and
                // because its old state is already viewable and usable it does not recurse again.
                if (!currentState.sessionStarted) {
                    adSession.updateSessionState(ExposeEventType.DEFAULT_SESSION_START);
                }
                ViewUtils5.post(adSession.mainHandler, new ARunnableS101S0100000_16(adSession, 163));
            }
        }
    }
}
