/*
 * Rebuilds a ShopBenefitInfo from a Parcel as an optional count, two optional ShopBenefitBase
 * values, a message string and two optional lists of ShopBenefitDetail. Each optional value has an
 * int flag before it, and the reads must follow the writer's order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitDetail;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopBenefitInfo;

import java.util.ArrayList;

public final class ShopBenefitInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // A flag of 0 gives null; otherwise the next int is the count, so 1 followed by 3 gives 3.
    Integer benefitNum = (parcel.readInt() == 0) ? null : parcel.readInt();
    ShopBenefitBase content = (parcel.readInt() == 0) ? null : ShopBenefitBase.CREATOR.createFromParcel(parcel);
    ShopBenefitBase refundContent = (parcel.readInt() == 0) ? null : ShopBenefitBase.CREATOR.createFromParcel(parcel);
    String retainedDetailMsg = parcel.readString();
    ArrayList benefitDetail = null;
    // A nonzero flag is followed by a size and then that many details; a flag of 0 leaves the list
    // null rather than empty.
    if (parcel.readInt() != 0) {
      int n = parcel.readInt();
      benefitDetail = new ArrayList(n);
      for (int tmpIdx = 0; tmpIdx != n; ++tmpIdx) {
        benefitDetail.add(ShopBenefitDetail.CREATOR.createFromParcel(parcel));
      }
    }
    ArrayList refundBenefitDetail = null;
    if (parcel.readInt() != 0) {
      int n = parcel.readInt();
      refundBenefitDetail = new ArrayList(n);
      for (int tmpIdx = 0; tmpIdx != n; ++tmpIdx) {
        refundBenefitDetail.add(ShopBenefitDetail.CREATOR.createFromParcel(parcel));
      }
    }
    return new ShopBenefitInfo(
        benefitNum
        ,content
        ,refundContent
        ,retainedDetailMsg
        ,benefitDetail
        ,refundBenefitDetail
    );
  }

  @Override
  public final Object[] newArray(int n) {
    return new ShopBenefitInfo[n];
  }
}
