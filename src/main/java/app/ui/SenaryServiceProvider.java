/*
 * A shared provider whose get builds a new NoopLogger on every call; no instance is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class SenaryServiceProvider<T> implements ServiceProvider {
    public static final SenaryServiceProvider INSTANCE = new SenaryServiceProvider();

    @Override // com.ss.android.ugc.aweme.framework.services.ServiceProvider
    public final Object get() {
        return new NoopLogger();
    }
}
