/*
 * Builds a SignInClientImpl from the context, looper, settings and connection callbacks; the extra
 * obj argument is not passed on.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

public final class SignInClientFactory extends ClientBuilder {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new SignInClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
