/*
 * Holds a regex Pattern compiled once during class initialization from the tako_emoji_pattern
 * setting. It also offers a helper that turns a string into a String-to-String map through
 * GsonHelper2.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.PatternProtector;
import com.ss.android.ugc.aweme.tako.experiment.TakoEmojiPatternModel;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.regex.Pattern;

public final class TakoEmojiPattern {

    static {
        Pattern pattern;
        try {
            SettingsManager settingsManager = SettingsManager.LIZLLL();
            Class<TakoEmojiPatternModel> cls = TakoEmojiPatternModel.class;
            TakoEmojiPatternModel defaultModel = DefaultEmojiPattern.DEFAULT;
            // If the settings lookup returns null, the regex comes from
            // DefaultEmojiPattern.DEFAULT. Any Throwable in the lookup or compile goes to the
            // catch, which compiles the default regex outside any try, so a failure there fails
            // class initialization.
            TakoEmojiPatternModel configuredModel = (TakoEmojiPatternModel) settingsManager.LJIIIIZZ("tako_emoji_pattern", cls, defaultModel);
            pattern = PatternProtector.compile((configuredModel != null ? configuredModel : defaultModel).regex);
        } catch (Throwable th) {
            pattern = PatternProtector.compile(DefaultEmojiPattern.DEFAULT.regex);
        }
        patternProtector = pattern;
    }

    /**
     * Any Throwable thrown while building the type or parsing returns null, so callers must handle
     * a null result.
     */
    public static final Map<String, String> parseStringMap(String str) {
        try {
            Type type = new StringMapTypeToken8().getType();
            return (Map) GsonHelper2.fromJson(str, type);
        } catch (Throwable th) {
            return null;
        }
    }

    public static final Pattern patternProtector;
}
