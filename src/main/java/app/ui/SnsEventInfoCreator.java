/*
 * Android Parcelable creator that rebuilds SnsEventInfo from a nullable Boolean followed by a
 * nullable SnsPeriodInfo.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsEventInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsPeriodInfo;

public final class SnsEventInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Boolean bool;
        // A leading 0 means null; otherwise a second int holds the value, so the ints 1 then 0
        // read as false.
        if (parcel.readInt() == 0) {
            bool = null;
        } else {
            bool = Boolean.valueOf(parcel.readInt() != 0);
        }
        // A 0 presence int yields a null period; any other value delegates to SnsPeriodInfo's
        // creator.
        return new SnsEventInfo(bool, (SnsPeriodInfo) (parcel.readInt() != 0 ? SnsPeriodInfo.CREATOR.createFromParcel(parcel) : null));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SnsEventInfo[i];
    }
}
