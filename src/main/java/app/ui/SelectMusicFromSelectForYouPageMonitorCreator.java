/*
 * Unparcels the singleton monitor by consuming the one int stored for it, which keeps the parcel
 * position aligned, and returning the shared INSTANCE, so every read gives the same object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectForYouPageMonitor;

public final class SelectMusicFromSelectForYouPageMonitorCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return SelectMusicFromSelectForYouPageMonitor.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SelectMusicFromSelectForYouPageMonitor[size];
    }
}
