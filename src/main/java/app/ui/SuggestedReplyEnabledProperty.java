/*
 * Property reference named isSuggestedReplyEnabled on ChatDetailState, read from its
 * suggestedReplyEnabled field.
 */
package app.ui;

public final class SuggestedReplyEnabledProperty extends PropertyReference {
    public static final SuggestedReplyEnabledProperty INSTANCE = new SuggestedReplyEnabledProperty();

    public SuggestedReplyEnabledProperty() {
        super(ChatDetailState.class, "isSuggestedReplyEnabled", "isSuggestedReplyEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a ChatDetailState fails the cast; the boolean is boxed.
        return Boolean.valueOf(((ChatDetailState) obj).suggestedReplyEnabled);
    }
}
