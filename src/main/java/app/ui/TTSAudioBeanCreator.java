/*
 * Parcelable creator that rebuilds a TTSAudioBean from one string list read from the parcel, and
 * allocates typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSAudioBean;

public final class TTSAudioBeanCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel parcel) {
    return new TTSAudioBean(parcel.createStringArrayList());
  }

  @Override
  public Object[] newArray(int size) {
    return new TTSAudioBean[size];
  }
}
