package app.ui;

public final class SingletonHolder {
    /**
     * Single shared instance. The class declares no state or behavior.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
