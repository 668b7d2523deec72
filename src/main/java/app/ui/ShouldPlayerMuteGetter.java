/*
 * Singleton property reference for the shouldPlayerMute value of FriendsV3AudioMuteState. Its
 * getter signature declares a primitive boolean, and get returns the value as an Object.
 */
package app.ui;

public final class ShouldPlayerMuteGetter extends PropertyReference {
    public static final ShouldPlayerMuteGetter INSTANCE;

    static {
        INSTANCE = new ShouldPlayerMuteGetter();
    }

    public ShouldPlayerMuteGetter() {
        super(FriendsV3AudioMuteState.class, "shouldPlayerMute", "getShouldPlayerMute()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        Object value = ((FriendsV3AudioMuteState) obj).shouldPlayerMute;
        return value;
    }
}
