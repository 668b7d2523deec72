/*
 * Reads a SkuPanelHeaderTopLabelsDivider as exactly three strings in constructor order, and
 * creates typed arrays of it for Parcel. Each string comes back null if null was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPanelHeaderTopLabelsDivider;

public final class SkuPanelHeaderTopLabelsDividerCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SkuPanelHeaderTopLabelsDivider(parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SkuPanelHeaderTopLabelsDivider[i];
    }
}
