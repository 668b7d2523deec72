/*
 * Property reference that reads tabBarChunkData from a StoreMixState through the shared INSTANCE;
 * get casts its argument, so any other object type throws ClassCastException.
 */
package app.ui;

public final class TabBarChunkDataAccessor extends PropertyRef {
    public static final TabBarChunkDataAccessor INSTANCE = new TabBarChunkDataAccessor();

    public TabBarChunkDataAccessor() {
        super(StoreMixState.class, "tabBarChunkData", "getTabBarChunkData()Lcom/ss/android/ugc/aweme/ecommerce/showcase/mix/ShopTabBarChunkData;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((StoreMixState) obj).tabBarChunkData;
    }
}
