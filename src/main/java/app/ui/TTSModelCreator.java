/*
 * Parcelable creator that rebuilds a TTSModel by reading its fields from a parcel in a fixed
 * order, and allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSAudioBean;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class TTSModelCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    // The reads must match the writer's order exactly: booleans arrive as ints where nonzero means
    // true, the voice model is preceded by an int flag where 0 means null, and the audio bean is
    // always present.
    return new TTSModel(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt() == 0 ? null : TTSVoiceModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.createStringArrayList(),
        TTSAudioBean.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        readStringMap(parcel),
        parcel.readInt() != 0
    );
  }

  // Reads a count followed by that many key/value string pairs, keeping their order.
  private static HashMap<String, String> readStringMap(Parcel parcel) {
    // A size of 0 yields an empty map.
    int size = parcel.readInt();
    // A LinkedHashMap keeps pairs in parcel order while still meeting the HashMap return type.
    HashMap<String, String> map = new LinkedHashMap<>(size);
    for (int i = 0; i != size; i++) {
      // A repeated key overwrites the earlier value but keeps its first position in the map.
      map.put(parcel.readString(), parcel.readString());
    }
    return map;
  }

  @Override
  public Object[] newArray(int size) {
    // Returns an array of the requested size with every slot null.
    return new TTSModel[size];
  }
}
