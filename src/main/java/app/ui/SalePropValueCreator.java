/*
 * Rebuilds a SalePropValue from a Parcel by reading id, name, image, description, an optional tag,
 * an optional disabled flag and an optional list of further SalePropValue entries, in written
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;

public final class SalePropValueCreator implements Parcelable.Creator<SalePropValue> {
  @Override public SalePropValue createFromParcel(Parcel in) {
    String id = in.readString();
    String name = in.readString();
    Image image = (Image)in.readParcelable(SalePropValue.class.getClassLoader());
    String description = in.readString();
    SalePropTag tag;
    if (in.readInt()==0) {
      tag = null;
    } else {
      tag = SalePropTag.CREATOR.createFromParcel(in);
    }
    Boolean disabled;
    if (in.readInt()==0) {
      disabled = null;
    } else {
      // The stored int stands for a boolean: any non-zero value reads as true.
      disabled = in.readInt()!=0;
    }
    java.util.List<SalePropValue> composability;
    if (in.readInt()==0) {
      composability = null;
    } else {
      int size = in.readInt();
      composability = new ArrayList<>(size);
      for(int ix = 0; ix != size; ++ix) {
        // Nested values are read with readParcelable, which reads each element's class name and
        // resolves it through SalePropValue's class loader.
        composability.add((SalePropValue)in.readParcelable(SalePropValue.class.getClassLoader()));
      }
    }
    return new SalePropValue(id, name, image, description, tag, disabled, composability);
  }

  @Override public SalePropValue[] newArray(int size) {
    return new SalePropValue[size];
  }
}
