/*
 * Property reference that reads the boolean showMoreFriends from an EditShareState. Passing any
 * other type throws ClassCastException.
 */
package app.ui;

public final class ShowMoreFriendsProperty extends StatePropertyReference {
    public static final ShowMoreFriendsProperty INSTANCE = new ShowMoreFriendsProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).showMoreFriends;
    }

    public ShowMoreFriendsProperty() {
        super(EditShareState.class, "showMoreFriends", "getShowMoreFriends()Z", 0);
    }
}
