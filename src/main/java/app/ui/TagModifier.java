/*
 * Modifier that writes a tag onto a view from an image URL model.
 */
package app.ui;

import android.view.View;

public interface TagModifier extends ModifierSpec {
    void applyTag(View view, ImageUrlModel2 imageUrlModel2);
}
