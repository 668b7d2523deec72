/*
 * Parcelable creator that rebuilds ShopAb from one string read off the parcel and allocates typed
 * arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopAb;

public final class ShopAbCreator implements Parcelable.Creator {

  @Override
  public Object createFromParcel(Parcel source) {
    // Reads exactly one string, so the parcel must hold a single string at this position.
    return new ShopAb(source.readString());
  }

  @Override
  public Object[] newArray(int size) {
    return new ShopAb[size];
  }
}
