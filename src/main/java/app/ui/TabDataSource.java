package app.ui;

/**
 * Binds to a switch source and suspends to fetch the current tab badge type.
 */
public interface TabDataSource {
    void bind(SwitchSource switchSource);

    Object fetchTabType(Continuation<? super BadgeType4> continuation);
}
