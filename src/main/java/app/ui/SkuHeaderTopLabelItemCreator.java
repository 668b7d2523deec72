/*
 * Reads a SkuHeaderTopLabelItem as a string, then an Icon, then three strings. The Icon is read as
 * a nested Parcelable using SkuHeaderTopLabelItem's class loader and cast to Icon. The writer must
 * keep this same order for all five values.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelItem;

public final class SkuHeaderTopLabelItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SkuHeaderTopLabelItem(parcel.readString(), (Icon) parcel.readParcelable(SkuHeaderTopLabelItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SkuHeaderTopLabelItem[i];
    }
}
