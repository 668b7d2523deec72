/*
 * Property reference to TitleBarState.isShowingRetentionDialog; the descriptor ends in Z, marking
 * a boolean getter, and get returns the field boxed as a Boolean.
 */
package app.ui;

public final class ShowingRetentionDialogProperty extends PropertyReferenceBase {

    public static final ShowingRetentionDialogProperty INSTANCE = new ShowingRetentionDialogProperty();

    public ShowingRetentionDialogProperty() {
        super(TitleBarState.class, "isShowingRetentionDialog", "isShowingRetentionDialog()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TitleBarState) obj).isShowingRetentionDialog;
    }
}
