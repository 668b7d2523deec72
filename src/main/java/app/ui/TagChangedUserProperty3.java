/*
 * Property reference that reads the tagChangedUser field of a SessionState2, so observers can
 * select that field by reference.
 */
package app.ui;

public final class TagChangedUserProperty3 extends StatePropertyReference {
    public static final TagChangedUserProperty3 INSTANCE = new TagChangedUserProperty3();

    @Override
    public final Object get(Object obj) {
        return ((SessionState2) obj).tagChangedUser;
    }

    public TagChangedUserProperty3() {
        super(SessionState2.class, "tagChangedUser", "getTagChangedUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
