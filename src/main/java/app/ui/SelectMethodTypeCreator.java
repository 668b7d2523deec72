/*
 * Parcelable creator for the SelectMethodType enum: createFromParcel reads a constant name as a
 * string and resolves it with valueOf, so an unknown name throws IllegalArgumentException and a
 * null name NullPointerException.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectMethodType;

public final class SelectMethodTypeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return SelectMethodType.valueOf(parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The array is typed SelectMethodType[], sized as requested.
        return new SelectMethodType[size];
    }
}
