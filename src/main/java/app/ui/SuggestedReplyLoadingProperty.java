/*
 * Property reference named isSuggestedReplyLoading on ChatDetailState, read from its
 * suggestedReplyLoading field.
 */
package app.ui;

public final class SuggestedReplyLoadingProperty extends PropertyReference {
    public static final SuggestedReplyLoadingProperty INSTANCE = new SuggestedReplyLoadingProperty();

    public SuggestedReplyLoadingProperty() {
        super(ChatDetailState.class, "isSuggestedReplyLoading", "isSuggestedReplyLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ChatDetailState fails the cast; the boolean is boxed.
        return Boolean.valueOf(((ChatDetailState) obj).suggestedReplyLoading);
    }
}
