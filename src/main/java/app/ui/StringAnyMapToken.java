/*
 * Subclass of GenericTypeToken whose type argument records a map from String keys to values of any
 * type.
 */
package app.ui;

import java.util.Map;

public final class StringAnyMapToken extends GenericTypeToken<Map<String, ? extends Object>> {
}
