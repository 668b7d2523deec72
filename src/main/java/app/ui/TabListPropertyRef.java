/*
 * Property reference that reads the tabList field of a ListResult through one shared INSTANCE.
 */
package app.ui;

import X._18oh;

public final class TabListPropertyRef extends _18oh {
    public static final TabListPropertyRef INSTANCE = new TabListPropertyRef();

    public TabListPropertyRef() {
        super(ListResult.class, "tabList", "getTabList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ListResult) obj).tabList;
    }
}
