/*
 * Property accessor that reads the boolean isSelected field from a FavoriteItemState passed as a
 * plain Object.
 */
package app.ui;

public final class SelectedStateGetter extends PropertyAccessor {
    public static final SelectedStateGetter INSTANCE = new SelectedStateGetter();

    public SelectedStateGetter() {
        super(FavoriteItemState.class, "isSelected", "isSelected()Z", 0);
    }

    @Override public final Object get(Object obj) {
        return ((FavoriteItemState) obj).isSelected;
    }
}
