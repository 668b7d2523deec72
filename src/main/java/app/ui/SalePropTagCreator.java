/*
 * Rebuilds a SalePropTag from a Parcel, reading nine values in a fixed order: two rich texts
 * through readParcelable, one optional colour and one optional integer behind presence flags, and
 * five strings.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.CommonColor;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class SalePropTagCreator implements Parcelable.Creator<SalePropTag> {
    @Override
    public SalePropTag createFromParcel(Parcel in) {
        ECRichText title = (ECRichText) in.readParcelable(SalePropTag.class.getClassLoader());
        CommonColor valueColor;
        if (in.readInt() == 0) {
            valueColor = null;
        } else {
            valueColor = CommonColor.CREATOR.createFromParcel(in);
        }
        String url = in.readString();
        ECRichText titleV2 = (ECRichText) in.readParcelable(SalePropTag.class.getClassLoader());
        String titlePlain = in.readString();
        String urlDark = in.readString();
        Integer ecOnlyFm;
        // A zero flag gives null, and otherwise the next int is the value, so adding or removing a
        // field above this line would shift every later read.
        if (in.readInt() == 0) {
            ecOnlyFm = null;
        } else {
            ecOnlyFm = in.readInt();
        }
        String urlLight = in.readString();
        String svgIcon = in.readString();
        return new SalePropTag(title, valueColor, url, titleV2, titlePlain, urlDark, ecOnlyFm, urlLight, svgIcon);
    }

    @Override
    public SalePropTag[] newArray(int size) {
        return new SalePropTag[size];
    }
}
