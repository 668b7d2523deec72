/*
 * Single shared property reference that reads the eventShowPollList event field from a
 * CommentBuilder state.
 */
package app.ui;

public final class ShowPollListEventPropertyPgc extends StatePropertyReference {
    public static final ShowPollListEventPropertyPgc instance = new ShowPollListEventPropertyPgc();

    public ShowPollListEventPropertyPgc() {
        super(CommentBuilder.class, "eventShowPollList", "getEventShowPollList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when the object is not a CommentBuilder.
        return ((CommentBuilder) obj).eventShowPollList;
    }
}
