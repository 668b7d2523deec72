/*
 * Reads the stored "key_has_shown_edit_dnt_lang_code" array from AutoTranslationSettings' Keva
 * repository and converts it with _0zQ9.LJLIIIL.
 */
package app.ui;

import X._0mlQ;
import X._0zQ9;

import kotlin.jvm.functions.Function0;

public final class ShownEditDntLanguagesProvider extends _0mlQ implements Function0 {
    public ShownEditDntLanguagesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The empty-array default means a missing key still yields a converted empty array; null
        // is returned only if the repository itself returns null.
        String[] stringArray = AutoTranslationSettings.keva.getStringArray("key_has_shown_edit_dnt_lang_code", new String[0]);
        if (stringArray != null) {
            return _0zQ9.LJLIIIL(stringArray);
        }
        return null;
    }
}
