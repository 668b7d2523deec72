/*
 * Rebuilds a StoreIdentityDTCData from a Parcel as a string, a string list and a string, read in
 * that order, and allocates arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityDTCData;

public final class StoreIdentityDTCDataCreator implements Parcelable.Creator<StoreIdentityDTCData> {
    @Override // android.os.Parcelable.Creator
    public final StoreIdentityDTCData createFromParcel(Parcel parcel) {
        // createStringArrayList yields null when a null list was written.
        return new StoreIdentityDTCData(parcel.readString(), parcel.createStringArrayList(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final StoreIdentityDTCData[] newArray(int i) {
        return new StoreIdentityDTCData[i];
    }
}
