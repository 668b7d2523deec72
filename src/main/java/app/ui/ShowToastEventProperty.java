/*
 * Property reference singleton for the showToastEvent field of FeedStateCopier9; get casts its
 * argument to that state type and returns the field.
 */
package app.ui;

public final class ShowToastEventProperty extends PropertyReference {
    public static final ShowToastEventProperty INSTANCE = new ShowToastEventProperty();

    public ShowToastEventProperty() {
        super(FeedStateCopier9.class, "showToastEvent", "getShowToastEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedStateCopier9) obj).showToastEvent;
    }
}
