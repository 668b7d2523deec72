/*
 * Zero-argument function whose every invoke returns a fresh SessionState instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionFactory extends Lambda implements Function0 {
    public SessionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SessionState();
    }
}
