/*
 * Rebuilds a SkuInfo from a Parcel: an optional list of SKU items, an optional list of sale
 * properties, then an optional common config. Each optional part starts with an int flag where 0
 * means null. For the lists, a nonzero flag is followed by an element count and that many records.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonConfig;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.ArrayList;

public final class SkuInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2 = null;
        // Example: the values 1 and 3 are followed by three SkuItem records; a single 0 leaves the
        // list null and moves straight to the sale property flag.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            int i = 0;
            while (i != readInt) {
                arrayList.add(SkuItem.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(SaleProp.CREATOR.createFromParcel(parcel));
            }
        }
        // The config flag is read only after both lists, so this read must stay last; a flag of 0
        // gives a null config.
        return new SkuInfo(arrayList, arrayList2, parcel.readInt() == 0 ? null : (SkuCommonConfig) SkuCommonConfig.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size with every element null, as Parcelable.Creator
        // requires.
        return new SkuInfo[i];
    }
}
