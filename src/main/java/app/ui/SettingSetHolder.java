/*
 * Builds a set of strings from the deferred settingList, passing each entry through a0.LJJZZI and
 * toString before ListUtils17.toSet.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.text.a0;

public final class SettingSetHolder {
    public static final EmptyList2 defaultList = EmptyList2.INSTANCE;
    public static final DeferredValue2 settingList = LazyFactory2.lazy(ArrayLookup.get(31));

    public static final Set<String> loadSettingSet() {
        List list = (List) settingList.getValue();
        // An empty setting list is swapped for defaultList, the shared EmptyList2.INSTANCE.
        if (list.isEmpty()) {
            list = defaultList;
        }
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (Object next : list) {
            // Each entry is cast to String, so a non-string entry throws ClassCastException.
            arrayList.add(a0.LJJZZI((String) next).toString());
        }
        return ListUtils17.toSet(arrayList);
    }
}
