/*
 * Rebuilds a TemplateDecoration from a Parcel. It reads a nullable Integer, a nullable title, four
 * strings and a nullable position, in that order. Each nullable value is preceded by an int flag
 * where zero means null and nothing more is read for it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecoration;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecorationPosition;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateDecorationTitle;

public final class TemplateDecorationCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // The position defaults to null and is read only when its flag is nonzero. It must be the
        // last read, because it is last in the writer's order.
        TemplateDecorationPosition templateDecorationPosition = null;
        Integer valueOf = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // The title is parsed by its own CREATOR, which consumes its fields from the same parcel
        // before the strings that follow.
        TemplateDecorationTitle createFromParcel = parcel.readInt() == 0 ? null : TemplateDecorationTitle.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        String readString3 = parcel.readString();
        String readString4 = parcel.readString();
        if (parcel.readInt() != 0) {
            templateDecorationPosition = TemplateDecorationPosition.CREATOR.createFromParcel(parcel);
        }
        return new TemplateDecoration(valueOf, createFromParcel, readString, readString2, readString3, readString4, templateDecorationPosition);
    }

    /**
     * Gives a typed array whose slots are all null.
     */
    public final Object[] newArray(int i) {
        return new TemplateDecoration[i];
    }
}
