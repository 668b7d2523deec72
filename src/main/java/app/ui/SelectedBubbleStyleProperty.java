/*
 * Singleton property reference that reads selectedBubbleStyle from a BubbleStyleState, described
 * by name and getter signature.
 */
package app.ui;

public final class SelectedBubbleStyleProperty extends PropertyReference {
    public static final SelectedBubbleStyleProperty INSTANCE = new SelectedBubbleStyleProperty();

    public SelectedBubbleStyleProperty() {
        super(BubbleStyleState.class, "selectedBubbleStyle", "getSelectedBubbleStyle()Lcom/ss/android/ugc/aweme/models/MessageBubbleStyle;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a BubbleStyleState or the cast throws.
        return ((BubbleStyleState) receiver).selectedBubbleStyle;
    }
}
