/*
 * Singleton property reference describing LoadState's showFragment getter, which holds a class
 * reference; get reads the field from a LoadState.
 */
package app.ui;

public final class ShowFragmentProperty extends StatePropertyReference {
    public static final ShowFragmentProperty INSTANCE = new ShowFragmentProperty();

    public ShowFragmentProperty() {
        super(LoadState.class, "showFragment", "getShowFragment()Lkotlin/reflect/KClass;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadState) obj).showFragment;
    }
}
