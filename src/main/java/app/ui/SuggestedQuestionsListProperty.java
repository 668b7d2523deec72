/*
 * Singleton property reference that reads the suggestedQuestions list field of a
 * BusinessChatLandingMsgState; the getter signature passed to the constructor describes a List
 * return.
 */
package app.ui;

public final class SuggestedQuestionsListProperty extends PropertyReference3 {
    public static final SuggestedQuestionsListProperty INSTANCE = new SuggestedQuestionsListProperty();

    public SuggestedQuestionsListProperty() {
        super(BusinessChatLandingMsgState.class, "suggestedQuestions", "getSuggestedQuestions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatLandingMsgState) obj).suggestedQuestions;
    }
}
