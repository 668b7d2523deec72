/*
 * Parcelable creator that rebuilds SettingsNewVersionActivityArgs from two strings read in order,
 * so the writing side must write them in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.setting.ui.SettingsNewVersionActivityArgs;

public final class SettingsArgsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SettingsNewVersionActivityArgs(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new SettingsNewVersionActivityArgs[i];
    }
}
