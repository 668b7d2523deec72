/*
 * Parcelable creator that rebuilds a TTSExtraModel from three strings read in order; the writer
 * must write them in that same order, and newArray makes typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.TTSExtraModel;

public final class TTSExtraModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new TTSExtraModel(parcel.readString(), parcel.readString(), parcel.readString());
   }

   @Override
   public final Object[] newArray(int size) {
      return new TTSExtraModel[size];
   }
}
