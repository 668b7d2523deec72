/*
 * Formats a sound effect's id field as a string; a null effect throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.SoundEffect;

public final class SoundEffectUtils2 {

    public static String toIdString(SoundEffect effect) {
        String result = String.valueOf(effect.id);
        return result;
    }
}
