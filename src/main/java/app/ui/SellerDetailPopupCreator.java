/*
 * Parcelable creator that rebuilds SellerDetailPopup from a parcel and allocates arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerDetailPopup;

public final class SellerDetailPopupCreator implements Parcelable.Creator<SellerDetailPopup> {
   @Override
   public final SellerDetailPopup createFromParcel(Parcel parcel) {
      // Reads exactly one string, which must be the parcel's next item.
      return new SellerDetailPopup(parcel.readString());
   }

   @Override
   public final SellerDetailPopup[] newArray(int size) {
      return new SellerDetailPopup[size];
   }
}
