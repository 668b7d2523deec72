/*
 * Each holder owns its own ShareParams4, created at construction and never replaced.
 */
package app.ui;

public final class SharedStateHolder7 {
    public final ShareParams4 state = new ShareParams4();
}
