/*
 * Rebuilds a SpendMoreForFree from three strings read in constructor order; any of them may be
 * null, since readString returns null for a null string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SpendMoreForFree;

public final class SpendMoreForFreeCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SpendMoreForFree(parcel.readString(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new SpendMoreForFree[i];
  }
}
