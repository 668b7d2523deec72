/*
 * Rebuilds a SeaPdpBottomBtnInterest from a Parcel as two item lists read one after the other.
 * Each list is preceded by a presence flag, where 0 means the list is null. Otherwise a count
 * follows, then one null flag per item, with the item's own data after each flag that is not 0.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.view.btninterest.model.SeaPdpBottomBtnInterest;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.view.btninterest.model.SeaPdpBottomBtnInterestItem;

import java.util.ArrayList;

public final class SeaPdpBottomBtnInterestCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2 = null;
        // For ints 1, 2, 0, 1 and then the item's data, the list becomes [null, item].
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i = 0;
            // The loop runs exactly readInt times; with a count of 0 the result is an empty list,
            // not null.
            while (i != readInt) {
                arrayList.add(parcel.readInt() == 0 ? null : SeaPdpBottomBtnInterestItem.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        // The second list uses the same flag, count and per-item format as the first.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(parcel.readInt() == 0 ? null : SeaPdpBottomBtnInterestItem.CREATOR.createFromParcel(parcel));
            }
        }
        return new SeaPdpBottomBtnInterest(arrayList, arrayList2);
    }

    @Override
    public Object[] newArray(int i) {
        // Provides a typed array of the requested length for Parcelable array handling.
        return new SeaPdpBottomBtnInterest[i];
    }
}
