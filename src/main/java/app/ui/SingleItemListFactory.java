/*
 * Builds a MessageQuery2 whose filter list is an immutable list holding only the given filter.
 */
package app.ui;

import java.util.Collections;

public final class SingleItemListFactory {

    public static MessageQuery2 create(MessageFilter6 filter, OrderBy orderBy, int i) {
        return new MessageQuery2(Collections.singletonList(filter), orderBy, i);
    }
}
