/*
 * Readable holder of a string map that starts out null and adds no members.
 */
package app.ui;

import java.util.Map;

public final class StringMapValueHolder extends ReadableValueHolder<Map<String, ? extends String>> {
}
