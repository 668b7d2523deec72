/*
 * Parcelable creator that rebuilds a ServerExtra from a single string read from the parcel and
 * allocates typed ServerExtra arrays on request.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.minis.model.ServerExtra;

public final class ServerExtraCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ServerExtra(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServerExtra[size];
    }
}
