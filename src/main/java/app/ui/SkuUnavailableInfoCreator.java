/*
 * Rebuilds a SkuUnavailableInfo from a Parcel: an optional Integer, then an optional
 * ProductUnavailableInfo read inline by its CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductUnavailableInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuUnavailableInfo;

public final class SkuUnavailableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Flag 0 yields null for either value; otherwise the Integer needs a second int, e.g. 1,3
        // gives 3.
        return new SkuUnavailableInfo(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() != 0 ? (ProductUnavailableInfo) ProductUnavailableInfo.CREATOR.createFromParcel(parcel) : null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SkuUnavailableInfo[i];
    }
}
