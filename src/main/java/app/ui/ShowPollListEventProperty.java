/*
 * Shared property reference to the eventShowPollList field of SpaceStateBuilder, used to select
 * that event from a state object.
 */
package app.ui;

public final class ShowPollListEventProperty extends StatePropertyReference {
    public static final ShowPollListEventProperty instance = new ShowPollListEventProperty();

    public ShowPollListEventProperty() {
        super(SpaceStateBuilder.class, "eventShowPollList", "getEventShowPollList()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Passing anything other than a SpaceStateBuilder makes the cast throw ClassCastException.
        return ((SpaceStateBuilder) obj).eventShowPollList;
    }
}
