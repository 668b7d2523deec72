/*
 * Forwards room-enter callbacks to the listener held in a SessionState and records each step in
 * its state field: 3 on start, failedState on fail and finishedState on finish. After fail or
 * finish the listener is cleared, so it gets at most one terminal call; later callbacks still
 * update the state but reach no listener.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class SessionCallbackAdapter implements RoomEnterListener {
    public final SessionState session;

    @Override
    public void onStart(RoomEnterInfo roomEnterInfo) {
        SessionState sessionState = this.session;
        // The state is written before the listener runs, so the listener already sees the new
        // value.
        sessionState.state = 3;
        RoomEnterListener listener = sessionState.listener;
        if (listener != null) {
            listener.onStart(roomEnterInfo);
        }
    }

    @Override
    public void fail(int errorCode, String errorMessage, String detail, String extra) {
        SessionState sessionState = this.session;
        sessionState.state = sessionState.failedState;
        RoomEnterListener listener = sessionState.listener;
        if (listener != null) {
            listener.fail(errorCode, errorMessage, detail, extra);
        }
        this.session.listener = null;
    }

    @Override
    public void onFinish(RoomEnterInfo roomEnterInfo) {
        // This check is taken before any work; the flush runs only if it returned true, and only
        // after the listener has been notified and cleared.
        boolean shouldRecord = MethodIDManager.shouldRecord(72018);
        SessionState sessionState = this.session;
        sessionState.state = sessionState.finishedState;
        RoomEnterListener listener = sessionState.listener;
        if (listener != null) {
            listener.onFinish(roomEnterInfo);
        }
        this.session.listener = null;
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    public SessionCallbackAdapter(SessionState sessionState) {
        this.session = sessionState;
    }
}
