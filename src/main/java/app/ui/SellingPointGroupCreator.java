package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup;

import java.util.ArrayList;

/**
 * Rebuilds a SellingPointGroup from a Parcel made of three optional ints around an optional list
 * of selling points, in writer order.
 */
public final class SellingPointGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Integer value;
        ArrayList<PdpSellingPoint> value2;
        Integer value3;
        Integer value4;
        // Each field has a presence int before it, where 0 means null; otherwise the value
        // follows.
        if (parcel.readInt() == 0) {
            value = null;
        } else {
            value = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            value2 = null;
        } else {
            // The list is stored as a count followed by that many elements, each read through
            // PdpSellingPoint's creator. For example, flag 1 and count 2 read two selling points.
            // A count of 0 gives an empty list rather than null. A negative count makes the
            // ArrayList constructor throw before the loop runs.
            int size = parcel.readInt();
            value2 = new ArrayList<>(size);
            for (int i = 0; i != size; i++) {
                value2.add(PdpSellingPoint.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() == 0) {
            value3 = null;
        } else {
            value3 = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readInt() == 0) {
            value4 = null;
        } else {
            value4 = Integer.valueOf(parcel.readInt());
        }
        return new SellingPointGroup(value, value2, value3, value4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SellingPointGroup[i];
    }
}
