/*
 * Tags a view under the key ModifierDefaults.TAG_KEY with the path prefix of the model's first
 * URL, and does nothing when there is no URL.
 */
package app.ui;

import android.view.View;

public final class TagSettingModifier implements TagModifier {
    public static final TagSettingModifier INSTANCE = new TagSettingModifier();

    @Override
    public void applyTag(View view, ImageUrlModel2 imageUrlModel2) {
        String container = ListUtils17.firstOrNull(imageUrlModel2.urls);
        if (container != null) {
            view.setTag(50331663, ViewTagMatcher.extractPathPrefix(container));
        }
    }
}
