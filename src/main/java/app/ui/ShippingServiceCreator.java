/*
 * Rebuilds a ShippingService from a string list, an Icon parcelable, an optional popup, a text and
 * an optional list of LogisticLinkRichText, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShippingServicePopup;

import java.util.ArrayList;

public final class ShippingServiceCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // createStringArrayList reads a length and then the strings, and returns null when a negative
    // length was written.
    ArrayList<String> strings = parcel.createStringArrayList();
    Icon icon = (Icon) parcel.readParcelable(ShippingService.class.getClassLoader());
    // With a non-zero marker, ShippingServicePopup's CREATOR reads the popup from the bytes that
    // follow.
    ShippingServicePopup popup =
        parcel.readInt() == 0 ? null : ShippingServicePopup.CREATOR.createFromParcel(parcel);
    String text = parcel.readString();
    // A zero int marks a null list, otherwise the size and the items follow.
    ArrayList linkTexts = null;
    if (parcel.readInt() != 0) {
      // For example marker 1 and size 2 read two rich texts in a row.
      int size = parcel.readInt();
      linkTexts = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        linkTexts.add(LogisticLinkRichText.CREATOR.createFromParcel(parcel));
      }
    }
    return new ShippingService(strings, icon, popup, text, linkTexts);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ShippingService[i];
  }
}
