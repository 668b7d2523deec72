/*
 * Rebuilds a ShopBagTemplateItem from a Parcel. createFromParcel reads each value in sequence and
 * passes them all to the item's constructor, and newArray supplies typed arrays. An int placed
 * before an optional value acts as a presence flag, and an int placed before a list gives its
 * length. Nested models are read by their own CREATOR objects from the same parcel position.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardActivityInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardGiveawayInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardTrackParams;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.ShopBagTemplateItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecoration;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateField;

import java.util.ArrayList;

public final class ShopBagTemplateItemCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int subType = parcel.readInt();
        // A zero flag gives null and consumes only that one int, while the ints 1, 7 give Integer
        // 7.
        Integer optionalInt = parcel.readInt() == 0 ? (Integer) null : Integer.valueOf(parcel.readInt());
        String templateId = parcel.readString();
        String backgroundUrl = parcel.readString();
        String templateUrl = parcel.readString();
        String keyMessage = parcel.readString();
        String introduction = parcel.readString();
        int ctr = parcel.readInt();
        // A count of 0 gives an empty list rather than null, and these elements carry no
        // per-element null flag.
        ArrayList<TemplateField> fieldList = new ArrayList<>(ctr);
        for (int i = 0; i != ctr; i++) {
            fieldList.add(TemplateField.CREATOR.createFromParcel(parcel));
        }

        // 0 reads as false and any other int reads as true.
        boolean isUsing = parcel.readInt() != 0;
        boolean isManualUsing = parcel.readInt() != 0;
        boolean isChanged = parcel.readInt() != 0;
        boolean supportAutoDisplay = parcel.readInt() != 0;
        BillboardActivityInfo activityInfo = parcel.readInt() == 0 ? (BillboardActivityInfo) null : BillboardActivityInfo.CREATOR.createFromParcel(parcel);
        BillboardGiveawayInfo giveawayInfo = parcel.readInt() == 0 ? (BillboardGiveawayInfo) null : BillboardGiveawayInfo.CREATOR.createFromParcel(parcel);
        ArrayList<TemplateDecoration> templateDecorationList;

        // This flag tells a null list apart from an empty one. After it come a count and then one
        // flag per element, so 1, 2, 0, 1 followed by one decoration gives a two-entry list whose
        // first entry is null.
        if (parcel.readInt() == 0) {
            templateDecorationList = (ArrayList<TemplateDecoration>) null;
        } else {
            int decorationCount = parcel.readInt();
            templateDecorationList = new ArrayList<>(decorationCount);
            for (int i = 0; i != decorationCount; i++) {
                templateDecorationList.add(parcel.readInt() == 0 ? (TemplateDecoration) null : TemplateDecoration.CREATOR.createFromParcel(parcel));
            }
        }

        Long optionalLong = parcel.readInt() == 0 ? (Long) null : Long.valueOf(parcel.readLong());
        boolean isDisplayBasketOrNot = parcel.readInt() != 0;
        // No presence flag comes before this object, so the parcel must hold one at this point.
        BillboardTrackParams trackParams = BillboardTrackParams.CREATOR.createFromParcel(parcel);

        // The arguments follow the read order, so a read moved out of place misreads every value
        // after it.
        return new ShopBagTemplateItem(
                subType,
                optionalInt,
                templateId,
                backgroundUrl,
                templateUrl,
                keyMessage,
                introduction,
                fieldList,
                isUsing,
                isManualUsing,
                isChanged,
                supportAutoDisplay,
                activityInfo,
                giveawayInfo,
                templateDecorationList,
                optionalLong,
                isDisplayBasketOrNot,
                trackParams
        );
    }

    @Override
    public final Object[] newArray(int size) {
        // The entries start as null.
        return new ShopBagTemplateItem[size];
    }
}
