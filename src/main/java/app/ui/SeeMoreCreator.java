/*
 * Rebuilds SeeMore from a Parcel by reading two strings in order; the first string read becomes
 * the first constructor argument.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeeMore;

public final class SeeMoreCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SeeMore(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SeeMore[i];
    }
}
