/*
 * Reads the subtitleContent string of a TitleStates as a read-only Kotlin property reference.
 */
package app.ui;

public final class SubtitleContentProperty extends PropertyReference {
    public static final SubtitleContentProperty INSTANCE = new SubtitleContentProperty();

    public SubtitleContentProperty() {
        super(TitleStates.class, "subtitleContent", "getSubtitleContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The String is returned as is, so null or an empty string passes through.
        return ((TitleStates) obj).subtitleContent;
    }
}
