/*
 * Rebuilds a TaskInfoInCreativeModel from a Parcel as two booleans and an int, and creates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.TaskInfoInCreativeModel;

public final class TaskInfoInCreativeModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Booleans are stored as ints: any nonzero value reads as true, so 1 and -1 both give true
        // and only 0 gives false.
        return new TaskInfoInCreativeModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new TaskInfoInCreativeModel[i];
    }
}
