/*
 * Wraps an e1 instance behind the f1.a interface and forwards every call to it unchanged;
 * SecIdentityInitializer reaches it through GecSec.logListener to set the session id via LIZIZ and
 * the device and install ids.
 */
package app.ui;

import cs.bd.sysinfo.e1;
import cs.bd.sysinfo.f1;

public final class SecLogListenerDelegate implements f1.a {
    public final f1.a delegate;

    public SecLogListenerDelegate(e1 listener) {
        this.delegate = listener;
    }

    @Override
    public final void LIZ(int status) {
        delegate.LIZ(status);
    }

    @Override
    public final void LIZIZ(String event_id) {
        delegate.LIZIZ(event_id);
    }

    @Override
    public final void report(String str) {
        f1.a delegate = this.delegate;
        delegate.report(str);
    }

    @Override
    public final void setDeviceID(String str) {
        f1.a delegate = this.delegate;
        delegate.setDeviceID(str);
    }

    @Override
    public final void setInstallID(String str) {
        f1.a delegate = this.delegate;
        delegate.setInstallID(str);
    }
}
