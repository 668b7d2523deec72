/*
 * Rebuilds a SubscribePeriodInfo from a Parcel: a count, that many SnsPeriodInfo records, then a
 * trailing string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SubscribePeriodInfo;

import java.util.ArrayList;

public final class SubscribePeriodInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        ArrayList arrayList = new ArrayList(size);
        int i = 0;
        while (i != size) {
            arrayList.add(SnsPeriodInfo.CREATOR.createFromParcel(parcel));
            i++;
        }
        // The string follows the list in the parcel, so it must be read after the loop; reading it
        // first would misalign every field.
        return new SubscribePeriodInfo(arrayList, parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SubscribePeriodInfo[i];
    }
}
