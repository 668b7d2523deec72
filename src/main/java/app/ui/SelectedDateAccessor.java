/*
 * Singleton property reference exposing OgcDeclarationState.selectedDate, which the getter
 * signature types as a CellViewState.
 */
package app.ui;

public final class SelectedDateAccessor extends PropertyReference {
    public static final SelectedDateAccessor INSTANCE = new SelectedDateAccessor();
    
    public SelectedDateAccessor() {
        super(OgcDeclarationState.class, "selectedDate", "getSelectedDate()Lcom/ss/android/ugc/aweme/ogc/declaration/page/CellViewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read from the cast receiver.
        return ((OgcDeclarationState) obj).selectedDate;
    }
}
