/*
 * Handles the save-password reply. Transaction code 1 carries a Status followed by a
 * SavePasswordResult; they are read in order, checked for leftover bytes, and passed with the
 * subclass's task source to ResultUtils.setResult.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.api.Status;

public abstract class SavePasswordCallbackStub extends StubBinder {

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            // Other codes are reported as unhandled.
            return false;
        }
        Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
        Parcelable parcelable = ParcelHelper.readParcelable(parcel, SavePasswordResult.CREATOR);
        ParcelHelper.ensureAllRead(parcel);
        ResultUtils.setResult(status, parcelable, ((SavePasswordCallbackImpl) this).taskCompletionSource);
        return true;
    }

    public SavePasswordCallbackStub() {
        super("com.google.android.gms.auth.api.identity.internal.ISavePasswordCallback");
    }
}
