/*
 * Empty TypeTokenBase subclass for Map<String, String>, whose getType
 * TakoEmojiPattern.parseStringMap uses.
 */
package app.ui;

import java.util.Map;

public final class StringMapTypeToken8 extends TypeTokenBase<Map<String, String>> {
}
