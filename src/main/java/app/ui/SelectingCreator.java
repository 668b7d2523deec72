/*
 * Restores a Selecting contact config from a parcel, reading the fields strictly in the order
 * written. The order is: text config, an int, a string list, a serializable function, a filter
 * name, a string and a parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

import kotlin.jvm.functions.Function1;

public final class SelectingCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        // ContactFilter.valueOf throws if the stored name is null or matches no constant.
        return new IMAiGroupShotConfig.ContactSelectConfig.Selecting(IMAiGroupShotConfig.ContactSelectConfig.TextConfig.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.createStringArrayList(), (Function1)parcel.readSerializable(), ContactFilter.valueOf(parcel.readString()), parcel.readString(), parcel.readParcelable(IMAiGroupShotConfig.ContactSelectConfig.Selecting.class.getClassLoader()));
    }

    public Object[] newArray(int size) {
        return new IMAiGroupShotConfig.ContactSelectConfig.Selecting[size];
    }
}
