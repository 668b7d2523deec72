/*
 * Rebuilds a parcelled sound-sync album monitor by reading one int and always returning the shared
 * singleton.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.util.performance.SoundSyncOpenAlbumPanelPerformanceMonitor;

public final class SoundSyncOpenAlbumParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        // The int is read only to move past it; the same INSTANCE comes back whatever it holds.
        source.readInt();
        return SoundSyncOpenAlbumPanelPerformanceMonitor.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SoundSyncOpenAlbumPanelPerformanceMonitor[i];
    }
}
