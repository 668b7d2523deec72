/*
 * Rebuilds a ShopBenefitBase from a Parcel by reading two strings in turn, and creates sized
 * arrays of that type for Parcelable lists.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitBase;

public final class ShopBenefitBaseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ShopBenefitBase(
        parcel.readString()
        ,parcel.readString()
    );
  }

  @Override
  public final Object[] newArray(int n) {
    return new ShopBenefitBase[n];
  }
}
