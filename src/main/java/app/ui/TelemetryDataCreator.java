/*
 * Rebuilds TelemetryData from a parcel. Field 1 gives an int, and field 2 gives a typed list of
 * MethodInvocation entries, each read through MethodInvocation.CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            char s = (char) readHeader;
            if (s == 1) {
                i = ParcelReader.readIntegerFromParcel(readHeader, parcel);
            } else if (s != 2) {
                ParcelReader.skipUnknownField(readHeader, parcel);
            } else {
                arrayList = ParcelReader.createTypedListFromParcel(parcel, readHeader, MethodInvocation.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(validateObjectHeader, parcel);
        // A parcel without field 2 yields a null list, and without field 1 the int is 0.
        return new TelemetryData(i, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
