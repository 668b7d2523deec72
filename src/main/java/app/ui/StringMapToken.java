/*
 * Empty TypeTokenBase subclass fixing the type argument Map<String, ? extends String>.
 */
package app.ui;

import java.util.Map;

public final class StringMapToken extends TypeTokenBase<Map<String, ? extends String>> {
}
