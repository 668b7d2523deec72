/*
 * Rebuilds a StickPointModel from a Parcel by reading, in exactly this order, an int as a boolean,
 * a serialized StickPointData that is cast on read, and a trailing int.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.music.StickPointModel;
import com.ss.android.ugc.aweme.shortvideo.stickpoint.StickPointData;

public final class StickPointModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StickPointModel(parcel.readInt() != 0, (StickPointData) parcel.readSerializable(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new StickPointModel[i];
    }
}
