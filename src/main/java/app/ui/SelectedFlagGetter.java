/*
 * Property accessor that reads the boolean isSelected field from a CollectedResult passed as a
 * plain Object.
 */
package app.ui;

public final class SelectedFlagGetter extends PropertyAccessor {
    public static final SelectedFlagGetter INSTANCE = new SelectedFlagGetter();

    public SelectedFlagGetter() {
        super(CollectedResult.class, "isSelected", "isSelected()Z", 0);
    }

    @Override public final Object get(Object obj) {
        return ((CollectedResult) obj).isSelected;
    }
}
