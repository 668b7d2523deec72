/*
 * Rebuilds a TagAttribute from a Parcel in a fixed field order: an optional icon, a string, an
 * optional font, two optional colors, Insets and two optional floats.
 */
package app.ui;

import android.graphics.Insets;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Font;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.TagAttribute;

public final class TagAttributeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Each optional value is preceded by a presence int where 0 means null; the Insets are
        // read as a Parcelable with TagAttribute's class loader and have no separate flag.
        return new TagAttribute(in.readInt() == 0 ? null : Icon.CREATOR.createFromParcel(in), in.readString(), in.readInt() == 0 ? null : Font.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : CustomColor.CREATOR.createFromParcel(in), in.readInt() == 0 ? null : CustomColor.CREATOR.createFromParcel(in), (Insets) in.readParcelable(TagAttribute.class.getClassLoader()), in.readInt() == 0 ? null : Float.valueOf(in.readFloat()), in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TagAttribute[size];
    }
}
