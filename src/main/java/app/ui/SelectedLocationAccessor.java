/*
 * Singleton property reference exposing OgcDeclarationState.selectedLocation, typed as a
 * CellViewState like selectedDate.
 */
package app.ui;

public final class SelectedLocationAccessor extends PropertyReference {
    public static final SelectedLocationAccessor INSTANCE = new SelectedLocationAccessor();

    public SelectedLocationAccessor() {
        super(OgcDeclarationState.class, "selectedLocation", "getSelectedLocation()Lcom/ss/android/ugc/aweme/ogc/declaration/page/CellViewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read; the receiver must be an OgcDeclarationState.
        return ((OgcDeclarationState) obj).selectedLocation;
    }
}
