/*
 * Parcelable creator that rebuilds EnterRoomConfig.SearchWrapData from one string in the parcel
 * and allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class SearchWrapDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The single string is the only value read.
        return new EnterRoomConfig.SearchWrapData(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new EnterRoomConfig.SearchWrapData[size];
    }
}
