/*
 * Stateless SheetState subtype, used through its single shared INSTANCE.
 */
package app.ui;

public final class SuccessSheetState extends SheetState {
    public static final SuccessSheetState INSTANCE = new SuccessSheetState();
}
