/*
 * Parcelable creator that rebuilds a SubActionSheetAction from a parcel by reading a string, an
 * int and a string, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetAction;

public final class SubActionSheetActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The reads must follow the same order as the writes that produced the parcel: variant,
        // index, text.
        return new SubActionSheetAction(parcel.readString(), parcel.readInt(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SubActionSheetAction[i];
    }
}
