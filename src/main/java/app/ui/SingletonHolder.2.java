package app.ui;

/**
 * Holds only its own shared instance and declares no other members.
 */
public final class SingletonHolder {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

}
