/*
 * Returns the SearchTab stored in SearchTab.MAP under the given string.
 */
package app.ui;

public final class SourceTypeParser {
    public static SearchTab parse(String str) {
        return (SearchTab) SearchTab.MAP.get(str);
    }
}
