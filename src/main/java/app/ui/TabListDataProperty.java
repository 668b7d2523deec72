/*
 * Singleton accessor for PoiMapModeNavTopState.tabListData, a List per its descriptor; get reads
 * the field directly from the cast receiver.
 */
package app.ui;

public final class TabListDataProperty extends _18oh {
    public static final TabListDataProperty INSTANCE = new TabListDataProperty();
    public TabListDataProperty() {
        super(PoiMapModeNavTopState.class, "tabListData", "getTabListData()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((PoiMapModeNavTopState) instance).tabListData;
    }
}
