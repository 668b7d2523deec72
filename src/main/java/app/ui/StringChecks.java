/*
 * Exposes a static URL check that delegates to SparkUrlHelper's shared helper.
 */
package app.ui;

@ExposedApi
public final class StringChecks {
    public static final int DEFAULT_VALUE = 0;

    @ExposedApi
    public static final boolean isAllowedUrl(String url) {
        return SparkUrlHelper.helper.checkUrl(url);
    }
}
