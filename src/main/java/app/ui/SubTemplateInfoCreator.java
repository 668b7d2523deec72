/*
 * Rebuilds a SubTemplateInfo from a Parcel: an optional integer, a string and an optional nested
 * style, in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;

public final class SubTemplateInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The integer is preceded by a presence flag; zero yields null and no value is read.
        Integer valueOf = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
        // A non-zero flag means a nested SubTemplateStyle follows and is read in place by its own
        // creator; zero gives null.
        return new SubTemplateInfo(valueOf, in.readString(), (SubTemplateStyle) (in.readInt() == 0 ? null : SubTemplateStyle.CREATOR.createFromParcel(in)));
    }

    @Override
    public final Object[] newArray(int size) {
        return new SubTemplateInfo[size];
    }
}
