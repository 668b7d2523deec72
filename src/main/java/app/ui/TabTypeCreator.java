package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.TabType;

/** Parcelable creator that restores a {@link TabType} from its name. */
public final class TabTypeCreator implements Parcelable.Creator {

    @Override
    public final TabType createFromParcel(Parcel parcel) {
        // Enum.valueOf throws on a null or unknown name, so a name the enum lacks fails to
        // unparcel.
        return TabType.valueOf(parcel.readString());
    }

    @Override
    public final TabType[] newArray(int size) {
        return new TabType[size];
    }
}
