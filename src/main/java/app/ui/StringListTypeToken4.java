/*
 * Subclass that fixes TypeToken3's type argument to a list of strings.
 */
package app.ui;

import java.util.List;

public final class StringListTypeToken4 extends TypeToken3<List<? extends String>> {
}
