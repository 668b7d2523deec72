/*
 * Parses a JSON string into a TextTemplateConfig, rethrowing any failure, such as a JSONException
 * for malformed input, unchanged and unchecked.
 */
package app.ui;

import org.json.JSONObject;

public final class StickerParamParser {
    public static TextTemplateConfig parse(String str) {
        try {
            return new TextTemplateConfig(new JSONObject(str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
