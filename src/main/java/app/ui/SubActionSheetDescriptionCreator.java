/*
 * Parcelable creator that rebuilds a SubActionSheetDescription from two strings read in order,
 * passed to the constructor as type then value, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetDescription;

public final class SubActionSheetDescriptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SubActionSheetDescription(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SubActionSheetDescription[i];
    }
}
