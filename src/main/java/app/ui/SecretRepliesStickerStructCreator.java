/*
 * Parcelable creator that rebuilds a SecretRepliesStickerStruct from a single string and supplies
 * typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesStickerStruct;

public final class SecretRepliesStickerStructCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcel.readString returns null when a null was written, and that null goes straight to
        // the constructor.
        return new SecretRepliesStickerStruct(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SecretRepliesStickerStruct[i];
    }
}
