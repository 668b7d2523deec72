/*
 * Property reference registered under the name showSwipeHint on PhotoState. Its get returns the
 * cast state's canShowHint field.
 */
package app.ui;

public final class ShowSwipeHintProperty2 extends PropertyReferenceBase {
    public static final ShowSwipeHintProperty2 INSTANCE = new ShowSwipeHintProperty2();

    public ShowSwipeHintProperty2() {
        super(PhotoState.class, "showSwipeHint", "getShowSwipeHint()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhotoState) obj).canShowHint;
    }
}
