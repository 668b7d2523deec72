/*
 * Parcelable creator that rebuilds a SkuDescriptor from a list of string lists and a trailing
 * string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.bundlepanel.SkuDescriptor;

import java.util.ArrayList;

public final class SkuDescriptorCreator implements Parcelable.Creator<SkuDescriptor> {
    @Override
    public final SkuDescriptor[] newArray(int size) {
        return new SkuDescriptor[size];
    }

    @Override
    public final SkuDescriptor createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        // Layout read: a presence flag, then, when the flag is non-zero, a count n and n string
        // lists; a flag of 1 and a count of 2 read two lists. The trailing string is read in both
        // cases. A negative count makes the ArrayList constructor throw IllegalArgumentException.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList2.add(parcel.createStringArrayList());
                i++;
            }
            arrayList = arrayList2;
        }
        return new SkuDescriptor(arrayList, parcel.readString());
    }
}
