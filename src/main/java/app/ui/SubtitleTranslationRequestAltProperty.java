/*
 * Kotlin property reference that reads subtitleTranslationRequest from a SearchCLASubtitleState.
 */
package app.ui;

public final class SubtitleTranslationRequestAltProperty extends PropertyGetterRef {
    public static final SubtitleTranslationRequestAltProperty INSTANCE = new SubtitleTranslationRequestAltProperty();

    public SubtitleTranslationRequestAltProperty() {
        super(SearchCLASubtitleState.class, "subtitleTranslationRequest", "getSubtitleTranslationRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the cast throws ClassCastException for other state types.
        return ((SearchCLASubtitleState) obj).subtitleTranslationRequest;
    }
}
