/*
 * A TypeToken3 subclass fixing its type argument to List of any String subtype.
 */
package app.ui;

import java.util.List;

public final class StringListTypeToken6 extends TypeToken3<List<? extends String>> {
}
