/*
 * Reads the showSubtitle flag of a TitleStates as a read-only Kotlin property reference.
 */
package app.ui;

public final class ShowSubtitleProperty extends PropertyReference {
    public static final ShowSubtitleProperty INSTANCE = new ShowSubtitleProperty();

    public ShowSubtitleProperty() {
        super(TitleStates.class, "showSubtitle", "getShowSubtitle()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean field is boxed, so false comes back as Boolean.FALSE.
        return Boolean.valueOf(((TitleStates) obj).showSubtitle);
    }
}
