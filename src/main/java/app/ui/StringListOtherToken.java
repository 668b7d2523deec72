/*
 * Empty TypeTokenBase subclass fixing the type argument List<? extends String>.
 */
package app.ui;

import java.util.List;

public final class StringListOtherToken extends TypeTokenBase<List<? extends String>> {
}
