/*
 * Rebuilds a SkuCommonConfig from a Parcel in a strict order: an optional list of SkuCommonText,
 * an optional map from strings to PdpPromotion, an optional list of SkuUnavailableInfo, then seven
 * nullable Integer or Boolean values with one string among them. Each optional value is preceded
 * by an int flag where 0 means null, and nested items are read inline through their CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.PdpPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonConfig;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuCommonText;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuUnavailableInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SkuCommonConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList list = null;
        Boolean bool = null;
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(SkuCommonText.CREATOR.createFromParcel(parcel));
            }
            list = arrayList;
        }
        HashMap linkedHashMap = null;
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            // A LinkedHashMap keeps entries in read order; a duplicate key keeps the later
            // PdpPromotion.
            linkedHashMap = new LinkedHashMap(readInt2);
            for (int i = 0; i != readInt2; i++) {
                linkedHashMap.put(parcel.readString(), PdpPromotion.CREATOR.createFromParcel(parcel));
            }
        }
        ArrayList list2 = null;
        if (parcel.readInt() != 0) {
            int readInt3 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt3);
            for (int i2 = 0; i2 != readInt3; i2++) {
                arrayList2.add(SkuUnavailableInfo.CREATOR.createFromParcel(parcel));
            }
            list2 = arrayList2;
        }
        // Each optional Integer or Boolean takes a flag then a value, e.g. 1,5 gives 5 and 1,0
        // gives FALSE, while a lone 0 gives null and consumes one int.
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Boolean valueOf2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        // The string has no flag; readString returns null when a null string was written.
        String readString2 = parcel.readString();
        Boolean valueOf3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Integer valueOf4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        Boolean valueOf5 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Boolean valueOf6 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        if (parcel.readInt() != 0) {
            bool = Boolean.valueOf(parcel.readInt() != 0);
        }
        return new SkuCommonConfig(list, linkedHashMap, list2, valueOf, valueOf2, readString2, valueOf3, valueOf4, valueOf5, valueOf6, bool);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SkuCommonConfig[i];
    }
}
