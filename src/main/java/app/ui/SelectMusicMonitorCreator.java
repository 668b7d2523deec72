/*
 * Parcel creator that always yields the one shared monitor instance, whatever the parcel holds.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectSearchPageMonitor;

public final class SelectMusicMonitorCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // The int is read only to advance the parcel; its value is ignored.
      parcel.readInt();
      return SelectMusicFromSelectSearchPageMonitor.INSTANCE;
   }

   @Override
   public final Object[] newArray(int size) {
      return new SelectMusicFromSelectSearchPageMonitor[size];
   }
}
