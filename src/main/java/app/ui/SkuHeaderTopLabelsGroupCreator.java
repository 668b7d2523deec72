/*
 * Rebuilds a SkuHeaderTopLabelsGroup from a Parcel in this order: an optional list of
 * SkuHeaderTopLabelItem, an optional SkuPanelHeaderTopLabelsDivider, and an optional list of
 * SeaPdpDaInfoMetaItem. Each part starts with an int flag where 0 means null. Each element is read
 * by its own type's CREATOR.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bannercontainer.model.SeaPdpDaInfoMetaItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelsGroup;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPanelHeaderTopLabelsDivider;

import java.util.ArrayList;

public final class SkuHeaderTopLabelsGroupCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        ArrayList arrayList2 = null;
        // Flag 0 gives a null list rather than an empty one. Otherwise a count follows, so flag 1
        // with count 3 reads three label items.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(SkuHeaderTopLabelItem.CREATOR.createFromParcel(parcel));
            }
        }
        // The divider is read inline by its own CREATOR, so its fields sit between the two lists
        // in the stream.
        SkuPanelHeaderTopLabelsDivider skuPanelHeaderTopLabelsDivider = (SkuPanelHeaderTopLabelsDivider) (parcel.readInt() == 0 ? null : SkuPanelHeaderTopLabelsDivider.CREATOR.createFromParcel(parcel));
        // arrayList2 was initialised to null, so a zero flag needs no else branch.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            arrayList2 = new ArrayList(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                arrayList2.add(SeaPdpDaInfoMetaItem.CREATOR.createFromParcel(parcel));
            }
        }
        return new SkuHeaderTopLabelsGroup(arrayList, skuPanelHeaderTopLabelsDivider, arrayList2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SkuHeaderTopLabelsGroup[i];
    }
}
