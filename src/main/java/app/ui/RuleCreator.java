/*
 * A Parcelable creator that rebuilds Rule objects from a parcel and makes Rule arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Rule;

public final class RuleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The four strings are read in a fixed order, which must match the order they were
        // written.
        return new Rule(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        // The array starts with every slot null.
        return new Rule[i];
    }
}
