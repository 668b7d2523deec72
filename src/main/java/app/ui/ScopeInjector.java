/*
 * Provider registry per id; SCOPES maps each long id to its instance.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ScopeInjector extends ProviderRegistry4 {
    public static final ConcurrentHashMap<Long, ScopeInjector> SCOPES = new ConcurrentHashMap<>();
}
