/*
 * Singleton property reference to InputMentionPanelStates.showOrHide, whose signature declares an
 * Event type. get returns that field from the cast receiver.
 */
package app.ui;

public final class ShowOrHideProperty2 extends PropertyReference {

    public static final ShowOrHideProperty2 INSTANCE;

    public ShowOrHideProperty2() {
        super(InputMentionPanelStates.class, "showOrHide", "getShowOrHide()Lcom/bytedance/jedi/arch/Event;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputMentionPanelStates) obj).showOrHide;
    }

    static {
        ShowOrHideProperty2 property = new ShowOrHideProperty2();
        INSTANCE = property;
    }
}
