/*
 * Parcelable creator for TTSModel: it reads a count, then that many key and TTSExtraModel pairs
 * into an insertion-ordered map, then an int and a text string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.audio.TTSExtraModel;
import com.ss.android.ugc.aweme.creative.model.audio.TTSModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TTSModelCreator2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int size = parcel.readInt();
      HashMap extras = new LinkedHashMap(size);
      int index = 0;

      // A count of zero skips the loop; reads must match the writer's layout exactly, since each
      // extra is parsed in place from the same parcel.
      while(index != size) {
         String key = parcel.readString();
         ++index;
         extras.put(key, TTSExtraModel.CREATOR.createFromParcel(parcel));
      }

      int intValue = parcel.readInt();
      String text = parcel.readString();
      return new TTSModel(extras, intValue, text);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TTSModel[size];
   }
}
