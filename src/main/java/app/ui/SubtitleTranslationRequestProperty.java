/*
 * Kotlin property reference for subtitleTranslationRequest on SearchCLASubtitleState, matching
 * SubtitleTranslationRequestAltProperty.
 */
package app.ui;

public final class SubtitleTranslationRequestProperty extends PropertyGetterRef {
    public static final SubtitleTranslationRequestProperty INSTANCE = new SubtitleTranslationRequestProperty();

    public SubtitleTranslationRequestProperty() {
        super(SearchCLASubtitleState.class, "subtitleTranslationRequest", "getSubtitleTranslationRequest()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than through the getter named in the descriptor.
        return ((SearchCLASubtitleState) obj).subtitleTranslationRequest;
    }
}
