package app.ui;

/**
 * 提供 PlayerController7 实例
 */
public interface StatusProvider2 {

    /**
     * This is a single-method interface, so a lambda can implement it.
     */
    PlayerController7 getStatus();
}
