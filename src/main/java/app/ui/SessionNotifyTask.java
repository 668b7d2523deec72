/*
 * No-argument Kotlin function that tells the session's rtcClient the link is ready through
 * onLinkReady, skipping the call when no client is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionNotifyTask implements Function0 {
    public final RustLinkerBiz session;

    public SessionNotifyTask(RustLinkerBiz session) {
        this.session = session;
    }

    @Override
    public Object invoke() {
        LinkEventListener listener = session.rtcClient;
        if (listener != null) {
            listener.onLinkReady();
        }
        return Unit.INSTANCE;
    }
}
