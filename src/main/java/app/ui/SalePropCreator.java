/*
 * Rebuilds a SaleProp from a Parcel, reading ten values in the order they were written. Each
 * optional value is preceded by an int flag where zero means null, and the SalePropValue list is a
 * flag, a count and that many inline entries.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class SalePropCreator implements Parcelable.Creator<SaleProp> {
    @Override
    public SaleProp createFromParcel(Parcel in) {
        String id = in.readString();
        String name = in.readString();
        Boolean multipleVideo;
        if (in.readInt() == 0) {
            multipleVideo = null;
        } else {
            // Booleans are stored as ints; any non-zero value reads as true.
            multipleVideo = in.readInt() != 0;
        }
        java.util.List<SalePropValue> values;
        if (in.readInt() == 0) {
            values = null;
        } else {
            int size = in.readInt();
            values = new ArrayList<>(size);
            for (int ix = 0; ix != size; ++ix) {
                values.add(SalePropValue.CREATOR.createFromParcel(in));
            }
        }
        // Read with no presence flag because selectedValueIndex is a primitive int that cannot be
        // null, unlike ecDefaultSelectedIndex just below.
        int selectedValueIndex = in.readInt();
        Integer ecDefaultSelectedIndex;
        if (in.readInt() == 0) {
            ecDefaultSelectedIndex = null;
        } else {
            ecDefaultSelectedIndex = in.readInt();
        }
        String ecPropApiType = in.readString();
        Boolean isEcEssentialProp;
        if (in.readInt() == 0) {
            isEcEssentialProp = null;
        } else {
            isEcEssentialProp = in.readInt() != 0;
        }
        Boolean isExpanded;
        if (in.readInt() == 0) {
            isExpanded = null;
        } else {
            isExpanded = in.readInt() != 0;
        }
        // The last value goes through readParcelable, which resolves its class with SaleProp's
        // class loader and needs no separate flag for a null.
        ECRichText priority = (ECRichText) in.readParcelable(SaleProp.class.getClassLoader());
        return new SaleProp(id, name, multipleVideo, values, selectedValueIndex, ecDefaultSelectedIndex, ecPropApiType, isEcEssentialProp, isExpanded, priority);
    }

    @Override
    public SaleProp[] newArray(int size) {
        return new SaleProp[size];
    }
}
