/*
 * Rebuilds a SelectedMaterialItem from a Parcel by reading three strings, an int, a material type,
 * a flag, a long, a second flag and a final string, in that fixed order, which must match how the
 * item was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem;

public final class SelectedMaterialItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag;
        String firstString = parcel.readString();
        String secondString = parcel.readString();
        String thirdString = parcel.readString();
        int readInt = parcel.readInt();
        MixEditingMaterialType materialType = MixEditingMaterialType.CREATOR.createFromParcel(parcel);
        boolean secondFlag = true;
        // Flags are stored as ints, where 0 is false and any other value is true.
        if (parcel.readInt() == 0) {
            firstFlag = false;
        } else {
            firstFlag = true;
        }
        long readLong = parcel.readLong();
        if (parcel.readInt() == 0) {
            secondFlag = false;
        }
        // The last string is read inline as the final argument, after the second flag's int, which
        // keeps the parcel order intact.
        return new SelectedMaterialItem(firstString, secondString, thirdString, readInt, materialType, firstFlag, readLong, secondFlag, parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SelectedMaterialItem[size];
    }
}
