/*
 * Rebuilds SeaPdpMediaWindow from a Parcel. It reads an int flag, where 0 means no info, then the
 * info through its own CREATOR, then two strings. Arguments are read left to right, so the writer
 * must use this exact order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindow;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindowInfo;

public final class SeaPdpMediaWindowCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SeaPdpMediaWindow(parcel.readInt() == 0 ? null : SeaPdpMediaWindowInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new SeaPdpMediaWindow[i];
  }
}
