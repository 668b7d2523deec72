package app.ui;

/**
 * 无状态
 * <p>
 */
public final class SingletonHolder {
    /**
     * Created when the class loads. With no fields, every user can share this one instance.
     */
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
