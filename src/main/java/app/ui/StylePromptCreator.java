/*
 * Rebuilds a StylePrompt from a Parcel by reading two strings in order. That order must match how
 * the prompt was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt;

public final class StylePromptCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StylePrompt(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new StylePrompt[i];
    }
}
