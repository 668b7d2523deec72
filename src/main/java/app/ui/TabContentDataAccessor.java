/*
 * Property reference that reads tabContentData from a StoreMixState through the shared INSTANCE;
 * get casts its argument, so any other object type throws ClassCastException.
 */
package app.ui;

public final class TabContentDataAccessor extends PropertyRef {
    public static final TabContentDataAccessor INSTANCE = new TabContentDataAccessor();

    public TabContentDataAccessor() {
        super(StoreMixState.class, "tabContentData", "getTabContentData()Lcom/ss/android/ugc/aweme/ecommerce/showcase/mix/MultiTabContentChunkData;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoreMixState) obj).tabContentData;
    }
}
