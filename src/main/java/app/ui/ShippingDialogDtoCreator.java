/*
 * Rebuilds a ShippingDialogDto from three strings read in the order of its constructor parameters,
 * and makes typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.shipping.ShippingDialogDto;

public final class ShippingDialogDtoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ShippingDialogDto(parcel.readString(), parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int i) {
    return new ShippingDialogDto[i];
  }
}
