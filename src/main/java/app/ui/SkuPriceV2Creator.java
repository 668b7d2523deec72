/*
 * Rebuilds a SkuPriceV2 from a Parcel by reading an int, a SinglePriceItem and a string, in that
 * order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPriceV2;

public final class SkuPriceV2Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The price item has no presence flag in front of it, so it is always read.
        return new SkuPriceV2(in.readInt(), SinglePriceItem.CREATOR.createFromParcel(in), in.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SkuPriceV2[size];
    }
}
