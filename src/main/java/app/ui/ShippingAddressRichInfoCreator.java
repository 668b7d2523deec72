/*
 * Parcelable creator that rebuilds a ShippingAddressRichInfo from a Parcel. It reads, in a fixed
 * order, a rich text parcelable, an optional list of parcelables, an optional integer and an icon
 * attribute. A Parcel has no field names, so this order must match the order the values were
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;

import java.util.ArrayList;

public final class ShippingAddressRichInfoCreator implements Parcelable.Creator {
  @Override // android.os.Parcelable$Creator
  public final Object createFromParcel(Parcel parcel) {
    // The class loader of ShippingAddressRichInfo is used to resolve the concrete classes of the
    // nested parcelables.
    ECRichText text = (ECRichText) parcel.readParcelable(ShippingAddressRichInfo.class.getClassLoader());
    ArrayList list;
    // A 0 marker means the list was null. Any other marker is followed by a count and then that
    // many parcelables, so a count of 2 followed by A and B gives [A, B].
    if (parcel.readInt() == 0) {
      list = null;
    } else {
      int size = parcel.readInt();
      list = new ArrayList(size);
      // The loop stops when i reaches the count, so a count of 0 gives an empty list rather than
      // null.
      for (int i = 0; i != size; i++) {
        list.add(parcel.readParcelable(ShippingAddressRichInfo.class.getClassLoader()));
      }
    }
    // Uses the same marker scheme: 0 gives null, and any other marker is followed by the integer
    // itself.
    Integer number = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
    IconAttribute attribute = (IconAttribute) parcel.readParcelable(ShippingAddressRichInfo.class.getClassLoader());
    return new ShippingAddressRichInfo(text, list, number, attribute);
  }

  @Override // android.os.Parcelable$Creator
  public final Object[] newArray(int i) {
    return new ShippingAddressRichInfo[i];
  }
}
