/*
 * Incoming side of the sign-in callback interface, mapping transaction codes to methods. Codes 102
 * and 103 each read one Status, check that nothing is left, and call onStatus or onStatusChanged
 * respectively.
 */
package app.ui;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends StubBinder implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 101: {
                ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.ensureAllRead(parcel);
                throw new UnsupportedOperationException();
            }
            case 102: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.ensureAllRead(parcel);
                onStatus(status);
                break;
            }
            case 103: {
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.ensureAllRead(parcel);
                onStatusChanged(status);
                break;
            }
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
        // Only handled codes reach this point. A no-exception marker is written, so a caller that
        // reads the reply with readException sees success.
        parcel2.writeNoException();
        return true;
    }
}
