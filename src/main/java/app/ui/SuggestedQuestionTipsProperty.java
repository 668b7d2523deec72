/*
 * Singleton property reference for the suggestedQuestionTips string of
 * BusinessChatLandingMsgState; get casts its argument and reads the field, so a non-state argument
 * throws ClassCastException.
 */
package app.ui;

public final class SuggestedQuestionTipsProperty extends PropertyReference3 {
    public static final SuggestedQuestionTipsProperty INSTANCE = new SuggestedQuestionTipsProperty();

    public SuggestedQuestionTipsProperty() {
        super(BusinessChatLandingMsgState.class, "suggestedQuestionTips", "getSuggestedQuestionTips()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatLandingMsgState) obj).suggestedQuestionTips;
    }
}
