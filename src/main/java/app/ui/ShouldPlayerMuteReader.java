/*
 * Property-reference singleton that reads shouldPlayerMute from a FriendsV3AudioMuteState; any
 * other argument type fails the cast with ClassCastException.
 */
package app.ui;

public final class ShouldPlayerMuteReader extends PropertyReference {
    public static final ShouldPlayerMuteReader INSTANCE;

    static {
        INSTANCE = new ShouldPlayerMuteReader();
    }

    public ShouldPlayerMuteReader() {
        super(FriendsV3AudioMuteState.class, "shouldPlayerMute", "getShouldPlayerMute()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((FriendsV3AudioMuteState) obj).shouldPlayerMute;
        return value;
    }
}
