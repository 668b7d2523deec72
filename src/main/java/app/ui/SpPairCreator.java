/*
 * Parcelable creator that rebuilds SpPair objects from a parcel and allocates SpPair arrays of the
 * requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.apm.core.SpPair;

public final class SpPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SpPair(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SpPair[i];
    }
}
