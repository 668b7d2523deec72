/*
 * Rebuilds StandardSaleProps from a Parcel: first a string, then an optional map from string keys
 * to SaleProp values. newArray supplies typed arrays for Parcel's array support.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.StandardSaleProps;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class StandardSalePropsCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable$Creator
  public final Object createFromParcel(Parcel parcel) {
    String readString = parcel.readString();
    HashMap linkedHashMap;
    // A 0 marker gives a null map. Otherwise a count follows, then that many pairs, each made of a
    // string key and a SaleProp read by SaleProp.CREATOR. The LinkedHashMap keeps read order, and
    // a repeated key keeps its last value.
    if (parcel.readInt() == 0) {
      linkedHashMap = null;
    } else {
      int readInt = parcel.readInt();
      linkedHashMap = new LinkedHashMap(readInt);
      int i = 0;
      while (i != readInt) {
        linkedHashMap.put(parcel.readString(), SaleProp.CREATOR.createFromParcel(parcel));
        i++;
      }
    }
    return new StandardSaleProps(readString, linkedHashMap);
  }

  @Override // android.os.Parcelable$Creator
  public final Object[] newArray(int i) {
    return new StandardSaleProps[i];
  }
}
