/*
 * Property reference to the searchAlienEntranceData field of AlienCardLandingVMState. get reads
 * that field and set writes it, casting the target object and the new value to the expected types.
 * INSTANCE is shared.
 */
package app.ui;

public final class SearchAlienEntranceDataProperty extends MutablePropertyReference {
    public static final SearchAlienEntranceDataProperty INSTANCE = new SearchAlienEntranceDataProperty();

    public SearchAlienEntranceDataProperty() {
        // Passes the owner class, the property name and the getter signature to the superclass.
        super(AlienCardLandingVMState.class, "searchAlienEntranceData", "getSearchAlienEntranceData()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlienCardLandingVMState) obj).searchAlienEntranceData;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((AlienCardLandingVMState) obj).searchAlienEntranceData = (LoadState3) obj2;
    }
}
