/*
 * TypeToken3 subclass bound to the type argument Map<String, ? extends String>.
 */
package app.ui;

import java.util.Map;

public final class StringMapWrapper extends TypeToken3<Map<String, ? extends String>> {
}
