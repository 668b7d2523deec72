/*
 * A Parcelable creator that rebuilds a TTSVoiceStruct from four strings read in sequence.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSVoiceStruct;

public final class TTSVoiceStructCreator
    implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    // The parcel must hold exactly four strings, in the order of the constructor's parameters, or
    // the fields are shifted.
    return new TTSVoiceStruct(in.readString(), in.readString(), in.readString(), in.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new TTSVoiceStruct[size];
  }
}
