/*
 * Property reference that reads the boolean showCampusIcon field of a GroupChatState and boxes it
 * on return.
 */
package app.ui;

public final class ShowCampusIconProperty extends PropertyReference1Impl {
    public static final ShowCampusIconProperty INSTANCE = new ShowCampusIconProperty();

    public ShowCampusIconProperty() {
        super(GroupChatState.class, "showCampusIcon", "getShowCampusIcon()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GroupChatState) obj).showCampusIcon;
    }
}
