/*
 * Rebuilds a SelfOperatedSloganInfo from a Parcel, following the field order of the matching
 * writer.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelfOperatedSloganInfo;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class SelfOperatedSloganInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Arguments are evaluated left to right: image, icon, an optional color, two optional link
        // texts, a string, then a final optional color. Each optional value has a presence int
        // before it, where 0 means null and the nested CREATOR is not called. Any mismatch with
        // the writer's order misreads every later field.
        return new SelfOperatedSloganInfo((Image) parcel.readParcelable(SelfOperatedSloganInfo.class.getClassLoader()), (Icon) parcel.readParcelable(SelfOperatedSloganInfo.class.getClassLoader()), parcel.readInt() == 0 ? null : (CommonColor) CommonColor.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (LinkText) LinkText.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : (LinkText) LinkText.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : (CommonColor) CommonColor.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SelfOperatedSloganInfo[i];
    }
}
