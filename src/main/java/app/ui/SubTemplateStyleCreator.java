/*
 * Rebuilds a SubTemplateStyle from a Parcel as an int, a nested TextFontModel, another int and two
 * floats.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel;

public final class SubTemplateStyleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The nested font model is read between the two ints, so its fields must come in exactly
        // that position in the stream.
        return new SubTemplateStyle(in.readInt(), TextFontModel.CREATOR.createFromParcel(in), in.readInt(), in.readFloat(), in.readFloat());
    }

    @Override
    public final Object[] newArray(int size) {
        return new SubTemplateStyle[size];
    }
}
