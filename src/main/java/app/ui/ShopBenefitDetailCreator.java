/*
 * Rebuilds a ShopBenefitDetail from a Parcel as two strings, two Image values and then two more
 * strings, in exactly the order they were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitDetail;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class ShopBenefitDetailCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The Images are read with ShopBenefitDetail's class loader so the Parcel can resolve their
    // class.
    return new ShopBenefitDetail(
        parcel.readString()
        ,parcel.readString()
        ,((Image) parcel.readParcelable(ShopBenefitDetail.class.getClassLoader()))
        ,((Image) parcel.readParcelable(ShopBenefitDetail.class.getClassLoader()))
        ,parcel.readString()
        ,parcel.readString()
    );
  }

  @Override
  public final Object[] newArray(int n) {
    return new ShopBenefitDetail[n];
  }
}
