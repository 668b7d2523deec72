/*
 * Callback interface that delivers a Status through two separate notification methods.
 */
package app.ui;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {
    void onStatusChanged(Status status);

    void onStatus(Status status);
}
