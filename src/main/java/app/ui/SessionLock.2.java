package app.ui;

/**
 * Has no members; instances differ only by identity.
 */
public final class SessionLock {
}
