/*
 * Holds a shared mutable string list, initially empty, and a lazy value built from an ArrayLookup
 * entry.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class StringListHolder {

   public static final List<String> stringList = new ArrayList<>();
   public static final LazyValue stringListLazy = LazyFactory.lazy(ArrayLookup.get(182));
}
