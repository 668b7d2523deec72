/*
 * Rebuilds a SeaPdpSellingPointsGroup from a Parcel. Each nullable field is preceded by an int
 * flag, where 0 means null. The reads must follow the exact order used when writing: an Integer,
 * two Longs, a list of items, then another Integer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsGroup;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem;

import java.util.ArrayList;

public final class SellingPointsGroupCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Long valueOf2 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        Long valueOf3 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        ArrayList arrayList;
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            // The list is encoded as a flag, a size, then for each element its own null flag and
            // the item's data; e.g. flag 1, size 2, then flags 1 and 0 give a list of one item
            // followed by one null.
            int size = parcel.readInt();
            arrayList = new ArrayList(size);
            for (int i = 0; i != size; i++) {
                arrayList.add(parcel.readInt() == 0 ? null : SeaPdpSellingPointsItem.CREATOR.createFromParcel(parcel));
            }
        }
        Integer valueOf4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new SeaPdpSellingPointsGroup(valueOf, valueOf2, valueOf3, arrayList, valueOf4);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SeaPdpSellingPointsGroup[i];
    }
}
