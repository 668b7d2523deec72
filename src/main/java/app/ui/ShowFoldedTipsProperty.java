/*
 * Singleton property reference reading the boolean showFoldedTipsInFooter from a ReviewListState;
 * get casts its receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class ShowFoldedTipsProperty extends PropertyReference1Impl {
    public static final ShowFoldedTipsProperty INSTANCE = new ShowFoldedTipsProperty();

    @Override
    public final Object get(Object receiver) {
        return ((ReviewListState) receiver).showFoldedTipsInFooter;
    }

    public ShowFoldedTipsProperty() {
        super(ReviewListState.class, "showFoldedTipsInFooter", "getShowFoldedTipsInFooter()Z", 0);
    }
}
