/*
 * Default SignInCallbacks binder whose two status methods both throw
 * UnsupportedOperationException, so a subclass must override any method it expects to receive.
 */
package app.ui;

import com.google.android.gms.common.api.Status;

public class SignInCallbacksDefault extends SignInCallbacksStub {
    @Override
    public void onStatusChanged(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }
}
