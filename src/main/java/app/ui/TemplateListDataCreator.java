/*
 * Rebuilds a TemplateListData from a Parcel. It reads a count-prefixed list of RespTemplateItem, a
 * string, a flagged nullable Long and a flagged nullable TopBannerInfo, in that fixed order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RespTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateListData;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TopBannerInfo;

import java.util.ArrayList;

public final class TemplateListDataCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        // The item list has no null flag, so it is always non-null. Each element is read by
        // RespTemplateItem's CREATOR, which consumes that item's full layout before the next one
        // starts.
        ArrayList arrayList = new ArrayList(readInt);
        int i = 0;
        while (i != readInt) {
            arrayList.add(RespTemplateItem.CREATOR.createFromParcel(parcel));
            i++;
        }
        String readString = parcel.readString();
        // A flag of 0 gives null with no long following. Otherwise the next eight bytes are the
        // Long.
        Long valueOf = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        TopBannerInfo topBannerInfo = null;
        // The banner defaults to null and is read only when its flag is nonzero.
        if (parcel.readInt() != 0) {
            topBannerInfo = TopBannerInfo.CREATOR.createFromParcel(parcel);
        }
        return new TemplateListData(arrayList, readString, valueOf, topBannerInfo);
    }

    public final Object[] newArray(int i) {
        return new TemplateListData[i];
    }
}
