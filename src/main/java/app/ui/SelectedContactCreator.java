/*
 * Restores IMAiGroupShotConfig.ContactSelectConfig.Selected from a parcel by reading two
 * parcelables with that class's loader, in the order written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class SelectedContactCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.ContactSelectConfig.Selected(parcel.readParcelable(IMAiGroupShotConfig.ContactSelectConfig.Selected.class.getClassLoader()), parcel.readParcelable(IMAiGroupShotConfig.ContactSelectConfig.Selected.class.getClassLoader()));
    }

    /**
     * Returns a typed array of nulls of the requested size.
     */
    public Object[] newArray(int size) {
        return new IMAiGroupShotConfig.ContactSelectConfig.Selected[size];
    }
}
