/*
 * Restores SwitchModePayloadType enum constants from a Parcel by name and supplies typed arrays
 * for the Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.image.switchmode.payload.SwitchModePayloadType;

// Parcelable creator for SwitchModePayloadType.
public final class SwitchModePayloadTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Enum valueOf throws if the name read is unknown or null.
        return SwitchModePayloadType.valueOf(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchModePayloadType[size];
    }
}
