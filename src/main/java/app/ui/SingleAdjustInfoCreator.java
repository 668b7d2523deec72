/*
 * Rebuilds a SingleAdjustInfo from a parcel as a float followed by a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo;

public final class SingleAdjustInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Left-to-right argument evaluation reads the float first, so the writer must emit the
        // same order.
        return new SingleAdjustInfo(parcel.readFloat(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SingleAdjustInfo[i];
    }
}
