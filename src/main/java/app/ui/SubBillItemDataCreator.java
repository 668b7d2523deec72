/*
 * Rebuilds a SubBillItemData from a Parcel by reading eight values in written order: four strings,
 * three optional integers behind presence flags, and an optional list of BillItem entries read
 * inline by BillItem's CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.summary.SubBillItemData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem;

import java.util.ArrayList;

public final class SubBillItemDataCreator implements Parcelable.Creator<SubBillItemData> {
  @Override public SubBillItemData createFromParcel(Parcel in) {
    String itemName = in.readString();
    String itemDesc = in.readString();
    Integer amount;
    // Each optional integer takes two ints when present and one when absent: a flag of 1 then 250
    // gives an amount of 250, while a flag of 0 gives null and the next read starts the format
    // string.
    if (in.readInt()==0) {
      amount = null;
    } else {
      amount = in.readInt();
    }
    String amountFormatStr = in.readString();
    Integer count;
    if (in.readInt()==0) {
      count = null;
    } else {
      count = in.readInt();
    }
    Integer checkoutSubPromotionType;
    if (in.readInt()==0) {
      checkoutSubPromotionType = null;
    } else {
      checkoutSubPromotionType = in.readInt();
    }
    String checkoutSubPromotionPriceInCentFormatStr = in.readString();
    java.util.List<BillItem> promotions;
    if (in.readInt()==0) {
      promotions = null;
    } else {
      int size = in.readInt();
      promotions = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        promotions.add(BillItem.CREATOR.createFromParcel(in));
      }
    }
    return new SubBillItemData(itemName, itemDesc, amount, amountFormatStr, count, checkoutSubPromotionType, checkoutSubPromotionPriceInCentFormatStr, promotions);
  }

  @Override public SubBillItemData[] newArray(int size) {
    return new SubBillItemData[size];
  }
}
