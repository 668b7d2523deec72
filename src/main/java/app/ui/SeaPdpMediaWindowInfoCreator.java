/*
 * Rebuilds SeaPdpMediaWindowInfo by reading three strings, then an int flag, then two more
 * strings. A flag of 0 leaves the cover image null; any other value reads it through
 * SeaPdpCoverImage.CREATOR. Java evaluates arguments left to right, so the parcel must be written
 * in this order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpCoverImage;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SeaPdpMediaWindowInfo;

public final class SeaPdpMediaWindowInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SeaPdpMediaWindowInfo(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 0 ? null : SeaPdpCoverImage.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new SeaPdpMediaWindowInfo[i];
  }
}
