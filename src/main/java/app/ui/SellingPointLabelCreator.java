/*
 * Rebuilds a SellingPointLabel from a Parcel by reading a rich-text description, an icon string,
 * an optional integer style and an optional text colour, in written order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointLabel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class SellingPointLabelCreator implements Parcelable.Creator<SellingPointLabel> {
  @Override public SellingPointLabel createFromParcel(Parcel in) {
    ECRichText description = (ECRichText)in.readParcelable(SellingPointLabel.class.getClassLoader());
    String icon = in.readString();
    Integer style;
    // The style and the colour each have their own int presence flag; zero means null, and a value
    // follows only when the flag is non-zero.
    if (in.readInt()==0) {
      style = null;
    } else {
      style = in.readInt();
    }
    CommonColor textColor;
    if (in.readInt()==0) {
      textColor = null;
    } else {
      textColor = CommonColor.CREATOR.createFromParcel(in);
    }
    return new SellingPointLabel(description, icon, style, textColor);
  }

  @Override public SellingPointLabel[] newArray(int size) {
    return new SellingPointLabel[size];
  }
}
