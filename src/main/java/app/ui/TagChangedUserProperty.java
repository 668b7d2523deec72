/*
 * A singleton property reference for the tagChangedUser event field of SessionState. get returns
 * that field directly.
 */
package app.ui;

public final class TagChangedUserProperty extends PropertyReference {
    public static final TagChangedUserProperty INSTANCE = new TagChangedUserProperty();

    public TagChangedUserProperty() {
        super(SessionState.class, "tagChangedUser", "getTagChangedUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SessionState) obj).tagChangedUser;
    }
}
