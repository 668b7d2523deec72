/*
 * Empty TypeTokenBase subclass fixing the type argument Map<String, String>.
 */
package app.ui;

import java.util.Map;

public final class StringMapFallbackToken extends TypeTokenBase<Map<String, String>> {
}
