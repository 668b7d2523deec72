/*
 * Plain immutable holder pairing a tag's View with its EcTagType and text.
 */
package app.ui;

import android.view.View;

public final class TagItem7 {
    public final View view;
    public final EcTagType type;
    public final String text;

    public TagItem7(View view, EcTagType ecTagType, String str) {
        this.view = view;
        this.type = ecTagType;
        this.text = str;
    }
}
